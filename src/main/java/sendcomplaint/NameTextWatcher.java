/*
 * Keeps the name field of the complaint form in step with the view model. Each edit is copied into
 * the form state, then the fragment validates the whole form again. Finally the name layout's
 * error is shown or cleared.
 */
package sendcomplaint;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvonex.core.utils.ValidationUtil;
import com.lorvonex.se7etak.send_complaint.presentation.view.SendComplaintDetailsFragment;
import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel;

import complaint.model.ComplaintUiInputs;
import kotlin.Pair;

public final class NameTextWatcher implements TextWatcher {

    public final SendComplaintDetailsFragment fragment;

    public final ContactFormBinding binding;

    /**
     * The before and during callbacks are empty, and only the after callback responds to edits.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public NameTextWatcher(SendComplaintDetailsFragment sendComplaintDetailsFragment, ContactFormBinding contactFormBinding) {
        this.fragment = sendComplaintDetailsFragment;
        this.binding = contactFormBinding;
    }

    /**
     * The text goes into the first argument slot of ComplaintUiInputs.copy, and every other slot
     * gets null.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        ((ComplaintsDetailsViewModel) this.fragment.getViewModel()).setFormState(ComplaintUiInputs.copy(((ComplaintsDetailsViewModel) this.fragment.getViewModel()).getFormState(), String.valueOf(editable), null, null, null, null, null, 62));
        // Ordered after the state update so the form-wide validation reads the edited name.
        SendComplaintDetailsFragment.validateInputs(this.fragment);
        Pair<Boolean, Integer> validation = ValidationUtil.validate(String.valueOf(editable), ValidationUtil.ValidationType.NAME);
        // An invalid name turns the pair's second value, a string resource id, into the error on
        // the name layout. A valid name sets the error to null.
        if (!validation.getFirst().booleanValue()) {
            this.binding.nameInputLayout.setError(this.fragment.getString(validation.getSecond().intValue()));
        } else {
            this.binding.nameInputLayout.setError((CharSequence) null);
        }
    }
}
