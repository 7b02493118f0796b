/*
 * Click handler shared by two buttons of the request form. Mode 0 opens the fragment's file picker
 * for one single-selection attachment, with 2 as the second argument. Any other mode logs an event
 * named after the request type and then sends the Start event to the view model.
 */
package app.approvals.ui;

import android.view.View;

import androidx.core.os.BundleKt;

import com.lorvonex.core.base.BaseFilePickerFragment;
import com.lorvonex.core.base.SelectionType;
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalRequestEvent;
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestFragmentV2;
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestViewModel;

public final class ApprovalUploadClickListener implements View.OnClickListener {
    public final ApprovalsOrReimbursementRequestFragmentV2 fragment;
    // Selects which button this listener serves.
    public final int mode;

    public ApprovalUploadClickListener(ApprovalsOrReimbursementRequestFragmentV2 approvalsOrReimbursementRequestFragmentV2, int mode) {
        this.mode = mode;
        this.fragment = approvalsOrReimbursementRequestFragmentV2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    BaseFilePickerFragment picker = this.fragment;
                    // This listener passes 2, where the other picker listeners of this form pass
                    // 1, 3 or 4.
                    picker.getAttachment(SelectionType.SINGLE_SELECTION, 2);
                    return;
                }
            default:
                {
                    ApprovalsOrReimbursementRequestFragmentV2 approvalsOrReimbursementRequestFragmentV2 = this.fragment;

                    // Request type id 1 logs approval_request_upload; every other id, such as 2,
                    // logs reimbursement_request_upload. Both events carry an empty bundle.
                    if (approvalsOrReimbursementRequestFragmentV2.getArgs().requestTypeId == 1) {
                        approvalsOrReimbursementRequestFragmentV2.logEvent("approval_request_upload", BundleKt.bundleOf());
                    } else {
                        approvalsOrReimbursementRequestFragmentV2.logEvent("reimbursement_request_upload", BundleKt.bundleOf());
                    }
                    ((ApprovalsOrReimbursementRequestViewModel) approvalsOrReimbursementRequestFragmentV2.getViewModel()).executeAction(ApprovalRequestEvent.Start.INSTANCE);
                    return;
                }
        }
    }
}
