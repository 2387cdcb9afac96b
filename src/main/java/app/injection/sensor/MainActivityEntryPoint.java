/*
 * A single no-argument inject method that a generated component supplies.
 */
package app.injection.sensor;

/**
 * Entry point of the generated component that injects the MainActivity.
 */
public interface MainActivityEntryPoint {
    void inject();
}
