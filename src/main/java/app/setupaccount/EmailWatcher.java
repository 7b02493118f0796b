/*
 * Keeps the view model's user email in step with the email field. After each edit the field's text
 * is validated as an email. The user's email is then set to the trimmed text when it passes, or to
 * null when it fails, so a non-null value means the last edit was valid.
 */
package app.setupaccount;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.setup_account.SetupAccountFragment;
import com.lorvonex.se7etak.setup_account.SetupAccountViewModel;


public final class EmailWatcher implements TextWatcher {

    public final SetupAccountFragment fragment;

    @Override
    public void afterTextChanged(Editable s) {
        SetupAccountViewModel model;
        String email;
        // The check reads the field through the fragment's binding rather than the Editable
        // argument, and it runs on the untrimmed text while the stored value is trimmed.
        if ((Boolean) ValidationUtil.validate(String.valueOf(((EditFormBinding) this.fragment.binding).etEmail.getText()),
                ValidationUtil.ValidationType.EMAIL).getFirst()) {
            model = (SetupAccountViewModel) this.fragment.getViewModel();
            EditText etEmail = ((EditFormBinding) this.fragment.binding).etEmail;
            // trim() drops leading and trailing characters up to ' '
            email = etEmail.getText().toString().trim();
        } else {
            model = (SetupAccountViewModel) this.fragment.getViewModel();
            email = null;
        }
        model.getUser().setEmail(email);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public EmailWatcher(SetupAccountFragment fragment) {
        this.fragment = fragment;
    }
}
