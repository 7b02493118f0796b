/*
 * Keeps the view model's request notes in step with the notes input field and revalidates the form
 * after every edit. Only afterTextChanged does any work, and it reads the field through the
 * fragment's binding rather than from the Editable it is passed.
 */
package app.approvals.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestFragmentV2;
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestViewModel;

import app.ui.binding2.FormInputBinding;

import kotlin.text.StringsKt;

public final class NotesTextWatcher implements TextWatcher {

    public final ApprovalsOrReimbursementRequestFragmentV2 fragment;

    /**
     * For example, input "  note " stores "note", while input "   " stores null, so the view model
     * never holds whitespace-only notes.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // Blank notes are stored as null, otherwise the trimmed text is kept
        if (StringsKt.trim(String.valueOf(((FormInputBinding) fragment.binding).inputField.getText())).toString().length() == 0) {
            ((ApprovalsOrReimbursementRequestViewModel) fragment.getViewModel()).formState.requestNotes = null;
        } else {
            ((ApprovalsOrReimbursementRequestViewModel) fragment.getViewModel()).formState.requestNotes = StringsKt.trim(String.valueOf(((FormInputBinding) fragment.binding).inputField.getText())).toString();
        }
        // Runs after the form state is updated in both branches, so validation always sees the
        // notes value just stored.
        fragment.validateForm();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    public NotesTextWatcher(ApprovalsOrReimbursementRequestFragmentV2 listener) {
        this.fragment = listener;
    }
}
