package usecase

import app.tpa.data.TpaEhrRepository
import approval.ApprovalOrReimbursementPayload
import com.lorvonex.se7etak.requests.approval_or_reimbursement.data.remote.submitApprovalRequest

/**
 * Sends a TPA approval or reimbursement request, with its photos, in the member's name
 * (ApprovalsOrReimbursementRequestViewModel).
 */
class SubmitApprovalRequestUseCase(val repository: TpaEhrRepository) {
    suspend operator fun invoke(payload: ApprovalOrReimbursementPayload) = submitApprovalRequest(payload, repository)
}
