/*
 * Holds one public array of 24 attribute resource ids, listed in ascending order and shared by
 * every caller as the same array instance.
 */
package app.clicks;

public final class StyleAttrs {

    // Attribute resource ids of a styleable
    public static final int[] attrIds = {2130968578, 2130968579, 2130968580, 2130968638, 2130968937, 2130968957, 2130969014,
            2130969043, 2130969077, 2130969087, 2130969088, 2130969100, 2130969342, 2130969435, 2130969487, 2130969535,
            2130969536, 2130969537, 2130969538, 2130969648, 2130969765, 2130969766, 2130969799, 2130969800};
}
