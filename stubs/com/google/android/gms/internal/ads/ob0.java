// Stand-in: the ads SDK's eg made from an sb0's parts, an inner eg and a k7_2.
package com.google.android.gms.internal.ads;

public final class ob0 implements eg {
    public final Object a;
    public final eg b;
    public final sb0 e;
    public final k7_2 f;

    public ob0(Object first, eg inner, Object second, Object third, sb0 owner, k7_2 helper) {
        this.a = first;
        this.b = inner;
        this.e = owner;
        this.f = helper;
    }
}
