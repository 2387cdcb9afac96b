package viewmodel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import androidx.lifecycle.f0_2;

import org.junit.Test;

public class InitializerViewModelFactoryTest {
    @Test
    public void createsTheModelOfAMatchingInitializerOnly() {
        InitializerViewModelFactory factory = new InitializerViewModelFactory(new ViewModelInitializer<f0_2>(f0_2.class));
        assertNotNull(factory.b(f0_2.class, new MutableExtras()));
        assertThrows(IllegalArgumentException.class, () -> factory.b(String.class, new MutableExtras()));
        assertThrows(UnsupportedOperationException.class, () -> factory.a(f0_2.class));
    }
}
