/*
 * Exposes a single style resource id as a @StyleRes int constant.
 */
package app.resources;

import androidx.annotation.StyleRes;

/**
 * Themes and Styles Ids
 */

public final class StyleIds {

    private StyleIds() {
    }

    @StyleRes
    public static final int style = 2131886084;

}
