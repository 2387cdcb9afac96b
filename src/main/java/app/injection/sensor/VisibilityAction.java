/*
 * One-argument Kotlin function that refreshes the settings screen's theme list; its Boolean
 * argument is unboxed but does not change what happens. Only when the activity has a settings
 * fragment and that fragment is visible does it reload themes from ThemeManager and submit them to
 * the fragment's theme adapter. It then forces a full redraw and returns Unit.
 */
package app.injection.sensor;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;

import app.billing.ThemeManager;
import app.ui.SettingsFragment;

import com.garrato.compass.MainActivity;

import theme.ThemeId;

final public class VisibilityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MainActivity activity;

    public VisibilityAction(final MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object object) {
        ((Boolean) object).booleanValue();
        final SettingsFragment settingsFragment = this.activity.settingsFragment;
        if (settingsFragment != null) {
            // Refresh the theme list only while the settings fragment is visible.
            boolean b = true;
            if (!settingsFragment.isVisible()) {
                b = false;
            }
            if (b) {
                final ListAdapter themeAdapter = settingsFragment.getThemeAdapter();
                final MutableLiveData<ThemeId> themeLiveData = ThemeManager.themeLiveData;
                themeAdapter.submitList(ThemeManager.loadThemes(settingsFragment.requireActivity()));
                // Rebinds every row, including rows that the diff from submitList treated as
                // unchanged.
                settingsFragment.getThemeAdapter().notifyDataSetChanged();
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
