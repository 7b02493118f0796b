/*
 * Asks the lab test request details fragment to refresh its button state whenever the watched
 * field's text changes.
 */
package app.labrequest.navigation;

import androidx.annotation.NonNull;

import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestDetailsFragment;

public final class LabTestRequestDetailsTextWatcher implements android.text.TextWatcher {

    @NonNull
    public final LabTestRequestDetailsFragment fragment;

    public LabTestRequestDetailsTextWatcher(LabTestRequestDetailsFragment labTestRequestDetailsFragment) {
        this.fragment = labTestRequestDetailsFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs on each typed, pasted or deleted change once the new text is in place; the before
        // and after hooks are left empty.
        this.fragment.updateButtonState();
    }

    @Override
    public void afterTextChanged(android.text.Editable editable) {
    }
}
