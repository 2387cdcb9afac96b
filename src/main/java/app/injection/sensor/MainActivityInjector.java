package app.injection.sensor;

final public class MainActivityInjector implements b.b_2 {
    public final MainActivityBase activityComponent;

    public MainActivityInjector(final MainActivityBase activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public final void a() {
        final MainActivityBase activityComponent = this.activityComponent;
        // The injected flag limits injection to one run, even if this callback fires again.
        if (!activityComponent.injected) {
            activityComponent.injected = true;
            final MainActivityEntryPoint create = (MainActivityEntryPoint) activityComponent.b();
            create.inject();
        }
    }
}
