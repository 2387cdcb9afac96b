/*
 * Serves two unrelated callbacks, and what each one does depends on what owner is. As a task
 * completion listener it treats owner as the SettingsFragment and continues the in-app review
 * flow. As a deferred value handler it treats owner as AnalyticsState and connects Crashlytics
 * breadcrumb handling to the analytics bridge once the bridge is provided. An owner of the wrong
 * type fails with a ClassCastException in whichever method expects the other type.
 */
package app.ui;

import android.util.Log;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import analytics.AnalyticsEventReceiver;
import analytics.AnalyticsState;
import app.util.MessageHelper;
import breadcrumbs.BreadcrumbListener;
import bridge.AnalyticsBridge;
import bridge.BridgeRegistration;
import com.garrato.compass.R;
import com.google.android.gms.internal.ads.aa1;
import com.google.android.gms.internal.ads.cq0;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import deferred.DeferredValue;
import deferred.ValueProvider;
import events.BreadcrumbHandler;
import listeners.ReviewLaunchListener;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ReviewAnalyticsListener implements OnCompleteListener, DeferredValue.Handler {
	/**
	 * Either a SettingsFragment or an AnalyticsState. Nothing checks which, so the caller must
	 * register this object only for the callback that matches its owner.
	 */
	public final Object owner;

	public ReviewAnalyticsListener(Object owner) {
		this.owner = owner;
	}

	@Override
	public final void onComplete(Task task) {
		SettingsFragment settingsFragment = (SettingsFragment) this.owner;
		// On success the review flow is launched with the returned ReviewInfo. On failure the
		// error_app_rate text is passed to MessageHelper.show with the binding root.
		if (task.isSuccessful()) {
			Object result = task.getResult();
			ReviewInfo reviewInfo = (ReviewInfo) result;
			// requireActivity throws if the fragment was detached before the request completed.
			Task launchReviewFlow = settingsFragment.reviewManager.getValue().launchReviewFlow(settingsFragment.requireActivity(), reviewInfo);
			ReviewLaunchListener launchListener = new ReviewLaunchListener(settingsFragment);
			Executor executor = TaskExecutors.MAIN_THREAD;
			// The launch result is also delivered on the main thread, to a ReviewLaunchListener
			// that holds the same fragment.
			launchReviewFlow.addOnCompleteListener(executor, launchListener);
			return;
		}
		CoordinatorLayout root = settingsFragment.getBinding().root;
		String string = settingsFragment.getString(R.string.error_app_rate);
		MessageHelper.show(root, string);
	}

	@Override
	public final void handle(ValueProvider provider) {
		AnalyticsState crashlytics = (AnalyticsState) this.owner;
		// The provider must yield an AnalyticsBridge, or the cast throws.
		AnalyticsBridge analyticsConnector = (AnalyticsBridge) provider.get();
		cq0 analyticsConnectorHandle =    new cq0(analyticsConnector);
		final AnalyticsEventReceiver breadcrumbSource = new AnalyticsEventReceiver();
		// A null registration means the "clx" origin was refused. The code then retries with
		// "crash" and logs a warning if that fallback succeeds.
		BridgeRegistration registration = analyticsConnector.register("clx", breadcrumbSource);
		if (registration == null) {
			if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
				Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
			}
			registration = analyticsConnector.register("crash", breadcrumbSource);
			if (registration != null) {
				Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
			}
		}
		if (registration != null) {
			if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
				Log.d("FirebaseCrashlytics", "Registered Firebase Analytics listener.", null);
			}
			final aa1 crashlyticsOriginEventHandler = new aa1();
			final BreadcrumbHandler breadcrumbHandler = new BreadcrumbHandler(analyticsConnectorHandle, TimeUnit.MILLISECONDS);
			// The pending listeners are replayed into the new handler, and all four fields are
			// set, while the state's monitor is held. Any code that locks the same object sees
			// either none or all of these changes.
			synchronized (crashlytics) {
				for (BreadcrumbListener listener : (ArrayList<BreadcrumbListener>) crashlytics.pendingListeners) {
					crashlyticsOriginEventHandler.f(listener);
				}
				breadcrumbSource.eventHandler = crashlyticsOriginEventHandler;
				breadcrumbSource.breadcrumbHandler = breadcrumbHandler;
				crashlytics.eventHandler = crashlyticsOriginEventHandler;
				crashlytics.breadcrumbHandler = breadcrumbHandler;
			}
			return;
		}
		// Reached only when both origins returned null. The state keeps its previous handlers.
		Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
	}
}
