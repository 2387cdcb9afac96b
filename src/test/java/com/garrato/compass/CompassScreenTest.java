/*
 * Drives the compass screen under Robolectric through Device. Two helpers redraw the CompassView
 * onto a bitmap canvas whose overrides record what is drawn. drawn keeps only the texts, while
 * drawing keeps path bounds and text positions and checks that each text fits vertically. The
 * tests check that sensor readings become the drawn heading only while the activity is resumed,
 * and that each ThemeId picks its renderer, status-bar style and icon tint. They also check that a
 * rotated layout draws like a fresh landscape one, and that the stored theme is read at start.
 */
package com.garrato.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.ImageViewCompat;

import app.billing.ThemeManager;
import app.compass.AnalogCompassRenderer;
import app.compass.ArrowCompassRenderer;
import app.compass.MinimalDialRenderer;
import app.compass.NeonDialRenderer;
import com.garrato.compass.views.compass.CompassView;
import app.util.PreferencesHelper;
import compass.CompassFragment;
import renderers.DefaultCompassRenderer;
import renderers.FlatCompassRenderer;
import sensor.OrientationSensorListener;
import theme.ThemeId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class CompassScreenTest {

    /** The texts the compass view draws. */
    private static List<String> drawn(CompassView view) {
        List<String> texts = new ArrayList<>();
        // The bitmap only gives the canvas its size; the overridden drawText records each text and
        // draws nothing.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /** The bounds of each path and the place of each text the compass view draws; each text lies within the view. */
    private static List<String> drawing(CompassView view) {
        List<String> drawn = new ArrayList<>();
        // computeBounds with true gives exact bounds, so any change in path geometry after a
        // relayout shows up in the recorded strings.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                drawn.add(bounds.toShortString());
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                Rect bounds = new Rect();
                paint.getTextBounds(text, 0, text.length(), bounds);
                // Only the vertical extent is checked: y plus bounds.top (negative, above the
                // baseline) must not go below 0, and y plus bounds.bottom must not pass the
                // height. x is recorded but not checked.
                assertTrue(text + " at " + y, y + bounds.top >= 0 && y + bounds.bottom <= getHeight());
                drawn.add(text + " " + x + "," + y);
            }
        });
        return drawn;
    }

    @Test
    public void sensorReadingsBecomeTheDrawnHeadingWhileTheScreenIsResumed() {
        Device device = new Device();
        ActivityController<MainActivity> controller = device.start();
        // The field -30, 0, -40 has a magnitude of sqrt(30² + 40²) = 50 µT and reads as 90° E.
        device.pointEast();
        CompassView compass = controller.get().findViewById(R.id.compass_view);
        // Texts come in this order: the four cardinal letters, then the heading, then the field
        // line.
        List<String> east = Arrays.asList("N", "E", "S", "W", "90° E", "Magnetic field: 50 µT");
        assertEquals(east, drawn(compass));
        assertEquals("90° E", compass.getContentDescription());

        OrientationSensorListener repository = ((CompassFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.container)).viewModel.repository;
        // Pausing unregisters the repository, so the readings fed next must leave both the drawing
        // and the content description unchanged.
        controller.pause();
        assertFalse(device.sensors.hasListener(repository));
        // Flipping x to +30 keeps the 50 µT magnitude but turns the heading to 270° W.
        float[] west = {30f, 0f, -40f};
        device.feed(west);
        assertEquals(east, drawn(compass));
        assertEquals("90° E", compass.getContentDescription());

        // After resuming, the same reading is fed again and must now be drawn.
        controller.resume();
        device.feed(west);
        assertEquals(Arrays.asList("N", "E", "S", "W", "270° W", "Magnetic field: 50 µT"), drawn(compass));
        assertEquals("270° W", compass.getContentDescription());

        // After a full pause, stop and restart the repository must be registered again.
        controller.pause().stop().restart();
        assertTrue(device.sensors.hasListener(repository));
    }

    @Test
    public void eachThemeDrawsWithItsRendererAndTheLightOneLightensTheBars() throws Exception {
        Device device = new Device();
        MainActivity activity = device.start().get();
        CompassView compass = activity.findViewById(R.id.compass_view);
        ImageView icon = activity.findViewById(R.id.theme_icon);
        WindowInsetsControllerCompat bars = new WindowInsetsControllerCompat(activity.getWindow(), compass);
        // The array is indexed by ThemeId ordinal, so its order must follow the enum's.
        Class<?>[] renderers = {DefaultCompassRenderer.class, AnalogCompassRenderer.class, ArrowCompassRenderer.class,
                MinimalDialRenderer.class, NeonDialRenderer.class, FlatCompassRenderer.class};
        // Buying the three paid themes lets every ThemeId be applied in the loop.
        Device.bought(Device.client(activity),
                "{productIds:['compass_theme_arrow','compass_theme_neon','compass_theme_light']}");
        for (ThemeId theme : ThemeId.values()) {
            ThemeManager.themeLiveData.setValue(theme);
            boolean light = theme == ThemeId.LIGHT;
            assertEquals(renderers[theme.ordinal()], compass.renderer.getClass());
            // Only LIGHT turns on light status bars and tints the theme icon black; every other
            // theme tints it white.
            assertEquals(light, bars.isAppearanceLightStatusBars());
            assertEquals(light ? Color.BLACK : Color.WHITE, ImageViewCompat.getImageTintList(icon).getDefaultColor());
        }
    }

    /**
     * Native graphics mode gives real path and text measurements, which the drawing comparison and
     * the on-screen text check rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void afterARotationEachThemeDrawsAsOneStartedInLandscapeWithItsHeadingOnScreen() throws Exception {
        Device device = new Device();
        MainActivity activity = device.start().get();
        CompassView compass = activity.findViewById(R.id.compass_view);
        Device.bought(Device.client(activity),
                "{productIds:['compass_theme_arrow','compass_theme_neon','compass_theme_light']}");
        for (ThemeId theme : ThemeId.values()) {
            ThemeManager.themeLiveData.setValue(theme);
            // The portrait 480x800 layout is drawn first, so the renderer has already drawn at
            // that size before the switch to landscape 800x480.
            compass.layout(0, 0, 480, 800);
            drawing(compass);
            compass.layout(0, 0, 800, 480);
            List<String> rotated = drawing(compass);
            // Re-applying the theme after the relayout gives the reference drawing; the one taken
            // straight after rotation must equal it.
            ThemeManager.themeLiveData.setValue(theme);
            assertEquals(theme.name(), drawing(compass), rotated);
        }
    }

    @Test
    public void theStoredThemeIsAppliedAtStartAndDefaultWithoutOne() {
        ThemeManager.themeLiveData.setValue(ThemeId.ANALOG); // a theme left from before; nothing stored
        Device device = new Device();
        CompassView compass = device.start().get().findViewById(R.id.compass_view);
        // With nothing stored, the start ignores the leftover ANALOG value and uses the default
        // renderer.
        assertEquals(DefaultCompassRenderer.class, compass.renderer.getClass());

        // The name "Minimal" stored under selected_theme picks MinimalDialRenderer on the next
        // start.
        PreferencesHelper.put(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()), "selected_theme", "Minimal");
        compass = device.start().get().findViewById(R.id.compass_view);
        assertEquals(MinimalDialRenderer.class, compass.renderer.getClass());
    }
}
