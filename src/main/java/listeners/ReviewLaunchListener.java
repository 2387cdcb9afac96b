/*
 * A completion callback for the review Task. onComplete runs on either outcome, success or
 * failure, and changes nothing; the fragment reference is only held.
 */
package listeners;

import app.ui.SettingsFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Told when the review flow has ended. The flow does not say whether a review was given, so the
 * settings screen simply stays as it is.
 */
public final class ReviewLaunchListener implements OnCompleteListener {
	public final SettingsFragment fragment;

	public ReviewLaunchListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onComplete(Task task) {
	}
}
