/*
 * Once the ads library reports that initialization is complete, starts an interstitial load with a
 * default request; InterstitialAdCallback then stores the result on the activity.
 */
package app.injection.sensor;

import com.garrato.compass.MainActivity;

final public class LoadAdAction implements ads.OnInitializationCompleteListener {
    public final MainActivity activity;

    public LoadAdAction(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete() {

        final MainActivity activity = this.activity;
        ads.AdLoadRequest adRequest = new ads.AdLoadRequest(new ads.AdLoadRequest.Builder());
        ads.InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdCallback(activity));

    }
}
