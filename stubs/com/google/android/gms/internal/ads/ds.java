// Stand-in: the ads SDK's flag registry; no flags are served here, so b(context) loads none and a(flag) reads its value.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ds {
    /** Whether the SDK's initialisation works in this session. */
    public static final sr<Boolean> n3 = new sr<>(true);
    public static final sr<Integer> g1 = new sr<>(1);
    public static final sr<Long> i1 = new sr<>(30L);
    public static final sr<Boolean> y6 = new sr<>(false);

    public static void b(Context context) {
    }

    public <T> T a(sr<T> flag) {
        return flag.f();
    }
}
