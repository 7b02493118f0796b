/*
 * Gathers color resource identifiers as static int constants so code can name colors in one place.
 * Most are literal numbers, inlined into callers at compile time, which keep the value written
 * here even if the resource ids are regenerated; a few are read from the generated R.color class
 * and follow it automatically.
 */
package app.resources;

import com.lorvonex.se7etak.R;

/**
 * This class contains constants for the colors used in the application
 */
public final class ColorResources {


    /**
     * Only a private constructor exists and nothing here calls it, so the class is never
     * instantiated.
     */
    private ColorResources() {
        // empty constructor
    }


    public static final int gray_color = 2131099837;
    public static final int eggshell = 2131099818;
    public static final int hint_color = 2131099845;
    public static final int seashell = 2131100345;
    public static final int international_orange = 2131099850;
    public static final int divider_color = 2131099813;
    public static final int header_text_color = 2131099840;
    public static final int home_background = 2131099846;
    public static final int login_background = 2131099855;

    public static final int zaltevex_black = 2131099825;
    /**
     * Taken from R.color, so renaming or removing the color breaks compilation here instead of
     * yielding a wrong id at run time.
     */
    public static final int zaltevex_blue = R.color.zaltevex_blue;
    /**
     * Fully qualified form of the same R class imported above; it behaves like the short
     * references.
     */
    public static final int modrant_red = com.lorvonex.se7etak.R.color.modrant_red;
    public static final int color_green = 2131099724;
    public static final int color_d6d6d6 = 2131099723;
    public static final int yellow_green = 2131100408;
    public static final int misty_rose = 2131099890;
    public static final int grey = 2131099838;
    public static final int light_green = 2131099853;
    public static final int color_list_green = 2131099725;
    public static final int color_list_white = 2131099726;
    public static final int colorBlackBlur30 = 2131099717;
    public static final int heading_color = 2131099841;
    public static final int dark_grey = 2131099758;
    public static final int light_grey = 2131099854;
    public static final int colorButtonBlue = 2131099718;
    public static final int pallette_EDEDED = 2131099953;
    public static final int gray_400 = 2131099836;
    public static final int munshell = 2131099943;
    public static final int new_button_color_enable = 2131099946;
    public static final int edit_text_color = 2131099817;
    public static final int edit_text_bg = 2131099816;
    public static final int quantum_teal200 = 2131100259;
    public static final int dim_text_color = 2131099811;
    public static final int colorBlack = R.color.colorBlack;
    public static final int zaltevex_background = 2131099824;
    public static final int zaltevex_red = 2131099828;
    public static final int zaltevex_white= 2131099829;
    public static final int zaltevex_yellow= 2131099830;
    public static final int zaltevex_green= 2131099827;
    public static final int trans= 2131100377;
    public static final int colorRed= 2131099721;
    public static final int colorWhite= 2131099722;
    public static final int colorBlackBlur20= R.color.colorBlackBlur20;

    public static final int section_color_in_receipt= 2131100351;

}
