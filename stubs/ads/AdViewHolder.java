// Stand-in: the ads SDK's ad view: a plain grey box of its banner size that records its ad unit, loads and calls.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class AdViewHolder extends View {
    public final AdManager adManager = new AdManager();
    public String adUnitId;
    public BannerSize adSize;
    public int loads;

    public AdViewHolder(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void loadAd(AdLoadRequest request) {
        loads++;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        BannerSize size = adSize == null ? BannerSize.INVALID : adSize;
        setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
    }

    public static final class AdManager {
        public final Ad ad = new Ad();
    }

    /** The shown ad: destroy, resume and pause are each recorded in calls. */
    public static final class Ad {
        public final List<String> calls = new ArrayList<>();

        public void destroy() {
            calls.add("destroy");
        }

        public void resume() {
            calls.add("resume");
        }

        public void pause() {
            calls.add("pause");
        }
    }
}
