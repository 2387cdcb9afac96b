/*
 * Exercises ArraySet through the Set interface. add and remove report whether the set changed, and
 * duplicates are ignored. Iteration follows insertion order here, not hash order, and the bulk
 * operations report change the same way.
 */
package collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ArraySetTest {
    private final ArraySet<String> set = new ArraySet<>();

    @Test
    public void addContainsRemoveAndIterate() {
        assertTrue(set.add("N"));
        assertTrue(set.add("E"));
        assertFalse(set.add("N"));
        assertEquals(2, set.size());
        assertTrue(set.contains("E"));
        assertTrue(set.remove("N"));
        assertFalse(set.remove("N"));
        assertFalse(set.contains("N"));
        assertEquals(List.of("E"), new ArrayList<>(set));
    }

    @Test
    public void bulkOperations() {
        assertTrue(set.addAll(List.of("N", "E", "S", "W", "N")));
        // E is already present, so addAll changes nothing and returns false.
        assertFalse(set.addAll(List.of("E")));
        assertEquals(List.of("N", "E", "S", "W"), new ArrayList<>(set));
        // Of these only E is present, which is enough to return true; the absent ones are ignored.
        assertTrue(set.removeAll(List.of("E", "NE", "SE", "SW", "NW")));
        // Retaining N and W drops S and leaves those two in their original order.
        assertTrue(set.retainAll(List.of("N", "W")));
        assertEquals(List.of("N", "W"), new ArrayList<>(set));
        set.clear();
        assertTrue(set.isEmpty());
    }
}
