package app.injection.sensor;

import android.app.Application;

public abstract class CompassApplicationBase extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * The manager is built once per application, and generatedComponent() delegates to it for the component used in
     * onCreate.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return new SensorComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(CompassApplicationBase.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Inject the application before the rest of its creation runs.
        ((CompassApplicationEntryPoint) generatedComponent()).inject();
        super.onCreate();
    }
}
