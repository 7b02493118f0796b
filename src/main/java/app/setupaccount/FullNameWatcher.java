/*
 * Keeps the view model's user full name in step with the edited text. The text is validated with
 * the FREE type and stored only when it also has at least three characters; otherwise null is
 * stored.
 */
package app.setupaccount;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.setup_account.SetupAccountFragment;
import com.lorvonex.se7etak.setup_account.SetupAccountViewModel;

import kotlin.Pair;

public final class FullNameWatcher implements TextWatcher {

    public final SetupAccountFragment fragment;

    @Override
    public void afterTextChanged(Editable s) {
        String fullName = String.valueOf(s);
        Pair pair = ValidationUtil.validate(fullName, ValidationUtil.ValidationType.FREE);
        SetupAccountViewModel model;
        // Length counts every character, spaces included, so "Al" gives null even if validation
        // passes, while "Ali" is stored only if validation's first value is true.
        if (fullName.length() >= 3 && (Boolean) pair.getFirst()) {
            model = (SetupAccountViewModel) this.fragment.getViewModel();
        } else {
            model = (SetupAccountViewModel) this.fragment.getViewModel();
            fullName = null;
        }
        model.getUser().setFullName(fullName);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public FullNameWatcher(SetupAccountFragment fragment) {
        this.fragment = fragment;
    }
}
