/*
 * An immutable pair that OrientationSensorListener builds for each computed sample; both values
 * are fixed at construction.
 */
package model;

/**
 * One computed sensor sample: the azimuth in degrees and the field strength in µT.
 */
public final class SensorReading {

    public final float angle;

    public final float magneticField;

    public SensorReading(float angle, float magneticField) {
        this.angle = angle;
        this.magneticField = magneticField;
    }
}
