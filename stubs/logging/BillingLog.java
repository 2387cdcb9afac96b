// Stand-in: Play Billing's logger, handing on to android.util.Log.
package logging;

import android.util.Log;

public final class BillingLog {
    private BillingLog() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
