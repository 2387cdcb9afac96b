// Stand-in: the ads SDK's task that tells a start-up listener the start-up is done (only that kind is used here).
package o4;

import com.google.android.gms.internal.ads.xq;

public final class h0_2 implements Runnable {
    private final ads.OnInitializationCompleteListener listener;

    public h0_2(xq mobileAds, ads.OnInitializationCompleteListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete();
    }
}
