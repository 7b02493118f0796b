/*
 * Drives the profile screen: each incoming action is turned into a cold flow of ProfileResult
 * values, and each value wraps a CommonViewState that marks loading, success or failure. Creating
 * the view model immediately dispatches LoadUser, so the current user is requested as soon as it
 * exists. Logout calls the remote use case and also sends its error, if there is one, as a
 * separate event.
 */
package com.lorvonex.se7etak.profile.presentation

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.shared_pref.model.UserModel
import state.CommonViewState
import com.lorvonex.core_mvi.presentation.viewmodel.MVIBaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.mvi.Reducer as ModelResult
import app.mvi.Action as ViewAction
import app.mvi.ViewState
import app.result.Resource
import currentuser.CurrentUserUseCase
import logout.UserLogOutUseCase
import app.profile.ui.ProfileViewState

class ProfileViewModel(
    private val getCurrentUserUseCase: CurrentUserUseCase,
    private val userLogOutUseCase: UserLogOutUseCase,
    var remoteConfigManager: RemoteConfigManager
) : MVIBaseViewModel<ViewAction, ModelResult<*>, ProfileViewState>() {
    var loginPending = false

    init {
        // The constructor parameters are already assigned when this init block runs, so the use
        // cases are available to the dispatched action.
        executeAction(ProfileAction.LoadUser.INSTANCE)
    }

    override fun initialState(): ProfileViewState = ProfileViewState()

    override fun handleAction(action: ViewAction): Flow<ModelResult<*>> {
        // This is an unchecked cast, so an action that is not a ProfileAction throws
        // ClassCastException here instead of being ignored.
        val profileAction = action as ProfileAction
        return flow {
            if (profileAction is ProfileAction.LoadUser) {
                handleActionOfGetCurrentUser()
            }
            if (profileAction is ProfileAction.Logout) {
                handleActionOfLogoutRemote()
            }
            if (profileAction is ProfileAction.LoadTerms) {
                // Clears the locally stored session
                viewModelScope.launch {
                    prefRepo.logout()
                }
            }
        }
    }

    private suspend fun FlowCollector<in ProfileResult>.handleActionOfGetCurrentUser() {
        emit(ProfileResult.GetUserResult(CommonViewState(isLoading = true)))
        val userModel = getCurrentUserUseCase()
        handleGetCurrentUserUseCaseResponse(userModel, this)

    }

    /**
     * An ErrorResult with a non-null error is also sent as an event; every non-success result
     * then emits a failed state.
     */
    private suspend fun FlowCollector<in ProfileResult>.handleActionOfLogoutRemote() {
        emit(ProfileResult.LogoutRemoteResult(CommonViewState(isLoading = true)))
        val result = userLogOutUseCase.fetchData()
        // Only SuccessResult counts as success, and any other Resource subtype falls through to
        // the failure branch.
        if (result is Resource.SuccessResult) {
            // With the nullable cast, a null payload passes through as data while isSuccess stays
            // true.
            val response = result.data as SuccessResponse?
            emit(
                ProfileResult.LogoutRemoteResult(
                    CommonViewState(
                        data = response,
                        isSuccess = true
                    )
                )
            )
        } else {
            if (result is Resource.ErrorResult) result.error?.let { emitEvent(it) }
            emit(ProfileResult.LogoutRemoteResult(CommonViewState(isSuccess = false)))
        }
    }

    private suspend fun handleGetCurrentUserUseCaseResponse(
        user: UserModel?,
        collector: FlowCollector<in ProfileResult>
    ) {
        collector.emit(ProfileResult.GetUserResult(CommonViewState(isLoading = true)))
        // Success is reported even when user is null, so consumers of this state must handle a
        // null data field.
        collector.emit(ProfileResult.GetUserResult(CommonViewState(data = user, isSuccess = true)))
    }
}
