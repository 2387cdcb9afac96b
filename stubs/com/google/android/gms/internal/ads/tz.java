// Stand-in: the ads SDK's timeout step for l11's initialisation; the adapters it would stop are not here, so it does nothing.
package com.google.android.gms.internal.ads;

public final class tz implements Runnable {
    public tz(int kind, l11 initializer) {
    }

    @Override
    public void run() {
    }
}
