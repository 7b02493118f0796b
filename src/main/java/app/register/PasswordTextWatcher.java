/*
 * Validates the password pair after every edit. A mismatch reported by the fragment puts an error
 * message and a visibility-toggling error icon on the form's nameLayout; a match removes the
 * error. Either way it finishes by letting the fragment update the submit button.
 */
package app.register;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.auth.presentation.view.register.RegisterFragment;

import app.ui.binding2.FormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordTextWatcher implements TextWatcher {
    public final RegisterFragment fragment;

    public PasswordTextWatcher(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!this.fragment.arePasswordsMatching()) {
            RegisterFragment registerFragment = this.fragment;
            ViewBinding formBinding = registerFragment.binding;
            // Throws if the fragment's binding is null, so the watcher must be removed before the
            // binding is cleared.
            Intrinsics.checkNotNull(formBinding);
            ((FormBinding) formBinding).nameLayout.setError(fragment.getString(R.string.password_fields_dont_match));
            ViewBinding formBinding2 = registerFragment.binding;
            Intrinsics.checkNotNull(formBinding2);
            ((FormBinding) formBinding2).nameLayout.setErrorIconOnClickListener(new PasswordErrorClickListener(this.fragment));
        } else {
            ViewBinding formBinding3 = this.fragment.binding;
            Intrinsics.checkNotNull(formBinding3);
            ((FormBinding) formBinding3).nameLayout.setError(null);
        }
        // Called after both branches, so the submit button reflects the current match state.
        this.fragment.updateSubmitButton();
    }
}
