/*
 * Application-wide component type combining the application's injection entry point, the fragment
 * context fix, and the retained activity component builder.
 */
package app.injection.sensor;

public abstract class SingletonComponentBase implements
        CompassApplicationEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
