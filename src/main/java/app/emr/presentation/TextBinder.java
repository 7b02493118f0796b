/*
 * Sets a TextView's text to the LocalizationManager string for a resource id.
 */
package app.emr.presentation;

import android.widget.TextView;

import app.common.LocalizationManager;

public final class TextBinder {
    public static void setLocalizedText(int textId, TextView textView) {
        textView.setText(LocalizationManager.getInstance().getString(textId));
    }
}
