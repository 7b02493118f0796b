/*
 * Turns staff-ID screen actions into streams of results for the MVI base view model. handleAction
 * dispatches each action. Validation and logout call their use cases, emitting a refreshing state
 * before the outcome. The load action only launches a separate coroutine and emits nothing. Error
 * exceptions go out through emitEvent rather than in the state.
 */
package com.lorvonex.se7etak.network_providers.staff_id.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.torvadex.ui.StaffIdViewState
import app.result.Resource
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.model.response.SuccessResponse
import state.CommonViewState
import com.lorvonex.core_mvi.presentation.viewmodel.MVIBaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import logout.UserLogOutUseCase
import staffid.ValidateStaffIdUseCase

class StaffIdViewModel(
    private val validateStaffIdUseCase: ValidateStaffIdUseCase,
    private val userLogOutUseCase: UserLogOutUseCase,
) : MVIBaseViewModel<StaffIdAction, StaffIdResult, StaffIdViewState>() {

    @JvmField var staffId: String? = null
    @JvmField var staffIdText: String = ""

    private val onStaffIdRequested = MutableLiveData<Unit>()

    /**
     * The collector is passed in so emissions land in the flow built by handleAction.
     */
    private suspend fun handleActionOfLogoutRemote(
        flow: kotlinx.coroutines.flow.FlowCollector<StaffIdResult>,
    ) {
        // Emitted before the suspending use-case call so progress can show while it runs.
        val viewState = CommonViewState<SuccessResponse>(isRefreshing = true)
        flow.emit(StaffIdResult.LogoutResult(viewState))
        when (val result =
            userLogOutUseCase.fetchData()) {
            is Resource.ErrorResult -> {
                // A null exception sends no event, but the non-refreshing state is still emitted
                // to clear progress.
                result.exception?.let { emitEvent(it) }
                flow.emit(StaffIdResult.LogoutResult(CommonViewState<SuccessResponse>(isRefreshing = false)))
            }
            is Resource.SuccessResult -> {
                val viewState =
                    CommonViewState(data = result.data, isSuccess = true)
                flow.emit(StaffIdResult.LogoutResult(viewState))
            }
            else -> {
                // Built from positional arguments, so their meaning follows the constructor's
                // parameter order.
                val viewState = CommonViewState<SuccessResponse>(false, true)
                flow.emit(StaffIdResult.LogoutResult(viewState))
            }
        }
    }

    /**
     * Emits a refreshing state first, then a success state only on success. On error, the event
     * is sent when there is an exception, then a non-refreshing state.
     */
    private suspend fun validateStaffId(staffId: String, flow: kotlinx.coroutines.flow.FlowCollector<StaffIdResult>) {
        val viewState = CommonViewState<FlagResponse>(isRefreshing = true)
        flow.emit(StaffIdResult.ValidateResult(viewState))
        // Any other Resource kind emits nothing, so the refreshing state stays the last one
        // emitted.
        when (val result = validateStaffIdUseCase.validateStaffId(staffId)) {
            is Resource.ErrorResult -> {
                result.exception?.let { emitEvent(it) }
                flow.emit(StaffIdResult.ValidateResult(CommonViewState<FlagResponse>(isRefreshing = false)))
            }
            is Resource.SuccessResult -> {
                val viewState =
                    CommonViewState(data = result.data, isRefreshing = false, isSuccess = true)
                flow.emit(StaffIdResult.ValidateResult(viewState))
            }
            else -> {}
        }
    }

    /**
     * The flow is cold, so the chosen handler runs again each time the result is collected.
     */
    override fun handleAction(action: StaffIdAction): Flow<StaffIdResult> = flow {
        when (action) {
            is StaffIdAction.ValidateStaffId -> {
                validateStaffId(action.staffId, this)
            }

            is StaffIdAction.ResetAction -> {
                handleActionOfLogoutRemote(this)
            }

            is StaffIdAction.LoadAction -> {
                // Launched in viewModelScope rather than inside the flow, so this branch completes
                // the flow with no emission and the call runs apart from collection.
                viewModelScope.launch {
                    prefRepo.logout()
                }
            }
        }
    }

    override fun initialState(): StaffIdViewState {
        return StaffIdViewState()
    }
}
