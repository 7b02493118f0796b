/*
 * A TextWatcher tied to one RegisterFragment. Of its three callbacks only afterTextChanged acts,
 * and it hands off to the fragment's updateSubmitButton.
 */
package register;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvonex.se7etak.auth.presentation.view.register.RegisterFragment;

/**
 * Re-evaluates the register form's submit button after each edit of the name field.
 */
public final class NameTextWatcher implements TextWatcher {
    public final RegisterFragment fragment;

    public NameTextWatcher(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Left empty, since the button depends only on the finished text and there is nothing to do
     * before or during an edit.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateSubmitButton();
    }
}
