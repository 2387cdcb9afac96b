/*
 * Callbacks a host supplies for the settings action and for locked theme taps.
 */
package app.ui;

import theme.ThemeOption;

public interface ItemActionListener {
	void onActionClicked();
	void onItemClicked(ThemeOption themeOption);
}
