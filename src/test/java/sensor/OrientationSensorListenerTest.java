package sensor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import model.SensorReading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class OrientationSensorListenerTest {

    @Test
    public void flatDeviceFacingEastGivesAzimuth90AndTheFieldStrength() {
        OrientationSensorListener repository = new OrientationSensorListener(
                (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        List<Float> angles = new ArrayList<>();
        List<SensorReading> readings = new ArrayList<>();
        repository.listener = new OrientationSensorListener.Listener() {
            @Override
            public void onAngleChanged(float angle) {
                angles.add(angle);
            }

            @Override
            public void onSensorValueChanged(SensorReading value) {
                readings.add(value);
            }
        };
        // Screen up; the field points north (the device's -x) and down.
        repository.onSensorChanged(SensorEventBuilder.newBuilder(
                ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[] {0, 0, 9.81f}).build());
        assertEquals(0, readings.size());
        repository.onSensorChanged(SensorEventBuilder.newBuilder(
                ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD), new float[] {-30, 0, -40}).build());

        assertEquals(90f, angles.get(0), 0.01f);
        assertEquals(90f, readings.get(0).angle, 0.01f);
        assertEquals(50f, readings.get(0).magneticField, 0.01f);
    }
}
