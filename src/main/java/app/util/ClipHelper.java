/*
 * Wraps Canvas.clipOutRect, removing a rectangle from the canvas clip.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class ClipHelper {

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}
