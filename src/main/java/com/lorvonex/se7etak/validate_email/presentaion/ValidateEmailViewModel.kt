/*
 * Turns each screen action into a flow of results that the base class reduces into a
 * ValidateEmailViewState, with one-off errors sent separately through emitEvent. Creating the view
 * model dispatches Cancel, which fetches the current user and emits a loading state followed by a
 * success state. Initial reads checkedUser to choose whether to ask for an email, ask for
 * confirmation or report the email as valid. ValidateEmail calls the repository, and when the
 * email is accepted it updates checkedUser and stores it in the session. checkedUser is the shared
 * state here: Initial reads it and ValidateEmail changes it.
 */
package com.lorvonex.se7etak.validate_email.presentaion

import app.session.UserSession
import com.lorvonex.core.shared_pref.model.UserModel
import state.CommonViewState
import com.lorvonex.core_mvi.presentation.viewmodel.MVIBaseViewModel
import com.lorvonex.se7etak.requests.approval_or_reimbursement.domain.model.EmailValidationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.mvi.Action as ViewAction
import app.mvi.Reducer as ModelResult
import app.result.Resource
import com.lorvonex.se7etak.validate_email.data.ValidateEmailRepoImpl
import currentuser.CurrentUserUseCase
import errors.ApiError
import validate.email.ValidateEmailViewState

class ValidateEmailViewModel(
    private val getCurrentUserUseCase: CurrentUserUseCase,
    private val setCurrentUserUseCase: UserSession,
    private val validateEmailUseCase: ValidateEmailRepoImpl
) : MVIBaseViewModel<ViewAction, ModelResult<*>, ValidateEmailViewState>() {
    /** The user being checked (BaseViewModel.currentUser reads the stored one). */
    var checkedUser: UserModel? = null
    var validationState: EmailValidationState? = null

    init {
        // Dispatching Cancel at construction starts the current-user lookup, because Cancel is the
        // action routed to handleActionOfGetCurrentUser.
        executeAction(ValidateEmailAction.Cancel)
    }

    override fun initialState(): ValidateEmailViewState = ValidateEmailViewState()

    override fun handleAction(action: ViewAction): Flow<ModelResult<*>> {
        // Only ValidateEmailAction values are handled; any other ViewAction fails this cast with a
        // ClassCastException before the flow is built.
        val actionValue = (action as ValidateEmailAction)
        return flow {
            when (actionValue) {
                is ValidateEmailAction.Cancel -> {
                    handleActionOfGetCurrentUser(this)
                }
                is ValidateEmailAction.ValidateEmail -> {
                    validateEmail(this, actionValue.mail)
                }
                is ValidateEmailAction.Retry -> {
                    // Retry sends the state back to FirstInit instead of repeating the request.
                    emit(ValidateEmailResult.ApprovalRequestResult(EmailValidationState.FirstInit))
                }
                is ValidateEmailAction.Dismiss -> {
                    emit(
                        ValidateEmailResult.ValidateResult(
                            CommonViewState(isFinished = true)
                        )
                    )
                }
                is ValidateEmailAction.Initial -> {
                    // A null checkedUser makes the email null as well, so a missing user also
                    // leads to AddRequiredEmail.
                    if(checkedUser?.email.isNullOrBlank()){
                        emit(ValidateEmailResult.ApprovalRequestResult(EmailValidationState.AddRequiredEmail))
                    }else{
                        // In this branch the email is non-blank, so checkedUser cannot be null. An
                        // email whose isValidEmail is false asks for confirmation, and an email
                        // already marked valid gives ValidEmail.
                        if(checkedUser != null && !checkedUser!!.isValidEmail){
                            emit(
                                ValidateEmailResult.ApprovalRequestResult(
                                    EmailValidationState.ConfirmEmail
                                )
                            )
                        }else{
                            emit(ValidateEmailResult.ApprovalRequestResult(
                                EmailValidationState.ValidEmail
                            ))
                        }

                    }
                }
            }
        }
    }

    private suspend fun handleActionOfGetCurrentUser(flow: FlowCollector<ValidateEmailResult>) {
        flow.emit(ValidateEmailResult.GetUserResult(CommonViewState(isLoading = true)))
        // The lookup's result, which may be null, goes straight to the response handler.
        val value = getCurrentUserUseCase()
        handleGetCurrentUserUseCaseResponse(value, flow)
    }

    private suspend fun validateEmail(flow: FlowCollector<ValidateEmailResult>, email: String?) {
        flow.emit(ValidateEmailResult.ValidateResult(CommonViewState(isLoading = true)))
        // The repository receives a map with one key, "Email"; a null address is sent as an empty
        // string.
        val response = validateEmailUseCase.validateEmail(hashMapOf("Email" to (email ?: "")))
        when (response) {
            is Resource.SuccessResult -> {
                if (!response.value.flag) {
                    // The code and errors of a success result carry nothing (200, no list), so the
                    // rejection ends the loading state and is sent as an error event with no message.
                    flow.emit(ValidateEmailResult.ValidateResult(CommonViewState()))
                    emitEvent(ApiError.Error(null, response.code))
                } else {
                    // The user is changed in place only when checkedUser is set, and it then holds
                    // the address that was just accepted.
                    checkedUser?.let {
                        it.email = email
                        it.isValidEmail = true
                    }
                    // persist the updated user
                    checkedUser?.let { user ->
                        setCurrentUserUseCase.userModel = user
                    }
                    // The repository's response value becomes the state's data, so the screen can
                    // read it on success.
                    flow.emit(
                        ValidateEmailResult.ValidateResult(
                            CommonViewState(
                                data = response.value,
                                isSuccess = true
                            )
                        )
                    )
                }
            }
            is Resource.ErrorResult -> {
                // The error goes out as an event (the screen maps 401, 429, 500 and messages); a null
                // error emits nothing, leaving loading as the last state sent.
                response.error?.let { exception ->
                    emitEvent(exception)
                }
            }
        }
    }

    /**
     * Reports a user that has already been fetched. A null user is still emitted as a success
     * whose data is null.
     */
    suspend fun handleGetCurrentUserUseCaseResponse(
        it: UserModel?,
        flow: FlowCollector<ValidateEmailResult>
    ) {
        try {
            // The caller has already sent a loading state, so the Cancel path emits loading twice
            // before the success state.
            flow.emit(
                ValidateEmailResult.GetUserResult(
                    CommonViewState(
                        isLoading = true
                    )
                )
            )
            flow.emit(
                ValidateEmailResult.GetUserResult(
                    CommonViewState(
                        data = it,
                        isSuccess = true
                    )
                )
            )
        } catch (it: Throwable) {
            // Any throwable raised while emitting is wrapped in an Exception and emitted as a
            // failed GetUserResult.
            flow.emit(
                ValidateEmailResult.GetUserResult(
                    CommonViewState(
                        isSuccess = false,
                        error = Exception(it)
                    )
                )
            )
        }
    }
}
