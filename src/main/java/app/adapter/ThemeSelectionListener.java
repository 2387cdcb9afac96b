/*
 * ThemeAdapter calls it with the bound ThemeOption on each row click.
 */
package app.adapter;

import theme.ThemeOption;

/**
 * Told which theme row was clicked.
 */
public interface ThemeSelectionListener {
    void onThemeSelected(ThemeOption item);
}
