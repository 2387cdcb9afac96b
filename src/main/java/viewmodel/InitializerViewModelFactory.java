package viewmodel;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.g0_2;

import runtime.KotlinChecks;

public final class InitializerViewModelFactory implements g0_2.a_2 {

    public final ViewModelInitializer<?>[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer<?>... initializers) {
        KotlinChecks.checkParameterNotNull("initializers", initializers);
        this.initializers = initializers;
    }

    /**
     * Only the extras overload is supported; this one always throws.
     */
    @Override
    public final f0_2 a(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final f0_2 b(Class modelClass, MutableExtras extras) {
        f0_2 viewModel = null;

        ViewModelInitializer<?>[] initializers = this.initializers;
        // The loop does not stop at a match, so every matching initializer runs and the last one
        // decides the result.
        for (ViewModelInitializer<?> initializer : initializers) {
            if (KotlinChecks.areEqual(initializer.viewModelClass, modelClass)) {
                Object invoke = initializer.initializer.invoke(extras);
                // A matching result that is not an f0_2 resets viewModel to null.
                viewModel = invoke instanceof f0_2 ? (f0_2) invoke : null;
            }
        }
        if (viewModel != null) {
            return viewModel;
        } else {
            // Reached when nothing matched, or when the last match returned a non-f0_2 value.
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
    }

}
