package com.lorvonex.se7etak.service_lca.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.area.AreaHolder
import app.context.AppContextProvider
import app.payment2.DispatchingHandler
import app.result.Resource
import app.state4.CommonViewState2
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.service_lca.domain.model.ServicesResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LcaServiceViewModel(
    private val getCurrentUserUseCase     : DispatchingHandler,
    private val getAllServiceUseCase      : AppContextProvider,
    private val getLocalPaymentRequestUseCase: DispatchingHandler,
    val hostRepo                  : AreaHolder,
    private val logoutUseCase             : DispatchingHandler,
) : BaseViewModel() {

    private val _services =
        MutableStateFlow(CommonViewState2<ServicesResponse>(isIdle = true))
    val services: StateFlow<CommonViewState2<ServicesResponse>> = _services
    var userState = MutableStateFlow(CommonViewState2<UserModel>(isIdle = true))
    val userStateFlow = userState

    /**
     * Both loads start as soon as the view model is created and run independently of each other.
     */
    init {
        getCurrentUser()
        getAllLcaServices()
    }

    private fun getCurrentUser() {
        // Failures while loading the user are reported through the user state
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            viewModelScope.launch {
                userState.emit(CommonViewState2(error = Exception(error)))
            }
        }) {
            userState.emit(CommonViewState2(isLoading = true))
            val data = getCurrentUserUseCase.getCurrentUser()
            userState.emit(
                CommonViewState2(
                    data = data,
                    isSuccess = true
                )
            )
        }
    }

    private fun getAllLcaServices() {
        viewModelScope.launch(Dispatchers.IO) {

            // Loading is published before the fetch, so collectors see it while the request is
            // running.
            _services.value = CommonViewState2(isLoading = true)

            when (val result = getAllServiceUseCase.getAll(2)) {
                is Resource.SuccessResult -> {
                    _services.emit(
                        CommonViewState2(
                            data = result.value,
                            isSuccess = true
                        )
                    )
                }

                is Resource.ErrorResult -> {
                    // On an error result the services state is not updated; the error, if present,
                    // is sent as an event.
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
            val result = logoutUseCase.fetchData()
            // Setting LiveData.value must happen on the main thread, and this coroutine runs on
            // viewModelScope's main dispatcher, not IO.
            execute.value = BaseResponse(data = result.data)
        }
    }


}
