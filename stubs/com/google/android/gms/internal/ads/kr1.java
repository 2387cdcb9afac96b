// Stand-in: the ads SDK's handler.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class kr1 extends Handler {
    public kr1(Looper looper) {
        super(looper);
    }
}
