/*
 * Application class with no members of its own; all behaviour comes from CompassApplicationBase.
 */
package com.garrato.compass;

import app.injection.sensor.CompassApplicationBase;

public final class CompassApplication extends CompassApplicationBase {
}
