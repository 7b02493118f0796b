/*
 * Loads and exposes two independent pieces of state: the session's current user in userState and
 * the services list for patient type 2 in services. Both loads start in init, run in separate
 * coroutines and may finish in either order. Each state goes from idle to loading to either
 * success with data or an error. A services error is also passed to emitEvent. logoutRequest runs
 * only when called and writes the logout response into the LiveData the caller supplies.
 */
package com.lorvonex.se7etak.service_lca.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.result.Resource
import app.services.network.ServicesRepositoryImpl
import app.session.UserSession
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.service_lca.data.remote.getAllServicesByPatientType
import com.lorvonex.se7etak.service_lca.domain.model.ServicesResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import state.CommonViewState

class LcaServiceViewModel(
    private val getCurrentUserUseCase     : UserSession,
    private val getAllServiceUseCase      : ServicesRepositoryImpl,
    val getLocalPaymentRequestUseCase: UserSession,
    val hostRepo                  : PrefRepo,
    private val logoutUseCase             : NetworkManager,
) : BaseViewModel() {

    /**
     * Only this class writes the mutable flow, and collectors read it through services.
     */
    private val _services =
        MutableStateFlow(CommonViewState<ServicesResponse>(isIdle = true))
    val services: StateFlow<CommonViewState<ServicesResponse>> = _services
    var userState = MutableStateFlow(CommonViewState<UserModel>(isIdle = true))
    /**
     * This is the same MutableStateFlow object, so code holding either name can change the user
     * state.
     */
    val userStateFlow = userState

    init {
        getCurrentUser()
        getAllLcaServices()
    }

    private fun getCurrentUser() {
        // Failures while loading the user are reported through the user state
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            viewModelScope.launch {
                // The handler is not a suspending function, so it starts a new coroutine in order
                // to call the suspending emit.
                userState.emit(CommonViewState(error = Exception(error)))
            }
        }) {
            userState.emit(CommonViewState(isLoading = true))
            val data = getCurrentUserUseCase.userModel
            userState.emit(
                CommonViewState(
                    data = data,
                    isSuccess = true
                )
            )
        }
    }

    private fun getAllLcaServices() {
        // Dispatchers.IO keeps the network call off the main thread, and StateFlow may be updated
        // from any thread.
        viewModelScope.launch(Dispatchers.IO) {

            // Loading is set before the request so collectors can show it while the call runs.
            _services.value = CommonViewState(isLoading = true)

            when (val result = getAllServicesByPatientType(getAllServiceUseCase, 2)) {
                is Resource.SuccessResult -> {
                    _services.emit(
                        CommonViewState(
                            data = result.value,
                            isSuccess = true
                        )
                    )
                }

                is Resource.ErrorResult -> {
                    // On an error result the services state is set to an error; the error, if present,
                    // is also sent as an event.
                    _services.emit(CommonViewState(error = Exception(result.error?.toString())))
                    result.error?.let {
                        emitEvent(
                            it
                        )
                    }
                }

            }
        }
    }


    fun logoutRequest(execute: MutableLiveData<BaseResponse<SuccessResponse>>) {
        viewModelScope.launch {
            val result = logoutUseCase.postRequest("api/Patients/Logout", responseType = SuccessResponse::class.java)
            // viewModelScope runs on the main dispatcher, which LiveData's value setter requires.
            execute.value = BaseResponse(data = result.data)
        }
    }


}
