/*
 * Handles an interstitial ad leaving the screen by clearing the activity's current ad and starting
 * a fresh load with a default request. The showing event is only logged.
 */
package app.injection.sensor;

import android.util.Log;

import com.garrato.compass.MainActivity;

final public class FullScreenContentCallback extends ads.FullScreenContentCallback {
    public final MainActivity activity;

    public FullScreenContentCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("MainActivity", "Ad was dismissed.");
        // Clear the shown ad and load the next one.
        final MainActivity activity = this.activity;
        // Cleared before the new load starts, so the dismissed ad no longer sits in the field;
        // InterstitialAdCallback stores the next ad when its load finishes.
        activity.adController = null;
        ads.AdLoadRequest adRequest = new ads.AdLoadRequest(new ads.AdLoadRequest.Builder());
        ads.InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdCallback(activity));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("MainActivity", "Ad showed fullscreen content.");
    }
}
