/*
 * Uses the view only to reach its context, and shows the text for the long Toast duration.
 */
package app.util;

import android.view.View;
import android.widget.Toast;

/** Shows a message for a view as a Toast. */
public final class MessageHelper {
    private MessageHelper() {
    }

    public static void show(View view, String text) {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
