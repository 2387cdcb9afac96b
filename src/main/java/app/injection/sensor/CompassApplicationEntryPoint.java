/*
 * One no-argument inject method, for a generated component to implement.
 */
package app.injection.sensor;

/**
 * Entry point of the generated component that injects the CompassApplication.
 */
public interface CompassApplicationEntryPoint {
    void inject();
}
