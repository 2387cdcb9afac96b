// Stand-in: an ads SDK helper bound to an sb0.
package com.google.android.gms.internal.ads;

public final class k7_2 {
    public final sb0 a;

    public k7_2(sb0 owner) {
        this.a = owner;
    }
}
