/*
 * Keeps the view model's form payload in step with the request subject field. After each edit, it
 * stores the field's text as requestSubject, or null when the text is blank after trimming, and
 * then calls the fragment's validateForm. The other two TextWatcher callbacks do nothing.
 */
package app.approvals.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import approval.ApprovalOrReimbursementPayload;

import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestFragmentV2;
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestViewModel;

import app.ui.binding2.FormInputBinding;

import kotlin.text.StringsKt;

public final class ApprovalSubjectTextWatcher implements TextWatcher {

    public final ApprovalsOrReimbursementRequestFragmentV2 fragment;

    public ApprovalSubjectTextWatcher(ApprovalsOrReimbursementRequestFragmentV2 approvalsOrReimbursementRequestFragmentV2) {
        this.fragment = approvalsOrReimbursementRequestFragmentV2;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The fragment's binding must be set while this watcher is attached; if it is null, the
        // method ends in throw null, which raises a NullPointerException.
        ViewBinding viewBinding = this.fragment.binding;
        if (viewBinding != null) {
            AppCompatEditText appCompatEditText = ((FormInputBinding) viewBinding).requestSubject.editText;
            ApprovalOrReimbursementPayload payload;
            String subject;
            // A blank subject is stored as null.
            if (StringsKt.trim(String.valueOf(appCompatEditText.getText())).toString().length() == 0) {
                payload = ((ApprovalsOrReimbursementRequestViewModel) this.fragment.getViewModel()).formState;
                subject = null;
            } else {
                payload = ((ApprovalsOrReimbursementRequestViewModel) this.fragment.getViewModel()).formState;
                ViewBinding viewBinding2 = this.fragment.binding;
                if (viewBinding2 != null) {
                    // The untrimmed text is stored, so " flu " is saved with its spaces, while "
                    // " becomes null.
                    subject = String.valueOf(((FormInputBinding) viewBinding2).requestSubject.editText.getText());
                } else {
                    throw null;
                }
            }
            payload.requestSubject = subject;

            // Validation runs after the payload is updated, so it sees the new subject.
            this.fragment.validateForm();
        } else {
            throw null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
