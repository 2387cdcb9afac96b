/*
 * Checks that ClipHelper.clipOutRect passes its rectangle on to Canvas.clipOutRect. An anonymous
 * Canvas subclass records every rectangle it receives.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric's legacy canvas keeps no clip: the canvas records the call.
@RunWith(RobolectricTestRunner.class)
public class ClipHelperTest {
    @Test
    public void clipOutRectClipsTheRectOutOfTheCanvas() {
        List<RectF> clippedOut = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public boolean clipOutRect(RectF rect) {
                clippedOut.add(rect);
                // Returns true as a successful clip would; the test looks only at the recorded
                // list.
                return true;
            }
        };
        RectF rect = new RectF(0, 0, 5, 10);
        ClipHelper.clipOutRect(canvas, rect);
        // Exactly one call must have arrived, with a rectangle equal to the one passed in.
        assertEquals(List.of(rect), clippedOut);
    }
}
