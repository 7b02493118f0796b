/*
 * Holds typed references for a form layout: a ConstraintLayout root, a submit button, a text input
 * with its layout, label and icon, and a radio group. The constructor receives views its caller
 * already found and stores them without any lookup. @NonNull is only an annotation, so nothing
 * here checks at runtime that the arguments are non-null. getRoot returns the root so the form can
 * be attached.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSubmit;

    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final AppCompatImageButton inputIcon;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AppCompatTextView textInputLabel;

    public FormBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSubmit,
            @NonNull TextInputEditText inputEditText,
            @NonNull AppCompatImageButton inputIcon, @NonNull TextInputLayout inputLayout,
            @NonNull RadioGroup radioGroup,
            @NonNull RadioButton radioMale, @NonNull RadioButton radioFemale,
            @NonNull AppCompatTextView tvBirthDate,
            @NonNull AppCompatTextView textInputLabel, @NonNull AppCompatTextView tvExample,
            @NonNull AppCompatTextView tvTitle) {
        // Assignment order has no effect, since each field is final and set exactly once here.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.inputEditText = inputEditText;
        this.inputIcon = inputIcon;
        this.inputLayout = inputLayout;
        this.radioGroup = radioGroup;
        this.textInputLabel = textInputLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
