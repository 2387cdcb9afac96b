/*
 * Holds the four views of one row, looked up by id once in the constructor, so each bind sets them
 * without searching the view tree. A field is null if the inflated root has no view with that id.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrato.compass.R;

/**
 * Binding of layout item_theme, a row of the theme list.
 */
public final class ItemThemeBinding extends ViewDataBinding {

    public final ImageView themePreview;

    public final TextView themeName;

    public final ImageView themeLock;

    public final ImageView themeSelected;

    public ItemThemeBinding(DataBindingComponent component, View root) {
        super(root);
        // These ids must exist inside the item_theme layout that ThemeAdapter inflates.
        this.themePreview = root.findViewById(R.id.theme_preview);
        this.themeName = root.findViewById(R.id.theme_name);
        this.themeLock = root.findViewById(R.id.theme_lock);
        this.themeSelected = root.findViewById(R.id.theme_selected);
    }
}
