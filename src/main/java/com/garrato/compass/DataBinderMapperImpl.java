/*
 * Supplies Android data binding with the generated binding for the single item_theme layout. A
 * static table maps the resource id to an internal constant. b looks that constant up, checks the
 * view's tag and builds an ItemThemeBinding. collectDependencies adds the base adapters mapper so
 * its bindings are found as well.
 */
package com.garrato.compass;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.ItemThemeBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMTHEME = 1;

  /**
   * Returns 0 for any layout it does not hold. The code treats 0 as no binding.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme, LAYOUT_ITEMTHEME);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(DataBindingComponent component, View view) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.item_theme);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The layout is recognised by the tag set on its root view, so an untagged view cannot be
      // matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMTHEME: {
          // Only the tag layout/item_theme_0 is accepted; any other tag on this layout throws.
          if ("layout/item_theme_0".equals(tag)) {
            return new ItemThemeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gives 0 or no case matches.
    return null;
  }
}
