/*
 * Sets up and loads the compass screen's banner ad once the fragment's layout is first measured.
 * On the first global layout it sets the ad unit ID, works out an adaptive banner size from the ad
 * container width and the screen height, applies that size and then starts a load. Each of these
 * steps is skipped while the fragment's adView is null. The fragment's attached flag is shared
 * with the fragment and stops later layout passes from repeating the work.
 */
package compass;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;

import com.google.android.gms.internal.ads.d90;
import com.google.android.gms.internal.ads.kr1;

import ads.AdLoadRequest;
import ads.AdViewHolder;
import ads.BannerSize;
import runtime.KotlinChecks;
import databinding.FragmentCompassBinding;

/**
 * Global layout fires on every layout pass; the attached flag limits ad setup and loading to the
 * first pass after the fragment's view is created.
 */
public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CompassFragment fragment;

    public AdLayoutListener(CompassFragment compassFragment) {
        this.fragment = compassFragment;
    }

    @Override
    public final void onGlobalLayout() {
        CompassFragment compassFragment = fragment;
        KotlinChecks.checkParameterNotNull("this$0", compassFragment);
        // The flag is set before any work, so a later or nested layout pass skips this block.
        if (!compassFragment.attached) {
            compassFragment.attached = true;
            AdViewHolder adViewHolder = compassFragment.adView;
            if (adViewHolder != null) {
                adViewHolder.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            }
            AdViewHolder adViewHolder2 = compassFragment.adView;
            if (adViewHolder2 != null) {
                Display defaultDisplay = compassFragment.requireActivity().getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float density = displayMetrics.density;

                //使用widthPixels或auto-sized请求
                FragmentCompassBinding fragmentCompassBinding = compassFragment.binding;
                if (fragmentCompassBinding == null) {
                    KotlinChecks.throwUninitialized("binding");
                    throw null;
                }

                float width = fragmentCompassBinding.adContainerView.getWidth();
                // The container width is 0 until it has been measured, and the full screen width
                // in pixels is used in that case.
                if (width == 0.0f) {width = displayMetrics.widthPixels;

            }
                // Pixels are converted to dp and truncated: 1080 px at density 2.75 gives 392.7,
                // so widthDp is 392.
                int widthDp = (int) (width / density);

                // 计算自适应横幅尺寸
                BannerSize adSize;

                Context context = compassFragment.requireActivity();
                BannerSize adSize2 = BannerSize.DEFAULT;
                kr1 adsInternal = d90.b;

                // The application context is preferred for reading resources, and the activity is
                // used when it is null.
                Context context2 = context.getApplicationContext();
                if (context2 == null) {
                    context2 = context;
                }

                Resources resources = context2.getResources();
                // -1 marks an unknown screen height and leads to BannerSize.INVALID below.
                int heightDp = -1;
                if (resources != null) {
                    DisplayMetrics displayMetrics2 = resources.getDisplayMetrics();
                    if (displayMetrics2 != null && resources.getConfiguration() != null) {
                        // Screen height in dp, rounded: 2340 px / 2.75 = 850.9, which gives 851.
                        heightDp = Math.round(displayMetrics2.heightPixels / displayMetrics2.density);
                    }
                }

                if (heightDp != -1) {
                    // The height cap is 15% of the screen height but never above 90 dp; 851 dp
                    // gives round(127.65) = 128, so the cap is 90.
                    int min = Math.min(90, Math.round(heightDp * 0.15f));

                    int round;

                    // Width bands choose the preferred height: up to 432 dp scales a 320x50
                    // banner, 433-526 is fixed at 68, 527-632 scales 468x60, 633-655 is fixed at
                    // 81, and above 655 scales 728x90. For 392 dp, round(392 / 320 * 50) =
                    // round(61.25) = 61.
                    if (widthDp <= 655) {
                        if (widthDp <= 632) {
                            if (widthDp <= 526) {
                                if (widthDp <= 432) {
                                    round = Math.round((widthDp / 320.0f) * 50.0f);
                                } else {
                                    round = 68;
                                }
                            } else {
                                round = Math.round((widthDp / 468.0f) * 60.0f);
                            }
                        } else {
                            round = 81;
                        }
                    } else {
                        round = Math.round((widthDp / 728.0f) * 90.0f);
                    }

                    // The cap is applied first and the 50 dp floor second, so the floor wins when
                    // the cap is lower; 61 against a cap of 90 stays 61, giving a 392x61 banner.
                    int max = Math.max(Math.min(round, min), 50);

                    adSize2 = new BannerSize(widthDp, max);
                } else {
                    adSize2 = BannerSize.INVALID;
                }
                // The size is marked adaptive whether it was computed or is INVALID.
                adSize2.adaptive = true;
                adSize = adSize2;
                adViewHolder2.setAdSize(adSize);
            }

            // Loading comes last, after the unit ID and the size have been set on the same adView.
            AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
            AdLoadRequest adRequest = new AdLoadRequest(builder);
            AdViewHolder adViewHolder3 = compassFragment.adView;
            if (adViewHolder3 != null) {
                adViewHolder3.loadAd(adRequest);
            }
        }
    }
}
