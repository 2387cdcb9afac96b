/*
 * Runs the compass view's updater by hand on a view built without attributes, to check how the
 * shown azimuth eases towards the target angle across north.
 */
package compass;

import static org.junit.Assert.assertEquals;

import com.garrato.compass.views.compass.CompassView;

import model.CompassOrientation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompassUpdaterTest {

    @Test
    public void azimuthEasesAcrossNorthByTheShorterArc() {
        CompassView view = new CompassView(RuntimeEnvironment.getApplication(), null);
        CompassOrientation orientation = view.getSensorValue();
        orientation.azimuth = 350;
        orientation.angle = 10;
        // One step closes a fifth of the 20° gap by the short way over north: 350 + 4 = 354,
        // rather than turning back through 180.
        view.updater.run();
        assertEquals(354f, orientation.azimuth, 0.01f);
        // After sixty more steps the azimuth must equal 10 exactly, with zero tolerance.
        for (int i = 0; i < 60; i++) {
            view.updater.run();
        }
        assertEquals(10f, orientation.azimuth, 0f);

        orientation.azimuth = 2;
        orientation.angle = 340;
        // Here the short arc is 22° the other way: 2 − 4.4 = −2.4, which is expected to wrap to
        // 357.6.
        view.updater.run();
        assertEquals(357.6f, orientation.azimuth, 0.01f);
    }
}
