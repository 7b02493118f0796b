/*
 * Keeps the subscribe form's view model in step with the hospital-name field. After each edit it
 * stores the trimmed text in relationCode, or null when the field is blank, and then revalidates
 * the inputs.
 */
package app.navigation2;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvonex.se7etak.psp.presentation.view.SubscribeToProgramFragment;
import com.google.android.material.textfield.TextInputEditText;

import app.common.TextInputUtils;
import app.ui.binding2.FragmentSubscribeToProgramBinding;

public final class HospitalNameWatcher implements TextWatcher {
    public final SubscribeToProgramFragment fragment;

    public HospitalNameWatcher(SubscribeToProgramFragment fragment) { this.fragment = fragment; }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        FragmentSubscribeToProgramBinding binding = (FragmentSubscribeToProgramBinding) fragment.binding;
        TextInputEditText editText = binding.layoutHospitalName.editText;
        // Blank text becomes null rather than an empty string, so validation sees the field as
        // having no value.
        fragment.getViewModel().relationCode = TextInputUtils.isBlank(editText) ? null : TextInputUtils.trimmedText((TextInputEditText) binding.layoutHospitalName.editText);
        // Runs after the assignment, so validation sees the value just stored.
        fragment.getViewModel().validateInputs();
    }
}
