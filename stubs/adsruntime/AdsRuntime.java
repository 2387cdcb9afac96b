// Stand-in: the ads SDK's runtime services (its clock and the source of its app settings).
package adsruntime;

import adssettings.AppSettings;

public final class AdsRuntime {
    public static AdsRuntime instance = new AdsRuntime();
    public final Clock clock = new Clock();
    public final SettingsSource settingsSource = new SettingsSource();

    /** The runtime's clock; l11 reads the time from SystemClock itself. */
    public static final class Clock {
    }

    public static final class SettingsSource {
        private final AppSettings settings = new AppSettings();

        public AppSettings getSettings() {
            return settings;
        }
    }
}
