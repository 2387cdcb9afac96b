/*
 * Keeps the latest accelerometer and magnetometer vectors as events arrive from either sensor.
 * Once both exist and the platform can build a rotation matrix from them, it turns the first
 * orientation angle into a 0 to 360 degree azimuth and takes the magnetometer vector's length as
 * the field strength. Each successful event reports twice to the single listener: the bare angle
 * first, then a SensorReading holding both values.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import model.SensorReading;

/**
 * The compass's sensor source: turns the latest accelerometer and magnetometer values into the
 * azimuth and the field strength, and reports both to its listener.
 */
public final class OrientationSensorListener implements SensorEventListener {

    public interface Listener {
        void onAngleChanged(float angle);

        void onSensorValueChanged(SensorReading value);
    }

    public final SensorManager sensorManager;

    public final Sensor accelerometer;

    public final Sensor magnetometer;

    /**
     * Must be set before the first computed sample, since it is called without a null check.
     */
    public Listener listener;

    private final float[] gravity = new float[3];

    private final float[] geomagnetic = new float[3];

    /**
     * The flags stay false until each sensor has delivered once, so no heading is computed from
     * the zero-filled arrays.
     */
    private boolean hasGravity;

    private boolean hasGeomagnetic;

    private final float[] rotationMatrix = new float[9];

    private final float[] orientation = new float[3];

    public OrientationSensorListener(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
        // getDefaultSensor returns null on a device without that sensor.
        this.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ACCELEROMETER) {
            // Only the first three values are copied, so the stored vector outlives the event.
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        // getRotationMatrix fails while the device falls freely or the field is too weak.
        if (!hasGravity || !hasGeomagnetic
                || !SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
            return;
        }
        SensorManager.getOrientation(rotationMatrix, orientation);
        // orientation[0] is in radians from -π to π, so -90 degrees becomes 270.
        float azimuth = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
        // A vector of (30, 40, 0) gives 50.
        float field = (float) Math.sqrt(geomagnetic[0] * geomagnetic[0]
                + geomagnetic[1] * geomagnetic[1] + geomagnetic[2] * geomagnetic[2]);
        listener.onAngleChanged(azimuth);
        listener.onSensorValueChanged(new SensorReading(azimuth, field));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
