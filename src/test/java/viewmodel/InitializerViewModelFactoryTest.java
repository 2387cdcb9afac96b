/*
 * Checks that a factory holding one initializer for ViewModel builds a model only when asked for
 * that class with extras; any other class gives IllegalArgumentException, and the call without
 * extras gives UnsupportedOperationException.
 */
package viewmodel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import androidx.lifecycle.ViewModel;

import org.junit.Test;

public class InitializerViewModelFactoryTest {
    @Test
    public void createsTheModelOfAMatchingInitializerOnly() {
        InitializerViewModelFactory factory = new InitializerViewModelFactory(new ViewModelInitializer<ViewModel>(ViewModel.class));
        assertNotNull(factory.b(ViewModel.class, new MutableExtras()));
        assertThrows(IllegalArgumentException.class, () -> factory.b(String.class, new MutableExtras()));
        assertThrows(UnsupportedOperationException.class, () -> factory.a(ViewModel.class));
    }
}
