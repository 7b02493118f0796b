/*
 * Click handler that asks the fragment's file picker for one attachment in single-selection mode.
 * Mode 0 passes 1 as the picker's second argument, and every other mode passes 3.
 */
package app.approvals.ui;

import android.view.View;

import com.lorvonex.core.base.BaseFilePickerFragment;
import com.lorvonex.core.base.SelectionType;
import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestFragmentV2;

public final class ApprovalAttachmentClickListener implements View.OnClickListener {
    public final ApprovalsOrReimbursementRequestFragmentV2 fragment;
    // Selects which button this listener serves.
    public final int mode;

    public ApprovalAttachmentClickListener(ApprovalsOrReimbursementRequestFragmentV2 approvalsOrReimbursementRequestFragmentV2, int mode) {
        this.mode = mode;
        this.fragment = approvalsOrReimbursementRequestFragmentV2;
    }

    @Override
    public final void onClick(View view) {
        // Both branches request single selection; only the numeric argument differs.
        SelectionType type = SelectionType.SINGLE_SELECTION;
        switch (this.mode) {
            case 0:
                {
                    // The fragment is called through its BaseFilePickerFragment type, which is
                    // where getAttachment is reached.
                    BaseFilePickerFragment picker = this.fragment;
                    picker.getAttachment(type, 1);
                    return;
                }
            // Any mode other than 0, including negative values, lands here and passes 3.
            default:
                {
                    BaseFilePickerFragment picker = this.fragment;
                    picker.getAttachment(type, 3);
                    return;
                }
        }
    }
}
