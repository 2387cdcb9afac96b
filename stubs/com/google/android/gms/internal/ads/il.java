// Stand-in: the ads SDK's builder of an ll message (a: the message being built).
package com.google.android.gms.internal.ads;

public final class il {
    public final ll a = new ll();

    public il(int kind) {
    }
}
