/*
 * Groups the views of a form inside a ScrollView, including text inputs, a checkbox and a submit
 * button, together with a nested binding for an included bar, so a screen can read them through
 * one object. Instances come only from the constructor, which receives many more views than it
 * stores in fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.include.ActionBarBinding;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final MaterialCheckBox agreeCheckBox;

    @NonNull
    public final TextInputEditText editConfirmPassword;

    @NonNull
    public final TextInputEditText editCreatePassword;

    @NonNull
    public final TextInputEditText editMobileNumber;

    @NonNull
    public final TextInputEditText editName;

    @NonNull
    public final TextInputLayout nameLayout;

    /**
     * A nested binding for an included layout rather than a single view.
     */
    @NonNull
    public final ActionBarBinding footer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    public FormBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton submitButton,
            @NonNull MaterialCheckBox agreeCheckBox,
            @NonNull MaterialCardView cardContainer,
            @NonNull TextInputEditText nameInput,
            @NonNull TextInputEditText emailInput,
            @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText addressInput,
            @NonNull TextInputLayout nameLayout,
            @NonNull TextInputLayout emailLayout,
            @NonNull TextInputLayout phoneLayout, @NonNull TextInputLayout addressLayout,
            @NonNull ActionBarBinding footer, @NonNull LinearLayout actionsLayout,
            @NonNull TextView requiredFieldNotice,
            @NonNull TextView privacyNote, @NonNull TextView hospitalsNote,
            @NonNull TextView titleText,
            @NonNull View divider) {
        // The four TextInputEditText arguments map by position: nameInput to editConfirmPassword,
        // emailInput to editCreatePassword, phoneInput to editMobileNumber and addressInput to
        // editName. Callers must pass them in that order, since all four share one type and a
        // reordering still compiles.
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.editConfirmPassword = nameInput;
        this.editCreatePassword = emailInput;
        this.editMobileNumber = phoneInput;
        this.editName = addressInput;
        // Among the four TextInputLayout arguments only nameLayout is kept, so only that input's
        // layout can be reached through this binding.
        this.nameLayout = nameLayout;
        this.footer = footer;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
