package booking.ui;

import android.widget.TextView;

import app.common.LocalizationManager;

/**
 * The builder is changed in place, so repeated calls keep adding to the label.
 */
public final class LabelUpdater {
    /**
     * Appends the value resolved for the given id to the StringBuilder and sets the result to the TextView.
     *
     * @param localizationManager Resolver for the value
     * @param stringResId Id passed to the resolver
     * @param builder Target StringBuilder
     * @param textView Target TextView
     */
    public static void updateLabel(LocalizationManager localizationManager, int stringResId, StringBuilder builder, TextView textView) {
        // The appended text comes from getString of the manager passed in.
        builder.append(localizationManager.getString(stringResId));
        textView.setText(builder.toString());
    }
}
