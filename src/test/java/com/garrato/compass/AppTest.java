/*
 * End-to-end start-up checks under Robolectric. With both sensors present, the compass fragment
 * gets a view model whose repository holds the device's accelerometer and magnetometer and is
 * registered with the sensor manager. Without sensors, an error dialog shows and no fragment is
 * added. The dialog's positive button finishes the activity.
 */
package com.garrato.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import compass.CompassFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startShowsTheCompassWithItsInjectedViewModel() {
        Device device = new Device();
        MainActivity activity = device.start().get();

        CompassFragment fragment = (CompassFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(fragment.viewModel);
        assertEquals(device.accelerometer, fragment.viewModel.repository.accelerometer);
        assertEquals(device.magnetometer, fragment.viewModel.repository.magnetometer);
        assertTrue(device.sensors.hasListener(fragment.viewModel.repository));
    }

    @Test
    public void withoutSensorsAnErrorFinishesTheActivity() {
        // No Device is built here, so the shadow sensor manager lists no sensors.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.error_sensors), shadowOf(dialog).getMessage().toString());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(R.id.container));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending work, so anything the click posted has run before
        // isFinishing is checked.
        Device.idle();
        assertTrue(activity.isFinishing());
    }
}
