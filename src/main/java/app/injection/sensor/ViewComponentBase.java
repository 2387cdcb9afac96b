package app.injection.sensor;

/**
 * Abstract base that combines the application entry point with the other component interfaces.
 */
public abstract class ViewComponentBase implements
        CompassApplicationEntryPoint,
        v8.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        x8.a_2 {
}
