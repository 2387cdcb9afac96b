/*
 * The shown renderers return their own final orientation object, so values written through it
 * appear on the next draw.
 */
package compass;

import android.graphics.Canvas;

import model.CompassOrientation;

/**
 * Draws one compass theme. CompassView hands on its size changes and draws, and reads the orientation
 * that the observers and the updater write.
 */
public interface CompassRenderer {

    CompassOrientation getOrientation();

    void onSizeChanged(int w, int h, int oldw, int oldh);

    void draw(Canvas canvas);
}
