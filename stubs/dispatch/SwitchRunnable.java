// Stand-in: the ads SDK's step run once l11's initialisation future completes; its work is not here, so it does nothing.
package dispatch;

import com.google.android.gms.internal.ads.l11;

public final class SwitchRunnable implements Runnable {
    public SwitchRunnable(int kind, l11 initializer) {
    }

    @Override
    public void run() {
    }
}
