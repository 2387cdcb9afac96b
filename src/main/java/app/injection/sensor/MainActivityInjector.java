/*
 * Context-available listener that runs the activity's dependency injection through the component
 * the activity creates lazily.
 */
package app.injection.sensor;

final public class MainActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final MainActivityBase activityComponent;

    public MainActivityInjector(final MainActivityBase activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final void onContextAvailable(final android.content.Context context) {
        final MainActivityBase activityComponent = this.activityComponent;
        // The flag is set before inject() is called, so repeat context callbacks, including one
        // arriving during injection, skip it and injection happens at most once per activity
        // instance.
        if (!activityComponent.injected) {
            activityComponent.injected = true;
            final MainActivityEntryPoint create = (MainActivityEntryPoint) activityComponent.generatedComponent();
            create.inject();
        }
    }
}
