/*
 * Wraps the inflated compass_fragment root. bind casts it to FrameLayout, and the constructor
 * resolves the settings button, the compass view, the ad container and the theme icon by id once,
 * so callers use fields.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrato.compass.R;
import com.garrato.compass.views.compass.CompassView;

/**
 * View binding of layout compass_fragment.
 */
public final class FragmentCompassBinding {

    public final FrameLayout root;

    public final LinearLayout buttonSettings;

    public final CompassView compassView;

    public final FrameLayout adContainerView;

    public final ImageView themeIcon;

    private FragmentCompassBinding(FrameLayout root) {
        this.root = root;
        this.buttonSettings = root.findViewById(R.id.button_settings);
        this.compassView = root.findViewById(R.id.compass_view);
        this.adContainerView = root.findViewById(R.id.ad_container_view);
        this.themeIcon = root.findViewById(R.id.theme_icon);
    }

    /**
     * The view must be that layout's root. Another root type throws ClassCastException, and a
     * missing id leaves its field null.
     */
    public static FragmentCompassBinding bind(View view) {
        return new FragmentCompassBinding((FrameLayout) view);
    }
}
