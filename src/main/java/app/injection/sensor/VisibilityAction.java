package app.injection.sensor;

import androidx.lifecycle.r_2;
import androidx.recyclerview.widget.v_2;

import app.billing.ThemeManager;
import app.ui.SettingsFragment;

import com.garrato.compass.MainActivity;

import theme.ThemeId;

final public class VisibilityAction extends k9.f_2 implements j9.l_2 {
    public final MainActivity activity;

    public VisibilityAction(final MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object e(final Object object) {
        ((Boolean) object).booleanValue();
        final SettingsFragment settingsFragment = this.activity.settingsFragment;
        // Without a settings fragment, nothing is refreshed.
        if (settingsFragment != null) {
            // Refresh the theme list only while the settings fragment is visible.
            boolean b = true;
            // Any single failed condition skips the refresh, including a null view or a missing
            // window token; visibility 0 equals View.VISIBLE.
            if ((settingsFragment.I == null || !settingsFragment.A) || settingsFragment.O || settingsFragment.U == null || settingsFragment.U.getWindowToken() == null || settingsFragment.U.getVisibility() != 0) {
                b = false;
            }
            if (b) {
                final v_2 themeAdapter = settingsFragment.getThemeAdapter();
                final r_2<ThemeId> themeLiveData = ThemeManager.themeLiveData;
                themeAdapter.e(ThemeManager.loadThemes(settingsFragment.Q()));
                settingsFragment.getThemeAdapter().a.b();
            }
        }

        return a9.i_2.a;
    }
}
