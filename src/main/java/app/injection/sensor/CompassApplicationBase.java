package app.injection.sensor;

import android.app.Application;

public abstract class CompassApplicationBase extends Application implements x8.b_2 {
    /**
     * The manager is built once per application, and b() delegates to it for the component used in
     * onCreate.
     */
    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {

    });

    @Override
    public final Object b() {
        return componentManager.b();
    }

    @Override
    public final void onCreate() {
        // Inject the application before the rest of its creation runs.
        ((CompassApplicationEntryPoint) b()).inject();
        super.onCreate();
    }
}
