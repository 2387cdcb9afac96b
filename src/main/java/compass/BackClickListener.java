/*
 * Click handler that forwards a tap to the fragment's host callback.
 */
package compass;

import android.view.View;

import runtime.KotlinChecks;

public final class BackClickListener implements View.OnClickListener {

    public final CompassFragment fragment;

    public BackClickListener(CompassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CompassFragment compassFragment = fragment;
        KotlinChecks.checkParameterNotNull("this$0", compassFragment);
        // With no host set, the click does nothing.
        ActionCallback actionCallback = compassFragment.host;
        if (actionCallback != null) {
            actionCallback.run();
        }
    }
}
