/*
 * Checks that concat joins mixed strings and ints into one string in argument order.
 */
package text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextBuilderTest {
    @Test
    public void concatJoinsInOrder() {
        assertEquals("N12E3", TextBuilder.concat(8, "N", 12, "E", 3));
    }
}
