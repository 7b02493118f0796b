/*
 * Declares the injection entry point that the generated component must offer for the approval
 * request fragment.
 */
package app.approvals.ui;

import com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation.ApprovalsOrReimbursementRequestFragmentV2;

public interface ApprovalRequestFragmentInjector {
    void inject(ApprovalsOrReimbursementRequestFragmentV2 requestFragment);
}
