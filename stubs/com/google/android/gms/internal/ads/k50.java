// Stand-in: the ads SDK's app settings listener: once run, it gives the waiting future the cached app id.
package com.google.android.gms.internal.ads;

import adsruntime.AdsRuntime;

public final class k50 implements Runnable {
    private final s90<String> pending;

    public k50(int kind, l11 initializer, s90<String> pending) {
        this.pending = pending;
    }

    @Override
    public void run() {
        pending.a(AdsRuntime.instance.settingsSource.getSettings().getSnapshot().cachedValue);
    }
}
