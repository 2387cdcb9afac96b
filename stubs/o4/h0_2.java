// Stand-in: the ads SDK's task that tells a start-up listener the start-up is done (only that kind is used here).
package o4;

import com.google.android.gms.internal.ads.xq;

public final class h0_2 implements Runnable {
    private final y3.b_2 listener;

    public h0_2(xq mobileAds, y3.b_2 listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a();
    }
}
