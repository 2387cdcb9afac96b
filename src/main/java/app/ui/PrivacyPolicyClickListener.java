/*
 * Opens the privacy policy page through SettingsFragment.openUrl when clicked. The address is
 * fixed and the clicked view is ignored.
 */
package app.ui;

import android.view.View;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
	public final SettingsFragment fragment;

	public PrivacyPolicyClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		SettingsFragment settingsFragment = this.fragment;
		settingsFragment.openUrl("https://developer.example/privacy-policy.html");
	}
}
