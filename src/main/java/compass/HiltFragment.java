/*
 * Base fragment that wires Hilt dependency injection into CompassFragment. On attach it checks
 * that the fragment is not being reattached to a different activity, builds a fragment context
 * wrapper once, and injects the fragment through the generated component only the first time.
 * getContext and the layout inflater both hand out that wrapper in place of the host context. The
 * component manager is created lazily under a lock and then reused.
 */
package compass;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * volatile lets the double-checked creation in generatedComponent publish a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    /**
     * Keeps injection to a single run per instance, even when both attach callbacks fire.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment instead of the plain inflater
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeat attach, the stored wrapper is unwrapped down to its activity and compared
        // with the new activity.
        Context context = contextWrapper;
        boolean sameActivity;
        if (context != null) {
            // 解包到最内层的 Activity
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            sameActivity = context == activity;
        } else {
            // On a first attach there is nothing to compare.
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The cast means only a CompassFragment can be injected; any other subclass fails with
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent()).inject((CompassFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent()).inject((CompassFragment) this);
        }
    }

    public final void initContextWrapper() {
        // The wrapper is built once, and later calls keep the first wrapper.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Records whether the get-context fix is disabled; getContext uses this to decide
            // whether it may return the wrapper while detached.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is created once; every call returns its generatedComponent() value.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, when the super context is null, this returns null unless the flag is
        // set; otherwise it returns the wrapper and creates it first if needed.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }
}
