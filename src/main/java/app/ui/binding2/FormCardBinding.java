/*
 * Holds the sign-in form's submit button, e-mail and password inputs and an included title bar
 * binding, with the constraint layout as root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonSignin;

    @NonNull
    public final TextInputEditText inputEmail;

    @NonNull
    public final TextInputEditText inputPassword;

    /**
     * The included title bar is kept as its own binding rather than as a View.
     */
    @NonNull
    public final ActionBarBinding signinTitle;

    /**
     * Ten views arrive in a fixed order. inputEmail and inputPassword share a type, as do the two
     * input layouts and the two text views, so swapping either of those pairs compiles but binds
     * the wrong view.
     */
    public FormCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonSignin,
            @NonNull MaterialCardView formCard, @NonNull TextInputEditText inputEmail,
            @NonNull TextInputEditText inputPassword, @NonNull TextInputLayout layoutEmail,
            @NonNull TextInputLayout layoutPassword, @NonNull ActionBarBinding signinTitle,
            @NonNull TextView tvForgetPass, @NonNull TextView tvLoginTitle) {
        this.rootView = rootView;
        this.buttonSignin = buttonSignin;
        this.inputEmail = inputEmail;
        this.inputPassword = inputPassword;
        this.signinTitle = signinTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
