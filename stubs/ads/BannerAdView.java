// Stand-in: the ads SDK's banner ad view.
package ads;

import android.content.Context;

public final class BannerAdView extends AdViewHolder {
    public BannerAdView(Context context) {
        super(context);
    }
}
