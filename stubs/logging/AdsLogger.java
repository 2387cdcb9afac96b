// Stand-in: the ads SDK's client logger.
package logging;

import android.util.Log;

public final class AdsLogger {
    private AdsLogger() {
    }

    public static void logInfo(String message) {
        Log.i("Ads", message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
