/*
 * Each outcome of the e-mail check builds the next ValidateEmailViewState by calling its copy with
 * the previous state, passing its own value and null where the other outcomes pass theirs.
 */
package com.lorvonex.se7etak.validate_email.presentaion

import app.mvi.Reducer
import app.mvi.ViewState
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.requests.approval_or_reimbursement.domain.model.EmailValidationState
import state.CommonViewState
import validate.email.ValidateEmailViewState

/**
 * Outcomes of the e-mail check; each one replaces its own part of the last state.
 */
sealed class ValidateEmailResult : Reducer<ValidateEmailViewState> {
    class GetUserResult(val userState: CommonViewState<UserModel?>) : ValidateEmailResult() {
        /**
         * Generic arguments are erased at runtime, so this cast from a nullable-user state never
         * fails, and a null user still reaches the view state.
         */
        @Suppress("UNCHECKED_CAST")
        override fun reduce(defaultState: ViewState, oldState: ViewState): ViewState =
            ValidateEmailViewState.copy(oldState as ValidateEmailViewState, false, null,
                userState as CommonViewState<UserModel>, null, 11)
    }

    class ValidateResult(val validateState: CommonViewState<FlagResponse>) : ValidateEmailResult() {
        /**
         * oldState must be a ValidateEmailViewState; any other ViewState throws ClassCastException
         * here, as in the other two results.
         */
        override fun reduce(defaultState: ViewState, oldState: ViewState): ViewState =
            ValidateEmailViewState.copy(oldState as ValidateEmailViewState, false, validateState, null, null, 13)
    }

    class ApprovalRequestResult(val validationState: EmailValidationState) : ValidateEmailResult() {
        override fun reduce(defaultState: ViewState, oldState: ViewState): ViewState =
            ValidateEmailViewState.copy(oldState as ValidateEmailViewState, false, null, null, validationState, 7)
    }
}
