/*
 * Click handler with two modes. Mode 0 clears the medical card photo: it empties and hides the
 * chosen image and its cancel icon, shows the upload view again, drops medicalCardImage from the
 * form payload and revalidates the form. Any other mode opens the fragment's file picker for one
 * single-selection attachment, with 4 as the second argument.
 */
package app.approvals.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseFilePickerFragment;
import com.lorvonex.core.base.SelectionType;
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestFragmentV2;
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestViewModel;

import app.ui.binding2.FormInputBinding;

public final class ReceiptClearClickListener implements View.OnClickListener {
    public final ApprovalsOrReimbursementRequestFragmentV2 fragment;
    // Selects which button this listener serves.
    public final int mode;

    public ReceiptClearClickListener(ApprovalsOrReimbursementRequestFragmentV2 approvalsOrReimbursementRequestFragmentV2, int mode) {
        this.mode = mode;
        this.fragment = approvalsOrReimbursementRequestFragmentV2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    ApprovalsOrReimbursementRequestFragmentV2 approvalsOrReimbursementRequestFragmentV2 = this.fragment;
                    // Only this first read of binding is null-checked. A null binding reaches
                    // throw null, which raises a NullPointerException before any view is touched.
                    ViewBinding binding = approvalsOrReimbursementRequestFragmentV2.binding;
                    if (binding != null) {
                        ((FormInputBinding) binding).uploadMedicalCardLayout.firstChosenImage.setImageURI(null);
                        ((FormInputBinding) approvalsOrReimbursementRequestFragmentV2.binding).uploadMedicalCardLayout.firstChosenImage.setVisibility(View.GONE);
                        ((FormInputBinding) approvalsOrReimbursementRequestFragmentV2.binding).uploadMedicalCardLayout.firstCancelIcon.setVisibility(View.GONE);
                        ((FormInputBinding) approvalsOrReimbursementRequestFragmentV2.binding).uploadMedicalCardLayout.uploadPhotoView.setVisibility(View.VISIBLE);
                        ((ApprovalsOrReimbursementRequestViewModel) approvalsOrReimbursementRequestFragmentV2.getViewModel()).formState.medicalCardImage = null;
                        // Validation runs after medicalCardImage is nulled, so the form is checked
                        // without the photo.
                        approvalsOrReimbursementRequestFragmentV2.validateForm();
                        return;
                    }
                    throw null;
                }
            default:
                {
                    BaseFilePickerFragment picker = this.fragment;
                    // 4 is passed here; the other listeners of this form use 1, 2 and 3.
                    picker.getAttachment(SelectionType.SINGLE_SELECTION, 4);
                    return;
                }
        }
    }
}
