/*
 * Applies a background colour, a text colour and an enabled state to a MaterialButton in one call.
 * Both colour arguments are colour resource ids resolved against the button's own context.
 */
package app.emr.presentation;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

public final class ButtonStyler {
    public static void styleButton(MaterialButton materialButton, int backgroundColorRes, int textColorRes, boolean enabled) {
        materialButton.setBackgroundColor(ContextCompat.getColor(materialButton.getContext(), backgroundColorRes));
        materialButton.setTextColor(ContextCompat.getColor(materialButton.getContext(), textColorRes));
        materialButton.setEnabled(enabled);
    }
}
