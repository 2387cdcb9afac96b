/*
 * Checks that DataBinderMapperImpl.b binds an inflated item_theme row to ItemThemeBinding only
 * while the row's tag is that layout's own. A tag naming another layout raises
 * IllegalArgumentException, and a missing tag raises some RuntimeException.
 */
package com.garrato.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import binding.ItemThemeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void bindsOnlyTheTaggedThemeRow() {
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_theme, null);
        // b is passed a null component and only the root view; it must pick the binding class from
        // the row's tag.
        ItemThemeBinding binding = (ItemThemeBinding) new DataBinderMapperImpl().b(null, row);
        assertEquals(row, binding.getRoot());
        // Both child views must be bound as fields, not just the root.
        assertTrue(binding.themeName != null && binding.themeLock != null);

        // A tag naming another layout is refused even though the row's views are unchanged.
        row.setTag("layout/other_0");
        assertThrows(IllegalArgumentException.class, () -> new DataBinderMapperImpl().b(null, row));
        row.setTag(null);
        assertThrows(RuntimeException.class, () -> new DataBinderMapperImpl().b(null, row));
    }
}
