package viewmodel;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void mutableExtrasCopiesTheInitialMappings() {
        CreationExtras.Key<String> key = new CreationExtras.Key<String>() {
        };
        MutableExtras first = new MutableExtras();
        first.set(key, "a");
        MutableExtras copy = new MutableExtras(first);
        copy.set(key, "b");
        assertEquals("a", first.map.get(key));
        assertEquals("b", copy.map.get(key));
    }
}
