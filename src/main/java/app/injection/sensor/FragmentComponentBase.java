package app.injection.sensor;

/**
 * Abstract base that combines the interfaces a fragment component must implement.
 */
public abstract class FragmentComponentBase implements
        u8.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        x8.a_2 {
}
