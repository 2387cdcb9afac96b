// Stand-in: the ads SDK's start-up listener: marks the start-up done and calls the waiting listeners, once each.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class wq {
    public final xq mobileAds;

    public wq(xq mobileAds) {
        this.mobileAds = mobileAds;
    }

    public void a() {
        ArrayList<ads.OnInitializationCompleteListener> waiting;
        synchronized (mobileAds.b) {
            mobileAds.d = false;
            mobileAds.e = true;
            waiting = new ArrayList<>(mobileAds.a);
            mobileAds.a.clear();
        }
        for (ads.OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete();
        }
    }
}
