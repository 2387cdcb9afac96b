// Stand-in: the ads SDK's background start-up task (a10 starts it once); its work is not here, so it ends at once.
package b4;

import android.content.Context;

import com.google.android.gms.internal.ads.a10;

public final class m1_2 implements Runnable {
    public m1_2(a10 holder, Context context, String extra) {
    }

    @Override
    public void run() {
    }
}
