/*
 * Checks the labels at the edges of each 45° sector: for NE (i = 1) it tries 22.51°, 45° and
 * 67.49°, and N's lower edge of −22.49° shows that negative angles must work; 359.99° and 360°
 * must also read N.
 */
package format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AngleFormatterTest {

    @Test
    public void eachPointHoldsTheSectorOf45DegreesCentredOnIt() {
        String[] points = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
        for (int i = 0; i < 8; i++) {
            assertEquals(points[i], AngleFormatter.format(i * 45 - 22.5f + 0.01f));
            assertEquals(points[i], AngleFormatter.format(i * 45));
            assertEquals(points[i], AngleFormatter.format(i * 45 + 22.49f));
        }
        assertEquals("N", AngleFormatter.format(359.99f));
        assertEquals("N", AngleFormatter.format(360f));
    }
}
