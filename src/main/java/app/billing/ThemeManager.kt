/*
 * Keeps the compass theme catalogue and fills in each theme's selection and unlock state from
 * default shared preferences. loadThemes reads the stored selected_theme string. It then changes
 * every entry of the shared themes list in place, setting isSelected by name match and isUnlocked
 * from a boolean stored under that theme's key. Because the same list is returned, every caller
 * sees the latest load.
 */
package app.billing

import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.MutableLiveData
import com.garrato.compass.R
import kotlin.reflect.KClass
import theme.ThemeId
import theme.ThemeOption

object ThemeManager {
    @JvmField
    val themeLiveData = MutableLiveData<ThemeId>()

    /**
     * These are the keys of the three entries in themes whose last constructor argument is true.
     */
    val themeKeys = listOf("compass_theme_arrow", "compass_theme_neon", "compass_theme_light")

    val themes = listOf(
        ThemeOption("compass_theme_default", "Default", R.drawable.main, false),
        ThemeOption("compass_theme_analog", "Analog", R.drawable.analog, false),
        ThemeOption("compass_theme_minimal", "Minimal", R.drawable.minimal, false),
        ThemeOption("compass_theme_arrow", "Arrow", R.drawable.arrow, true),
        ThemeOption("compass_theme_neon", "Neon", R.drawable.neon, true),
        ThemeOption("compass_theme_light", "Light", R.drawable.light, true)
    )

    /**
     * Matches display names; "Default" or any unknown name gives DEFAULT.
     */
    @JvmStatic
    fun getThemeByName(name: String): ThemeId {
        // Matching is exact and case-sensitive, so "arrow" yields DEFAULT.
        return when (name) {
            "Analog" -> ThemeId.ANALOG
            "Arrow" -> ThemeId.ARROW
            "Neon" -> ThemeId.NEON
            "Minimal" -> ThemeId.MINIMAL
            "Light" -> ThemeId.LIGHT
            else -> ThemeId.DEFAULT
        }
    }

    @JvmStatic
    fun loadThemes(activity: androidx.fragment.app.FragmentActivity): List<ThemeOption> {
        // Preferences are read by the Kotlin type of the expected value
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        // With the type fixed to String, only the getString branch runs, and a missing preference
        // reads as "Default".
        val selectedType: KClass<*> = String::class
        val selectedTheme: String = when (selectedType) {
            String::class -> preferences.getString("selected_theme", "Default") as String
            Int::class -> preferences.getInt("selected_theme", ("Default" as? Int) ?: -1) as String
            Boolean::class -> preferences.getBoolean("selected_theme", ("Default" as? Boolean) ?: false) as String
            Float::class -> preferences.getFloat("selected_theme", ("Default" as? Float) ?: -1.0f) as String
            Long::class -> preferences.getLong("selected_theme", ("Default" as? Long) ?: -1L) as String
            else -> throw UnsupportedOperationException("Not yet implemented")
        }

        themes.forEach { theme ->
            theme.isSelected = theme.name == selectedTheme
            // Throws NullPointerException if a theme has no key.
            val key = theme.key!!
            val themePreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
            val defaultUnlocked = false
            val unlockedType: KClass<*> = Boolean::class
            theme.isUnlocked = when (unlockedType) {
                String::class -> themePreferences.getString(key, (defaultUnlocked as? String) ?: "") as Boolean
                Int::class -> themePreferences.getInt(key, (defaultUnlocked as? Int) ?: -1) as Boolean
                // A theme whose key was never written reads as locked.
                Boolean::class -> themePreferences.getBoolean(key, false)
                Float::class -> themePreferences.getFloat(key, (defaultUnlocked as? Float) ?: -1.0f) as Boolean
                Long::class -> themePreferences.getLong(key, (defaultUnlocked as? Long) ?: -1L) as Boolean
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
        }
        return themes
    }
}
