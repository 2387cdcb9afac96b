/*
 * Picks the editor call by the value's runtime type and writes under the key through a fresh
 * editor; apply() updates the in-memory preferences at once and saves to disk in the background.
 */
package app.util;

import android.content.SharedPreferences;

/** Stores a String or a Boolean in SharedPreferences. */
public final class PreferencesHelper {
    private PreferencesHelper() {
    }

    public static void put(SharedPreferences preferences, String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            throw new UnsupportedOperationException("Not yet implemented");
        }
        editor.apply();
    }
}
