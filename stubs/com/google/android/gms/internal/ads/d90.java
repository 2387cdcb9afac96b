// Stand-in: the ads SDK's holder of its main-thread handler (b).
package com.google.android.gms.internal.ads;

import android.os.Looper;

public final class d90 {
    public static final kr1 b = new kr1(Looper.getMainLooper());

    private d90() {
    }
}
