/*
 * Keeps the activity's adController in step with the result of an interstitial load. A loaded ad
 * is stored there, and a failure logs the error's domain, code and message.
 */
package app.injection.sensor;

import android.util.Log;

import ads.InterstitialAdLoadCallback;

import com.garrato.compass.MainActivity;

/**
 * Callback for loading an interstitial ad into the activity.
 */
final public class InterstitialAdCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;

    public InterstitialAdCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(final Object object) {
        final ads.InterstitialAd interstitialAd = (ads.InterstitialAd) object;
        Log.d("MainActivity", "Ad was loaded.");
        activity.adController = interstitialAd;
    }

    @Override
    public final void onAdFailedToLoad(final ads.LoadAdError error) {
        Log.d("MainActivity", "domain: " + error.domain + ", code: " + error.code + ", message: " + error.message);
        // Set to null on failure so the field keeps no ad from before the failed load.
        activity.adController = null;
    }
}
