// Stand-in: the ads SDK's client singletons (c reads the flags).
package com.google.android.gms.internal.ads;

public final class io {
    public static final io d = new io();
    public final ds c = new ds();
}
