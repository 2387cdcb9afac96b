// Stand-in: the ads SDK's consumer (q) that passes the event a() to a listener.
package com.google.android.gms.internal.ads;

public final class ib {
    public static final sq0 q = listener -> ((so0) listener).a();

    private ib() {
    }
}
