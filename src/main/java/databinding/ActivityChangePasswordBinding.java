/*
 * Keeps the change-password screen's root, its submit button, the three password fields and the
 * action bar header. The constructor also takes three input layouts and three title texts but does
 * not store them, so this binding gives no access to them.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of res/layout/activity_change_password.xml (ChangePasswordActivity looks its views up). */
public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * The field is private and the root is reached through getRoot, which returns it typed only as
     * View.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextInputEditText etConfirmNewPassword;
    @NonNull
    public final TextInputEditText etCurrentPassword;
    @NonNull
    public final TextInputEditText etNewPassword;
    @NonNull
    public final ActionBarBinding header;

    /**
     * etConfirmNewPassword comes before etCurrentPassword and etNewPassword, and all three share
     * one type. Swapping any two when calling positionally would compile and wire the wrong
     * fields.
     */
    public ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton submitButton,
            @NonNull TextInputEditText etConfirmNewPassword, @NonNull TextInputEditText etCurrentPassword,
            @NonNull TextInputEditText etNewPassword, @NonNull ActionBarBinding header,
            @NonNull TextInputLayout ilConfirmNewPassword, @NonNull TextInputLayout ilCurrentPassword,
            @NonNull TextInputLayout ilNewPassword, @NonNull TextView tvConfirmNewPasswordTitle,
            @NonNull TextView tvCurrentPasswordTitle, @NonNull TextView tvNewPasswordTitle) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.etConfirmNewPassword = etConfirmNewPassword;
        this.etCurrentPassword = etCurrentPassword;
        this.etNewPassword = etNewPassword;
        this.header = header;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
