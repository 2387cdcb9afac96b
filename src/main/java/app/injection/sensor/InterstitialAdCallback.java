package app.injection.sensor;

import android.util.Log;

import androidx.fragment.app.t_2;

import com.garrato.compass.MainActivity;

/**
 * Callback for loading an interstitial ad into the activity.
 */
final public class InterstitialAdCallback extends t_2 {

    public final MainActivity activity;

    public InterstitialAdCallback(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void n(final Object object) {
        final c4.a_2 interstitialAd = (c4.a_2) object;
        Log.d("MainActivity", "Ad was loaded.");
        // A newly loaded ad replaces any earlier reference held by the activity.
        activity.adController = interstitialAd;
    }

    @Override
    public final void m(final u3.j_2 error) {
        Log.d("MainActivity", "domain: " + error.c + ", code: " + error.a + ", message: " + error.b);
        // On failure the reference is cleared, so no earlier ad stays stored.
        activity.adController = null;
    }
}
