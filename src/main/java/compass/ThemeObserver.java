package compass;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.r_2;
import androidx.lifecycle.s_2;

import com.garrato.compass.R;
import com.garrato.compass.views.compass.CompassView;

import checks.KotlinChecks;
import databinding.FragmentCompassBinding;
import insets.InsetsControllerApi23;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerBase;
import model.ThemeId;
import text.ColorResources;
import tint.ImageTints;

/**
 * 根据主题更新窗口外观、图标颜色和罗盘
 */
public final class ThemeObserver implements s_2 {

    public final CompassFragment fragment;

    public ThemeObserver(CompassFragment compassFragment) {
        this.fragment = compassFragment;
    }

    /**
     * Receives the ThemeId to apply.
     */
    @Override  // androidx.lifecycle.s_2
    public final void a(Object obj) {
        ThemeId themeId = (ThemeId) obj;

        int i = CompassFragment.DEFAULT_FLAG;
        CompassFragment compassFragment = fragment;
        KotlinChecks.checkParameterNotNull("this$0", compassFragment);

        int sdkInt = Build.VERSION.SDK_INT;
        ThemeId light = ThemeId.LIGHT;

        // 按系统版本选择窗口外观控制器，浅色主题为真
        if (sdkInt >= 23) {
            Window window = compassFragment.Q().getWindow();
            View decorView = compassFragment.Q().getWindow().getDecorView();
            // Picks the controller for the highest API tier reached; inside this branch the
            // version is at least 23.
            int version = Build.VERSION.SDK_INT;
            (version >= 30 ? new InsetsControllerApi30(window)
                    : version >= 26 ? new InsetsControllerApi26(window, decorView)
                    : version >= 23 ? new InsetsControllerApi23(window, decorView)
                    : new InsetsControllerBase(window, decorView)).setLightAppearance(themeId == light);
        }

        // Light theme gets a black icon and every other theme a white one, for contrast.
        if (themeId == light) {
            FragmentCompassBinding fragmentCompassBinding = compassFragment.binding;
            if (fragmentCompassBinding == null) {
                KotlinChecks.throwUninitialized("binding");
                throw null;
            }

            ImageView imageView = (ImageView) fragmentCompassBinding.themeIcon;
            r_2 activity = compassFragment.Q();
            ImageTints.setTintList(imageView, ColorStateList.valueOf(ColorResources.getColor(activity, R.color.black)));
        } else {
            FragmentCompassBinding fragmentCompassBinding2 = compassFragment.binding;
            if (fragmentCompassBinding2 == null) {
                KotlinChecks.throwUninitialized("binding");
                throw null;
            }

            ImageView imageView2 = (ImageView) fragmentCompassBinding2.themeIcon;
            r_2 activity2 = compassFragment.Q();
            ImageTints.setTintList(imageView2, ColorStateList.valueOf(ColorResources.getColor(activity2, R.color.white)));
        }

        // binding is checked again because each branch above read it separately.
        FragmentCompassBinding fragmentCompassBinding3 = compassFragment.binding;
        if (fragmentCompassBinding3 == null) {
            KotlinChecks.throwUninitialized("binding");
            throw null;
        }

        CompassView compassView = (CompassView) fragmentCompassBinding3.compassView;
        // A null theme throws here, before setTheme is reached.
        KotlinChecks.checkExpressionNotNull("it", themeId);
        // getClass() throws NullPointerException on a null view before setTheme.
        compassView.getClass();
        compassView.setTheme(themeId);
    }
}
