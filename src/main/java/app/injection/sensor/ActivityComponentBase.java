package app.injection.sensor;

/**
 * Abstract base that combines the interfaces an activity component must implement.
 */
public abstract class ActivityComponentBase implements MainActivityEntryPoint,
        dagger.hilt.android.internal.managers.f_2.a_2, x8.a_2 {
}
