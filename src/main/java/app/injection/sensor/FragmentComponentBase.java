/*
 * Fragment-level component type joining the component injector and fragment entry point
 * interfaces.
 */
package app.injection.sensor;

import app.ui.FragmentEntryPoint;

import compass.ComponentInjector;

public abstract class FragmentComponentBase implements ComponentInjector, FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
