/*
 * Forwards a view click to the SettingsFragment's callbacks as onActionClicked. The field is read
 * at click time, and when it is null the click is dropped.
 */
package app.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
	public final SettingsFragment fragment;

	public ActionClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		SettingsFragment settingsFragment = this.fragment;
		ItemActionListener itemActionListener = settingsFragment.callbacks;
		if (itemActionListener != null) {
			itemActionListener.onActionClicked();
		}
	}
}
