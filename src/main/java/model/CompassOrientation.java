package model;

/**
 * The state a renderer draws: the shown azimuth, eased toward the sensor angle, and the field strength.
 */
public final class CompassOrientation {

    // the heading drawn, in degrees
    public float azimuth;

    // the field strength, in µT
    public float magneticField;

    // the heading the sensors report, which azimuth follows
    public float angle;

    // the latest sensor azimuth
    public float sensorAngle;
}
