package compass;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.o_2;

import components.ComponentHolder;
import contextflags.ContextFlags;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;
import preconditions.StateChecks;

/**
 * Builds the component manager on demand and injects into the fragment at most once.
 */
public abstract class HiltFragment extends o_2 implements ComponentHolder {

    /**
     * volatile together with lock lets generatedComponent create the manager exactly once across
     * threads.
     */
    public volatile f_2 componentManager;
    public final Object lock = new Object();

    public boolean injected = false;

    @Override
    public final LayoutInflater C(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.C(savedInstanceState);
        // Inflated views get a FragmentContextWrapper context instead of the plain inflater
        // context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;

    @Override
    public final void v(Activity activity) {
        S = true;
        Context context = contextWrapper;
        boolean sameActivity;
        if (context != null) {
            // 解包到最内层的 Activity
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            sameActivity = context == activity;
        } else {
            sameActivity = true;
        }
        // Fails when the fragment is attached again to a different activity.
        StateChecks.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both attach callbacks can run; the injected flag makes only the first one inject.
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent()).inject((CompassFragment) this);
        }
    }

    @Override
    public void w(Context context) {
        super.w(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent()).inject((CompassFragment) this);
        }
    }

    public final void initContextWrapper() {
        // Created once; later calls keep the wrapper around the first context.
        if (contextWrapper == null) {
            Context context = super.j();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            hasHiltContext = ContextFlags.hasFlag(super.j());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        // The manager is created once; every call returns its b() value.
        return componentManager.b();
    }

    @Override
    public final Context j() {
        // Null only while the base context is null and no Hilt context was recorded; otherwise the
        // wrapper is returned, created if needed.
        if (super.j() == null && !hasHiltContext) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }
}
