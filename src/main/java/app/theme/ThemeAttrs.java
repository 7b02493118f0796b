/*
 * Holds one shared array of four theme attribute resource ids.
 */
package app.theme;

public final class ThemeAttrs {
    public static final int[] attributes = {2130968810, 2130968811, 2130968812, 2130968813};
}
