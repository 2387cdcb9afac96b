package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.Toast;

/** Shows a message for a view as a Toast. */
public final class fh0 {
    private fh0() {
    }

    public static void i(View view, String text) {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_LONG).show();
    }
}
