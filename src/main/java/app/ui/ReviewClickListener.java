package app.ui;

import android.view.View;

import review.ReviewClient;
import tasks.CallbackExecutor;
import tasks.CallbackExecutors;
import tasks.ExecutorListener;
import tasks.PendingTask;

public final class ReviewClickListener implements View.OnClickListener {
	public final SettingsFragment fragment;

	public ReviewClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		SettingsFragment settingsFragment = this.fragment;
		PendingTask requestReviewFlow = ((ReviewClient) settingsFragment.imageLoaderProvider.getValue()).requestReviewFlow();
		ReviewAnalyticsListener reviewListener = new ReviewAnalyticsListener(settingsFragment);
		CallbackExecutor executor = CallbackExecutors.defaultExecutor;
		ExecutorListener listenerEntry = new ExecutorListener(executor, reviewListener);
		// ReviewAnalyticsListener gets the result on the default executor. Listeners are notified
		// right after this one is added.
		requestReviewFlow.listeners.add(listenerEntry);
		requestReviewFlow.notifyListeners();
	}
}
