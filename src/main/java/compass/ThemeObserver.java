/*
 * Applies each observed ThemeId in three places: the status bar appearance, the tint of the
 * themeIcon image and the compass view. LIGHT selects a light status bar appearance and a black
 * icon tint, and every other value selects white. The binding must be set, because every access to
 * it throws when it is null. The compass view receives the theme last.
 */
package compass;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.garrato.compass.R;
import com.garrato.compass.views.compass.CompassView;

import runtime.KotlinChecks;
import databinding.FragmentCompassBinding;
import theme.ThemeId;
import text.ColorResources;

/**
 * 根据主题更新窗口外观、图标颜色和罗盘
 */
public final class ThemeObserver implements Observer {

    public final CompassFragment fragment;

    public ThemeObserver(CompassFragment compassFragment) {
        this.fragment = compassFragment;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ThemeId themeId = (ThemeId) obj;

        CompassFragment compassFragment = fragment;
        KotlinChecks.checkParameterNotNull("this$0", compassFragment);

        int sdkInt = Build.VERSION.SDK_INT;
        ThemeId light = ThemeId.LIGHT;

        // 按系统版本选择窗口外观控制器，浅色主题为真
        if (sdkInt >= Build.VERSION_CODES.M) {
            // Below API 23 the status bar appearance is left unchanged.
            Window window = compassFragment.requireActivity().getWindow();
            View decorView = compassFragment.requireActivity().getWindow().getDecorView();
            // The compat controller picks the implementation for the highest API tier reached.
            new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(themeId == light);
        }

        // Any ThemeId other than LIGHT, not only one particular dark theme, takes the white
        // branch.
        if (themeId == light) {
            FragmentCompassBinding fragmentCompassBinding = compassFragment.binding;
            if (fragmentCompassBinding == null) {
                KotlinChecks.throwUninitialized("binding");
                throw null;
            }

            ImageView imageView = fragmentCompassBinding.themeIcon;
            FragmentActivity activity = compassFragment.requireActivity();
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ColorResources.getColor(activity, R.color.black)));
        } else {
            FragmentCompassBinding fragmentCompassBinding2 = compassFragment.binding;
            if (fragmentCompassBinding2 == null) {
                KotlinChecks.throwUninitialized("binding");
                throw null;
            }

            ImageView imageView2 = fragmentCompassBinding2.themeIcon;
            FragmentActivity activity2 = compassFragment.requireActivity();
            ImageViewCompat.setImageTintList(imageView2, ColorStateList.valueOf(ColorResources.getColor(activity2, R.color.white)));
        }

        FragmentCompassBinding fragmentCompassBinding3 = compassFragment.binding;
        if (fragmentCompassBinding3 == null) {
            KotlinChecks.throwUninitialized("binding");
            throw null;
        }

        CompassView compassView = fragmentCompassBinding3.compassView;
        // A null theme throws here, after the window and icon have already been updated but before
        // the compass view is changed.
        KotlinChecks.checkValueNotNull("it", themeId);
        compassView.getClass();
        compassView.setTheme(themeId);
    }
}
