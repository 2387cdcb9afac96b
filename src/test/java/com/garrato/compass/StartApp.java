/*
 * Runs the whole app under Robolectric with native graphics so that views really draw into
 * bitmaps; it asserts nothing and only prints and writes files. One Device supplies the sensor
 * readings, the shared theme LiveData switches the compass between themes, and save() captures the
 * window's decor view after each change.
 */
package com.garrato.compass;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.billing.ThemeManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import theme.ThemeOption;

/**
 * Starts the app as a device would: a device with an accelerometer and a magnetometer, lying flat
 * with its top towards the east. Prints the heading the compass shows and saves screenshots of the
 * compass screen in each theme a user without purchases can choose and of the settings screen under
 * target/screens/.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        Device device = new Device();
        MainActivity activity = device.start().get();
        // Feeds the same east-facing reading five times so the shown heading settles, since the
        // compass view's azimuth moves only part of the way towards a new angle per update.
        for (int i = 0; i < 5; i++) {
            device.pointEast();
        }
        View compass = activity.findViewById(R.id.compass_view);
        // The compass view exposes its heading as its content description, which is printed as it
        // is.
        System.out.println("Heading: " + compass.getContentDescription());

        File screens = new File("target/screens");
        // mkdirs returns false when the folder already exists; the result is ignored because the
        // folder is there for the writes either way.
        screens.mkdirs();
        save(activity, new File(screens, "compass.png"));
        for (ThemeOption theme : ThemeManager.loadThemes(activity)) {
            // Skips premium themes that are still locked, which a user without purchases cannot
            // pick.
            if (theme.isPremium && !theme.isUnlocked) {
                continue;
            }
            // Publishing through the LiveData changes the compass theme in place; pointEast then
            // gives it a fresh reading before the shot, saved for example as compass-minimal.png.
            ThemeManager.themeLiveData.setValue(ThemeManager.getThemeByName(theme.name));
            device.pointEast();
            save(activity, new File(screens, "compass-" + theme.name.toLowerCase() + ".png"));
        }
        activity.findViewById(R.id.button_settings).performClick();
        Device.idle();
        save(activity, new File(screens, "settings.png"));
        System.out.println("Screenshots: " + screens.getAbsolutePath());
    }

    private static void save(MainActivity activity, File file) throws IOException {
        View view = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size in pixels: 360 dp at xhdpi's density of
        // 2 gives 720 wide, and 800 dp gives 1600 high.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect; try-with-resources closes the
            // stream even when writing fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
