// Stand-in: the holder of the app's FirebaseAnalytics instance.
package tracking;

import com.google.android.gms.internal.measurement.n2_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    public static final FirebaseAnalytics analytics = new FirebaseAnalytics(new n2_2());

    private AnalyticsHolder() {
    }
}
