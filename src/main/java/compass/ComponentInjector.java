/*
 * Injection entry point that fills in a CompassFragment's dependencies.
 */
package compass;

public interface ComponentInjector {
    void inject(CompassFragment fragment);
}
