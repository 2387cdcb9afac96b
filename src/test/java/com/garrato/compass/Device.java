/*
 * Test helper that acts as the device around the app. It registers shadow accelerometer and
 * magnetometer sensors with the application's SensorManager, starts MainActivity and feeds paired
 * sensor readings. It also reaches the activity's billing manager by reflection to deliver
 * purchases. Every step that posts work ends with idle, so callers can assert right after it
 * returns.
 */
package com.garrato.compass;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.billing.BillingManager;
import com.android.billingclient.api.Purchase;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import playbilling.BillingClientImpl;
import playbilling.BillingResult;

/**
 * The device's part for tests and the start: its sensors, and readings fed to the app.
 */
public final class Device {

    /**
     * The shadow of the application's SensorManager, so sensors added to it are the ones the
     * activity finds.
     */
    public final ShadowSensorManager sensors;
    public final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    public final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    /** A device with an accelerometer and a magnetometer. */
    public Device() {
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        // Sensors are added in the constructor, so a Device must be built before start for the app
        // to see them.
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);
    }

    public ActivityController<MainActivity> start() {
        // setup takes the activity through create, start and resume, and idle then runs the work
        // those steps posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Lying flat with its top towards the east: 50 µT, pointing down into the ground. */
    public void pointEast() {
        feed(new float[] {-30f, 0f, -40f});
    }

    public void feed(float[] field) {
        // Gravity of 9.81 straight along z goes first and keeps the device flat for every reading;
        // the magnetometer event follows it.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0f, 0f, 9.81f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, field).build());
        idle();
    }

    public static BillingManager billingManager(MainActivity activity) {
        // Reads the private field billingManager by name, so renaming that field breaks these
        // tests.
        return ReflectionHelpers.getField(activity, "billingManager");
    }

    /** The app's billing client, the stand-in that answers unpaid unless a test connects it. */
    public static BillingClientImpl client(MainActivity activity) {
        return billingManager(activity).billingClient;
    }

    /** A purchase that the test itself hands the app through the billing stand-in. */
    public static void bought(BillingClientImpl client, String purchase) throws Exception {
        // Hands the app's listener a result with code 0 and one purchase parsed from the given
        // string, then idles so the app's reaction runs.
        client.listener.onPurchasesUpdated(new BillingResult(0), List.of(new Purchase(purchase)));
        idle();
    }

    public static void idle() {
        // Runs main-looper tasks due within the next two seconds of simulated time, so short
        // delays posted by the app also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
