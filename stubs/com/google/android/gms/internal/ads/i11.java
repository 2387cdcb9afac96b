// Stand-in: the ads SDK's callback for l11's app id; the adapters it would start are not here, so it does nothing.
package com.google.android.gms.internal.ads;

public final class i11 implements Runnable {
    public i11(l11 initializer) {
    }

    @Override
    public void run() {
    }
}
