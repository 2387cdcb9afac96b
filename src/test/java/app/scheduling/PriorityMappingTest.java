/*
 * Checks that PriorityMapping turns every datatransport Priority into an int and back into the
 * same constant. It also checks that each direction rejects bad input with its own exception type.
 */
package app.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;


import com.google.android.datatransport.Priority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {
    @Test
    public void mapsEachPriorityBothWays() {
        for (Priority priority : Priority.values()) {
            // assertSame can hold because enum constants are single instances, so the round trip
            // must land on the identical constant.
            assertSame(priority, PriorityMapping.priorityForValue(PriorityMapping.valueForPriority(priority)));
        }
        // Beyond the round trip, HIGHEST is pinned to the number 2.
        assertEquals(2, PriorityMapping.valueForPriority(Priority.HIGHEST));
    }

    @Test
    public void rejectsAnUnknownValueAndAMissingPriority() {
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.priorityForValue(3));
        assertThrows(IllegalStateException.class, () -> PriorityMapping.valueForPriority(null));
    }
}
