/*
 * Turns a view click into a back press on the fragment's host activity. requireActivity throws if
 * the fragment is no longer attached.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class BackPressClickListener implements View.OnClickListener {
	public final SettingsFragment fragment;

	public BackPressClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Fragment hostFragment = this.fragment;
		hostFragment.requireActivity().onBackPressed();
	}
}
