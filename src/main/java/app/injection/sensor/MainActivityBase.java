package app.injection.sensor;

abstract public class MainActivityBase extends e.g_2 implements x8.b_2 {
    /**
     * Volatile is required so the double-checked locking in b() publishes a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object lock = new Object();
    public boolean injected = false;

    public MainActivityBase() {
        // The injector is registered from the constructor, so it exists before any later callback.
        this.p(new MainActivityInjector(this));
    }

    @Override
    public final Object b() {
        // Create the component manager lazily with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.b();
    }
}
