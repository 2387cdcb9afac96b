/*
 * Ordinals run 0 to 5 in declaration order; inserting or reordering shifts every later one.
 */
package theme;

/**
 * The compass themes. CompassView picks the renderer by ordinal, so the order is fixed.
 */
public enum ThemeId {
    DEFAULT,
    ANALOG,
    ARROW,
    MINIMAL,
    NEON,
    LIGHT
}
