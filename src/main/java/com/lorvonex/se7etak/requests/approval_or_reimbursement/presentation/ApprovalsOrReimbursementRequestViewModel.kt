/*
 * Drives an approval or reimbursement request form: the UI fills the shared formState, then sends
 * events that handleAction turns into a flow of actions. Start submits formState through the use
 * case, emitting a loading state first and then the result. Retry does not submit; it only emits
 * whether the form is valid for the chosen request type. isFormValid holds the checks both types
 * share, and the reimbursement branch adds one more.
 */
package com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation

import approval.ApprovalOrReimbursementPayload
import app.approvals.ui.ApprovalRequestViewState
import com.lorvonex.core.utils.ValidationUtil
import state.CommonViewState
import com.lorvonex.core_mvi.presentation.viewmodel.MVIBaseViewModel
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.result.Resource
import usecase.SubmitApprovalRequestUseCase

class ApprovalsOrReimbursementRequestViewModel(
    private val submitApprovalRequestUseCase: SubmitApprovalRequestUseCase,
) : MVIBaseViewModel<ApprovalRequestEvent, ApprovalRequestAction, ApprovalRequestViewState>() {

    /**
     * Mutable payload shared with the UI; the same instance is checked by isFormValid and passed
     * to the use case, so edits made before an event are what get validated or sent.
     */
    @JvmField val formState = ApprovalOrReimbursementPayload()
    @JvmField var firstRxFile: File? = null
    @JvmField var secondRxFile: File? = null

    override fun initialState() = ApprovalRequestViewState()
    /**
     * Each call returns a cold flow, so nothing runs until it is collected, and every branch emits
     * from inside that one flow builder.
     */
    override fun handleAction(action: ApprovalRequestEvent): Flow<ApprovalRequestAction> {
        return flow {
            when (action) {
                is ApprovalRequestEvent.Start -> submitApprovalRequest()

                is ApprovalRequestEvent.Retry ->
                    // Request type 1 is an approval, 2 a reimbursement that also needs the request file
                    when (formState.requestTypeId) {
                        1 ->
                            emit(
                                ApprovalRequestAction.IsApprovalRequestValid(
                                    CommonViewState(isSuccess = true, data = isFormValid())
                                )
                            )

                        // A reimbursement adds a receiptImage check on top of the shared rules, so
                        // a form that is otherwise complete but has no receiptImage yields data =
                        // false while isSuccess stays true.
                        2 ->
                            emit(
                                ApprovalRequestAction.IsApprovalRequestValid(
                                    CommonViewState(
                                        isSuccess = true,
                                        data = isFormValid() && formState.receiptImage != null
                                    )
                                )

                                )

                        else -> {
                            // A null or unknown requestTypeId emits a CommonViewState built with
                            // no arguments, so no data value is set by this branch.
                            emit(
                                ApprovalRequestAction.IsApprovalRequestValid(
                                    CommonViewState()
                                )
                            )
                        }
                    }
            }
        }
    }

    /**
     * Written as an extension on the flow collector so it can emit straight into the flow built by
     * handleAction.
     */
    suspend private fun FlowCollector<ApprovalRequestAction>.submitApprovalRequest() {
        // Loading is emitted before the suspending use case call so the UI can react while the
        // request is in flight.
        emit(ApprovalRequestAction.SubmitApprovalRequest(CommonViewState(isLoading = true)))
        when (val result = submitApprovalRequestUseCase(formState)) {
            is Resource.SuccessResult -> {
                emit(
                    ApprovalRequestAction.SubmitApprovalRequest(
                        CommonViewState(
                            isSuccess = true,
                            data = result.data
                        )
                    )
                )
            }

            is Resource.ErrorResult -> {
                // On failure no further SubmitApprovalRequest action is emitted, so the last one
                // sent stays the loading state. A null error leads to nothing being emitted or
                // passed on.
                result.error?.let { emitEvent(it) }
            }
        }
    }

    private fun isFormValid(): Boolean {
        val isRequestTypeSet = formState.requestTypeId != null
        val isInsuranceCardFileSet = formState.medicalCardImage != null
        val isRxReportFileSet = formState.rxImages.isNotEmpty()
        // The subject is required: a null subject fails outright, and otherwise the first element
        // of the validation result decides.
        val isValidRequestSubject =
            formState.requestSubject?.let {
                ValidationUtil.validate(it, ValidationUtil.ValidationType.REQUIRED).first
            } ?: false
        // Notes are optional: null passes, and a present value is checked only with the FREE rule.
        val isValidRequestNotes =
            formState.requestNotes?.let {
                ValidationUtil.validate(it, ValidationUtil.ValidationType.FREE).first
            } ?: true

        return isRequestTypeSet && isInsuranceCardFileSet && isRxReportFileSet && isValidRequestSubject && isValidRequestNotes
    }
}
