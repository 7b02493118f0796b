/*
 * Holds a contact form for the payment step: name, phone and e-mail inputs, a continue button and
 * an included title bar binding, under a LinearLayout root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PaymentFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnContinuePayment;

    @NonNull
    public final TextInputEditText etName;

    @NonNull
    public final TextInputEditText etPhone;

    @NonNull
    public final TextInputEditText etEmail;

    /**
     * The title bar is included as its own binding, not as a View.
     */
    @NonNull
    public final ActionBarBinding layoutFragmentTitle;

    /**
     * Twelve views arrive in a fixed order. The three edit texts, the three input layouts and the
     * three text views each share a type, so swapping etName, etPhone and etEmail compiles but
     * gives a field the wrong input.
     */
    public PaymentFormBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnContinuePayment, @NonNull TextInputEditText etName,
            @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etEmail,
            @NonNull ActionBarBinding layoutFragmentTitle, @NonNull TextInputLayout nameLayout,
            @NonNull TextInputLayout phoneLayout, @NonNull TextInputLayout emailLayout,
            @NonNull TextView tvEnterDetailsTitle, @NonNull TextView tvNote,
            @NonNull TextView tvSubEnterDetailsTitle) {
        this.rootView = rootView;
        this.btnContinuePayment = btnContinuePayment;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etEmail = etEmail;
        this.layoutFragmentTitle = layoutFragmentTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
