// Stand-in: the ads SDK's protobuf-lite message info, made from a default instance, field info and field objects.
package com.google.android.gms.internal.ads;

public final class a82 {
    public a82(r72 defaultInstance, String info, Object[] objects) {
    }
}
