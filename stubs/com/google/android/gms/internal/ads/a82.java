// Stand-in: the ads SDK's protobuf-lite message info (default instance, field info, field objects).
package com.google.android.gms.internal.ads;

public final class a82 {
    public final r72 a;
    public final String b;
    public final Object[] c;

    public a82(r72 defaultInstance, String info, Object[] objects) {
        this.a = defaultInstance;
        this.b = info;
        this.c = objects;
    }
}
