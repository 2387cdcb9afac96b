/*
 * Keeps the default dial's drawing unchanged and only swaps the log tag and the five colour ids.
 * They are passed in background, dial, primary text, secondary text, accent order.
 */
package renderers;

import android.content.Context;

import com.garrato.compass.R;

/**
 * The light theme: the default dial in dark text on a light background.
 */
public final class FlatCompassRenderer extends DefaultCompassRenderer {

    public FlatCompassRenderer(Context context) {
        super(context, "Flat", R.color.flat_compass_background_color, R.color.flat_compass_dial_color,
                R.color.flat_compass_text_primary_color, R.color.flat_compass_text_secondary_color,
                R.color.flat_compass_accent_color);
    }
}
