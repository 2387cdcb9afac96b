/*
 * Handles a theme tap. A free or already unlocked theme is saved and applied at once, while a
 * locked premium theme is passed to the fragment's callbacks. For example, isPremium true with
 * isUnlocked false takes the second path.
 */
package app.ui;

import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.adapter.ThemeSelectionListener;
import app.billing.ThemeManager;
import app.util.PreferencesHelper;
import theme.ThemeId;
import theme.ThemeOption;

public final class ThemeItemListener implements ThemeSelectionListener {
	public final SettingsFragment fragment;

	public ThemeItemListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onThemeSelected(ThemeOption item) {
		if (item.isUnlocked || !item.isPremium) {
			MutableLiveData<ThemeId> themeLiveData = ThemeManager.themeLiveData;
			FragmentActivity activity = this.fragment.requireActivity();
			String str = item.name;
			// Stored under "selected_theme" in the default shared preferences, so the choice
			// persists beyond this call.
			PreferencesHelper.put(PreferenceManager.getDefaultSharedPreferences(activity), "selected_theme", str);
			// The stored name and the published theme both come from item.name.
			ThemeId key = ThemeManager.getThemeByName(str);
			// setValue must run on the main thread. It notifies the active observers of the shared
			// themeLiveData.
			ThemeManager.themeLiveData.setValue(key);
		} else {
			// With no callbacks set, a tap on a locked theme is ignored.
			ItemActionListener listener = this.fragment.callbacks;
			if (listener != null) {
				listener.onItemClicked(item);
			}
		}
	}
}
