/*
 * One settings row. Key, name, preview drawable id and premium flag are fixed at construction; the
 * selection and unlock flags are mutable and start false.
 */
package theme;

/**
 * A theme in the settings list. The key is also the product id a premium theme is bought under.
 */
public final class ThemeOption {

    public final String key;

    public final String name;

    public final int image;

    public final boolean isPremium;

    public boolean isSelected;

    public boolean isUnlocked;

    public ThemeOption(String key, String name, int image, boolean isPremium) {
        this.key = key;
        this.name = name;
        this.image = image;
        this.isPremium = isPremium;
    }
}
