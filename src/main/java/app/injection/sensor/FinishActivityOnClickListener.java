/*
 * Dialog click listener that closes the main activity it holds, whichever button or item index the
 * click reports.
 */
package app.injection.sensor;

import android.content.DialogInterface;

import com.garrato.compass.MainActivity;

final public class FinishActivityOnClickListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor; every click finishes this activity.
     */
    public final MainActivity activity;

    public FinishActivityOnClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, int i) {
        final MainActivity activity = this.activity;
        activity.finish();
    }

}
