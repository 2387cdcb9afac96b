/*
 * Joins two strings and two ints in order, so concat(16, "id=", 3, "/", 7) gives "id=3/7";
 * initSize only presizes the buffer.
 */
package text;

public final class TextBuilder {
    public static String concat(int initSize, String str1, int n1, String str2, int n2) {
        return new StringBuilder(initSize)
                .append(str1)
                .append(n1)
                .append(str2)
                .append(n2)
                .toString();
    }
}
