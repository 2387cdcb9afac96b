/*
 * Observes purchase error messages and shows each one in the activity's container view, using a
 * stock purchase error string when the value is null.
 */
package app.injection.sensor;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import app.util.MessageHelper;

import com.garrato.compass.MainActivity;
import com.garrato.compass.R;

final public class PurchaseErrorObserver implements Observer {
    public final MainActivity activity;

    public PurchaseErrorObserver(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object object) {
        // Unchecked cast: observed values must be Strings or null, and null selects the fallback
        // text below.
        final String message = (String) object;
        final MainActivity activity = this.activity;
        final FrameLayout frameLayout = activity.binding.container;
        String text = message;
        if (message == null) {
            text = activity.getString(R.string.error_purchase);
        }
        MessageHelper.show(frameLayout, text);
    }
}
