/*
 * Opens the developer website through SettingsFragment.openUrl on click, ignoring which view was
 * clicked.
 */
package app.ui;

import android.view.View;

public final class WebsiteClickListener implements View.OnClickListener {
	public final SettingsFragment fragment;

	public WebsiteClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		SettingsFragment settingsFragment = this.fragment;
		settingsFragment.openUrl("https://developer.example/");
	}
}
