/*
 * ViewModel factory that builds instances from a list of class-and-initializer pairs. The creation
 * path that takes extras runs every initializer whose class equals the requested one and returns
 * the last result. The path without extras always throws.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

import runtime.KotlinChecks;

public final class InitializerViewModelFactory implements g0_2.a_2 {

    public final ViewModelInitializer<?>[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer<?>... initializers) {
        // A null array is rejected here; an empty array is accepted but makes every lookup fail.
        KotlinChecks.checkParameterNotNull("initializers", initializers);
        this.initializers = initializers;
    }

    @Override
    public final ViewModel a(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final ViewModel b(Class modelClass, MutableExtras extras) {
        ViewModel viewModel = null;

        ViewModelInitializer<?>[] initializers = this.initializers;
        // There is no early exit: with two initializers for the same class, both run and the
        // second result is returned.
        for (ViewModelInitializer<?> initializer : initializers) {
            if (KotlinChecks.areEqual(initializer.viewModelClass, modelClass)) {
                Object invoke = initializer.initializer.invoke(extras);
                // A matching result that is not a ViewModel resets viewModel to null.
                viewModel = invoke instanceof ViewModel ? (ViewModel) invoke : null;
            }
        }
        if (viewModel != null) {
            return viewModel;
        } else {
            // Reached when nothing matched, or when the last match returned a non-ViewModel value.
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
    }

}
