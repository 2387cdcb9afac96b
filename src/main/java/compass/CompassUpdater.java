/*
 * Changes the azimuth of the CompassOrientation the view hands back in place, so the next draw
 * shows the eased value. It needs the view's handler, since each run posts itself again.
 */
package compass;

import com.garrato.compass.views.compass.CompassView;

import model.CompassOrientation;

/**
 * The view's frame loop: eases the drawn azimuth toward the sensor angle, redraws and runs again one
 * frame later. The view posts it when attached and removes it when detached.
 */
public final class CompassUpdater implements Runnable {

    // share of the remaining turn covered each frame
    public static final float EASING = 0.2f;

    /**
     * About sixty runs a second.
     */
    public static final long FRAME_DELAY_MS = 16;

    public final CompassView view;

    public CompassUpdater(CompassView view) {
        this.view = view;
    }

    @Override
    public void run() {
        CompassOrientation orientation = view.getSensorValue();
        // Without an orientation it still redraws and reschedules, so the loop keeps running until
        // a value appears.
        if (orientation != null) {
            // The shorter arc: a turn from 350 to 10 is +20, not -340.
            float delta = ((orientation.angle - orientation.azimuth) % 360 + 540) % 360 - 180;
            // Within a twentieth of a degree it lands on the angle itself, so the whole degree
            // drawn is the sensor's and not one below it.
            float azimuth = Math.abs(delta) < 0.05f ? orientation.angle : (orientation.azimuth + delta * EASING) % 360;
            // Java's % keeps the sign. From 2 with delta -20 the result is -2, so 360 is added to
            // give 358.
            orientation.azimuth = azimuth < 0 ? azimuth + 360 : azimuth;
        }
        view.invalidate();
        view.handler.postDelayed(this, FRAME_DELAY_MS);
    }
}
