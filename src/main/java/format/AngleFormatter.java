/*
 * Folds any angle into 0 to 360, adds half a sector and divides by 45. For example, -30 becomes
 * 330, and 352.5 / 45 truncates to 7, which is NW; % 8 sends 337.5 and above back to N.
 */
package format;

/**
 * Turns an azimuth into one of the eight compass points.
 */
public final class AngleFormatter {

    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    private AngleFormatter() {
    }

    /**
     * @param azimuth degrees clockwise from north
     * @return the point whose 45° sector, centred on it, holds the azimuth
     */
    public static String format(float azimuth) {
        float degrees = ((azimuth % 360) + 360) % 360;
        return DIRECTIONS[(int) ((degrees + 22.5f) / 45) % 8];
    }
}
