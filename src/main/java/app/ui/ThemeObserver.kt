/*
 * Reacts to a theme change by flagging the theme whose name matches the stored selection, then
 * pushing ThemeManager.themes back into the settings fragment's adapter.
 */
package app.ui

import android.preference.PreferenceManager
import androidx.lifecycle.Observer
import app.billing.ThemeManager
import theme.ThemeId

class ThemeObserver(private val fragment: SettingsFragment) : Observer<ThemeId> {

    override fun onChanged(value: ThemeId) {
        val adapter = fragment.themeAdapter
        val selectedTheme = PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity())
            .getString("selected_theme", "Default") as String

        // отмечаем выбранную тему
        val themes = ThemeManager.themes
        for (theme in themes) {
            // Only themes whose name matches are flagged; if no theme matches the stored or
            // default name, none is flagged.
            theme.isSelected = theme.name == selectedTheme
        }
        adapter.submitList(themes)
        fragment.themeAdapter.notifyDataSetChanged()
    }
}
