package app.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.r_2;

import app.adapter.ThemeSelectionListener;
import app.billing.ThemeManager;
import theme.ThemeId;
import theme.ThemeOption;

import com.google.android.gms.internal.ads.k2_2;

public final class ThemeItemListener implements ThemeSelectionListener {
	public final SettingsFragment fragment;

	public ThemeItemListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onThemeSelected(ThemeOption item) {
		// Free or already unlocked themes are saved under "selected_theme" and published at once.
		// Locked premium themes go to callbacks, if any.
		if (item.isUnlocked || !item.isPremium) {
			r_2<ThemeId> themeLiveData = ThemeManager.themeLiveData;
			FragmentActivity activity = this.fragment.requireActivity();
			String str = item.name;
			k2_2.d(k2_2.a(activity), "selected_theme", str);
			// The stored name and the published theme both come from item.name.
			ThemeId key = ThemeManager.getThemeByKey(str);
			ThemeManager.themeLiveData.i(key);
		} else {
			ItemActionListener listener = this.fragment.callbacks;
			if (listener != null) {
				listener.onItemClicked(item);
			}
		}
	}
}
