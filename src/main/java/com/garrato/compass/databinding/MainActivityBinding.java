/*
 * Inflates main_activity with no parent and keeps the root frame and the container frame found
 * inside it. The returned root is not attached, so the caller has to place it, for example as the
 * content view.
 */
package com.garrato.compass.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.garrato.compass.R;

/**
 * View binding of layout main_activity.
 */
public final class MainActivityBinding {

    public final FrameLayout root;

    public final FrameLayout container;

    private MainActivityBinding(FrameLayout root) {
        this.root = root;
        this.container = root.findViewById(R.id.container);
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return new MainActivityBinding((FrameLayout) inflater.inflate(R.layout.main_activity, null, false));
    }
}
