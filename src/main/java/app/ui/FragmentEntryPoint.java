/*
 * Declares one no-argument inject method for a generated component.
 */
package app.ui;

/**
 * Entry point of the fragment component that injects SettingsFragment.
 */
public interface FragmentEntryPoint {
    void inject();
}
