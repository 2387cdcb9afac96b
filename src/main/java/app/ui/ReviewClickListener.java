/*
 * Starts an in-app review on click. It asks the fragment's review manager for a review flow and
 * hands the pending task to ReviewAnalyticsListener, which either launches the flow or shows an
 * error.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

public final class ReviewClickListener implements View.OnClickListener {
	public final SettingsFragment fragment;

	public ReviewClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		SettingsFragment settingsFragment = this.fragment;
		// Each click starts a fresh request, so repeated taps start several.
		Task requestReviewFlow = settingsFragment.reviewManager.getValue().requestReviewFlow();
		ReviewAnalyticsListener reviewListener = new ReviewAnalyticsListener(settingsFragment);
		Executor executor = TaskExecutors.MAIN_THREAD;
		// ReviewAnalyticsListener gets the result posted to the main thread, also when the task is done already.
		requestReviewFlow.addOnCompleteListener(executor, reviewListener);
	}
}
