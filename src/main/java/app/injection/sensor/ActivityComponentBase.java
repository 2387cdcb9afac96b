/*
 * Activity-level component type that combines the main activity's injection entry point with
 * fragment component building.
 */
package app.injection.sensor;

public abstract class ActivityComponentBase implements MainActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
