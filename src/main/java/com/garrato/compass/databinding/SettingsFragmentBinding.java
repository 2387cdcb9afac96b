/*
 * Wraps an already inflated settings_fragment root. bind casts it to CoordinatorLayout, and the
 * private constructor looks up the app bar, the theme RecyclerView and seven text views by id
 * once, so callers reach them as fields rather than searching the tree again.
 */
package com.garrato.compass.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrato.compass.R;

/**
 * View binding of layout settings_fragment.
 */
public final class SettingsFragmentBinding {

    public final CoordinatorLayout root;

    public final LinearLayout appBar;

    public final RecyclerView recyclerViewThemes;

    public final TextView buttonBack;

    public final TextView bannerRemoveAds;

    public final TextView textViewRate;

    public final TextView textViewPrivacy;

    public final TextView textViewMore;

    public final TextView textViewAbout;

    public final TextView textViewVersion;

    private SettingsFragmentBinding(CoordinatorLayout root) {
        this.root = root;
        this.appBar = root.findViewById(R.id.app_bar);
        this.recyclerViewThemes = root.findViewById(R.id.recycler_view_themes);
        this.buttonBack = root.findViewById(R.id.button_back);
        this.bannerRemoveAds = root.findViewById(R.id.banner_remove_ads);
        this.textViewRate = root.findViewById(R.id.text_view_rate);
        this.textViewPrivacy = root.findViewById(R.id.text_view_privacy);
        this.textViewMore = root.findViewById(R.id.text_view_more);
        this.textViewAbout = root.findViewById(R.id.text_view_about);
        this.textViewVersion = root.findViewById(R.id.text_view_version);
    }

    /**
     * The view must be the root of settings_fragment. A root of any other type fails the cast with
     * ClassCastException, and an id missing from the layout leaves its field null.
     */
    public static SettingsFragmentBinding bind(View view) {
        return new SettingsFragmentBinding((CoordinatorLayout) view);
    }
}
