/*
 * Updates the subscribe form when the passport-id field changes. Each edit first calls
 * sendFillPatientForm for the fragment. It then stores the trimmed text as the view model's
 * passportId, or null if the field is blank, and revalidates the inputs.
 */
package app.navigation2;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvonex.se7etak.psp.presentation.view.SubscribeToProgramFragment;
import com.google.android.material.textfield.TextInputEditText;

import app.common.TextInputUtils;
import app.ui.binding2.FragmentSubscribeToProgramBinding;

public final class PassportIdWatcher implements TextWatcher {
    public final SubscribeToProgramFragment fragment;

    public PassportIdWatcher(SubscribeToProgramFragment fragment) { this.fragment = fragment; }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Called on every edit, before the view model value changes.
        SubscribeToProgramFragment.Companion.sendFillPatientForm(fragment);
        FragmentSubscribeToProgramBinding binding = (FragmentSubscribeToProgramBinding) fragment.binding;
        TextInputEditText editText = binding.layoutPassportId.editText;
        // Blank input is stored as null, not as an empty string, so validation treats the field as
        // having no value.
        fragment.getViewModel().passportId = TextInputUtils.isBlank(editText) ? null : TextInputUtils.trimmedText((TextInputEditText) binding.layoutPassportId.editText);
        // Validation follows the assignment, so it checks the new passportId.
        fragment.getViewModel().validateInputs();
    }
}
