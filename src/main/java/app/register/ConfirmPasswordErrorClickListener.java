/*
 * Click handler that asks the RegisterFragment it holds to toggle password visibility; the
 * confirm-password watcher attaches it to the form field's error icon.
 */
package app.register;

import android.view.View;

import com.lorvonex.se7etak.auth.presentation.view.register.RegisterFragment;

public final class ConfirmPasswordErrorClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public ConfirmPasswordErrorClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.togglePasswordVisibility();
    }
}
