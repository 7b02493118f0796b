/*
 * Keeps the required free-text field of the complaint form in step with the view model. After each
 * change it saves the text into the form state and runs the fragment's form-wide validation. It
 * then updates the error on that field's layout.
 */
package sendcomplaint;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.send_complaint.presentation.view.SendComplaintDetailsFragment;
import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel;

import complaint.model.ComplaintUiInputs;
import kotlin.Pair;

public final class RequiredTextWatcher implements TextWatcher {

    public final SendComplaintDetailsFragment fragment;

    public final ContactFormBinding binding;

    /**
     * Nothing happens before or during an edit. The work is done in afterTextChanged alone.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public RequiredTextWatcher(SendComplaintDetailsFragment sendComplaintDetailsFragment, ContactFormBinding contactFormBinding) {
        this.fragment = sendComplaintDetailsFragment;
        this.binding = contactFormBinding;
    }

    /**
     * The text fills the fifth argument slot of the copy, and the other slots receive null.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        ((ComplaintsDetailsViewModel) this.fragment.getViewModel()).setFormState(ComplaintUiInputs.copy(((ComplaintsDetailsViewModel) this.fragment.getViewModel()).getFormState(), null, null, null, null, String.valueOf(editable), null, 47));
        // Runs second so the form-wide check works on the text just stored.
        SendComplaintDetailsFragment.validateInputs(this.fragment);
        Pair<Boolean, Integer> validation = ValidationUtil.validate(String.valueOf(editable), ValidationUtil.ValidationType.REQUIRED);
        // A failed REQUIRED check shows the message behind the returned resource id on the
        // required layout. A passing check removes the error with null.
        if (!validation.getFirst().booleanValue()) {
            this.binding.requiredInputLayout.setError(this.fragment.getString(validation.getSecond().intValue()));
        } else {
            this.binding.requiredInputLayout.setError((CharSequence) null);
        }
    }
}
