package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that wraps its context for Hilt and runs the entry point's injection once attached.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
	/** Created lazily by {@link #generatedComponent()}. */
	public volatile FragmentComponentManager componentManager;
	
	/** Lock used to create the componentManager. */
	public final Object componentLock = new Object();
	
	/** Lets {@link #getContext()} return the wrapper even while the fragment has no context of its own. */
	public boolean contextAttached;
	
	/** The fragment's context wrapped for Hilt, created lazily by {@link #ensureContextWrapper()}. */
	public FragmentContextWrapper hiltContext;
	
	/** Whether we've injected. */
	public boolean injected = false;
	
	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated by this fragment get the Hilt fragment wrapper as their context.
		return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
	}
	
	/**
	 * Builds the wrapper only once, so later calls keep the first base context. contextAttached
	 * takes whatever GetContextFix reports for that context.
	 */
	public final void ensureContextWrapper() {
		if (hiltContext == null) {
			Context baseContext = super.getContext();
			hiltContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
			contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
	
	/**
	 * Returns the generated component used for injection.
	 */
	@Override
	public final Object generatedComponent() {
		// Double-checked locking: because the field is volatile, other threads see the manager
		// built under the lock.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		// The flag is set before injecting, so whichever onAttach overload runs second skips
		// injection.
		if (!injected) {
			injected = true;
			FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
			// The cast fails early if this is not a SettingsFragment.
			SettingsFragment settingsFragment = (SettingsFragment) this;
			entryPoint.inject();
		}
	}
	
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		Context transitionalContext = hiltContext;
		boolean isValidFragmentContext;
		// Without a wrapper this is the first attach and passes. Otherwise the wrapper must lead
		// back to the same activity.
		if (transitionalContext != null) {
			// Unwrap the context until the activity behind it is reached.
			while (transitionalContext instanceof ContextWrapper && !(transitionalContext instanceof Activity)) {
				transitionalContext = ((ContextWrapper) transitionalContext).getBaseContext();
			}
			isValidFragmentContext = transitionalContext == activity;
		} else {
			isValidFragmentContext = true;
		}
		Preconditions.checkState(isValidFragmentContext,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
			// The cast fails early if this is not a SettingsFragment.
			SettingsFragment settingsFragment = (SettingsFragment) this;
			entryPoint.inject();
		}
	}
	
	@Override
	public final Context getContext() {
		// Returns null while detached, unless contextAttached keeps the wrapper available.
		if (super.getContext() == null && !contextAttached) {
			return null;
		}
		ensureContextWrapper();
		return hiltContext;
	}
}
