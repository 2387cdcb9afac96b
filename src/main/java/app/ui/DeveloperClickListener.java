/*
 * Opens a fixed store developer page through SettingsFragment.openUrl when clicked, ignoring which
 * view was clicked.
 */
package app.ui;

import android.view.View;

public final class DeveloperClickListener implements View.OnClickListener {
	public final SettingsFragment fragment;

	public DeveloperClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		SettingsFragment settingsFragment = this.fragment;
		settingsFragment.openUrl("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
	}
}
