package app.util2;

import android.content.Context;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Crash reporting utility.
 */
public final class CrashUtils {

    /**
     * Checks the given {@code Context}; any failure is logged instead of thrown.
     *
     * @param context The {@code Context} to use.
     * @param throwable The {@code Throwable} to report.
     */
    public static void reportToDropBox(
            @RecentlyNonNull final Context context,
            @RecentlyNonNull final Throwable throwable
    ) {
        try {
            Preconditions.checkNotNull(context);
        } catch (final Exception exception) {
            // Failures are logged and never rethrown, so this report cannot crash the caller.
            Log.e("CrashUtils", "Error adding exception to DropBox!", exception);
        }
    }
}
