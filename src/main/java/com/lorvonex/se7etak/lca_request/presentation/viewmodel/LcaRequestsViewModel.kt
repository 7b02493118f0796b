/*
 * Holds the screen state for a list of requests: it loads them, filters them by type, starts a
 * call for one appointment and logs the user out. Request and call results go to two state flows,
 * each starting idle, then set to loading and then to success; load and call errors go to
 * emitEvent instead of the state. getRequestsWithType works only on the in-memory lcaRequests
 * value and makes no network call.
 */
package com.lorvonex.se7etak.lca_request.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.area.AreaHolder
import com.lorvonex.core.VelnoRia
import com.lorvonex.core.LcaRequestsResponse
import com.lorvonex.core.StartCallResponse
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.lca_request.domain.LcaRequestsUseCase
import logout.UserLogOutUseCase
import currentuser.CurrentUserUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.result.Resource
import state.CommonViewState as CommonViewState2

class LcaRequestsViewModel(
    hostRepo: AreaHolder,
    private val lcaRequestsUseCase: LcaRequestsUseCase,
    private val startCallUseCase: LcaRequestsUseCase,
    getUserUseCase: CurrentUserUseCase,
    private val logoutUseCase: UserLogOutUseCase
) : BaseViewModel() {

    /**
     * getRequestsWithType filters the requests held here and passes its types on unchanged; both
     * lists start empty, so filtering before this is replaced gives an empty result.
     */
    var lcaRequests = LcaRequestsResponse(emptyList(), emptyList())
    /**
     * A request passes the filter if its typeId is in this list or the list holds 0; the starting
     * value [0] keeps every request, while [2, 5] keeps only requests of type 2 or 5.
     */
    var selectedTypeIds = mutableListOf(0)

    private var _lcaRequestsState = MutableStateFlow(CommonViewState2<LcaRequestsResponse>(isIdle = true))
    val lcaRequestsState: MutableStateFlow<CommonViewState2<LcaRequestsResponse>> = _lcaRequestsState

    private var _startCallState = MutableStateFlow(CommonViewState2<StartCallResponse>(isIdle = true))
    val startCallState: MutableStateFlow<CommonViewState2<StartCallResponse>> = _startCallState

    init {
        // Requests load only when a current user exists; with a null user the state stays idle.
        getUserUseCase.getCurrentUser()?.let {
            getLcaRequests()
        }
    }

    /**
     * On an ErrorResult the state flow stays at loading and the error goes out through emitEvent;
     * an ErrorResult whose error is null emits nothing.
     */
    private fun getLcaRequests() {
        viewModelScope.launch {
            _lcaRequestsState.emit(CommonViewState2(isLoading = true))
            val responseResource = lcaRequestsUseCase.loadData()
            if (responseResource is Resource.SuccessResult) {
                _lcaRequestsState.emit(CommonViewState2(isSuccess = true, data = responseResource.value))
            } else if(responseResource is Resource.ErrorResult){
                responseResource.error?.let { emitEvent(it) }
            }
        }
    }

    /**
     * Emits success directly, with no loading step, because the filtering runs over data already
     * in memory.
     */
    fun getRequestsWithType() {
        viewModelScope.launch {
            val responseModel: LcaRequestsResponse
            var fullRequests: ArrayList<VelnoRia>? = null
            val requests = lcaRequests.requests
            // When requests is null, fullRequests stays null, so the response carries null
            // requests rather than an empty list.
            if (requests != null){
                val list = arrayListOf<VelnoRia>()
                requests.forEach { request ->

                    // Type id 0 stands for all request types
                    if (selectedTypeIds.contains(request.typeId) || selectedTypeIds.contains(
                            0
                        )) {
                        list.add(request)
                    }
                }
                fullRequests = list
            }
            responseModel = LcaRequestsResponse(lcaRequests.types, fullRequests)
            _lcaRequestsState.emit(CommonViewState2(isSuccess = true, data = responseModel))
        }.invokeOnCompletion { throwable ->
            // Report a failure of the filtering job as an error state
            if (throwable != null) {
                // emit is a suspend function and the completion handler is not, so a new coroutine
                // is launched to publish the error state.
                viewModelScope.launch {
                    _lcaRequestsState.emit(CommonViewState2<LcaRequestsResponse>(error = Exception(throwable)))
                }
            }
        }
    }

    fun logoutRequest(s3Response: MutableLiveData<BaseResponse<SuccessResponse>>) {
        viewModelScope.launch {
            val data: BaseResponse<SuccessResponse>
            val result = logoutUseCase.fetchData()
            // Only the data of the logout result is copied into a new BaseResponse; the caller's
            // LiveData receives it from the coroutine.
            data = BaseResponse(data = result.data)
            s3Response.value = data
        }
    }

    fun startCall(id: Int){
        viewModelScope.launch {
            _startCallState.emit(CommonViewState2(isLoading = true))
            // The id is sent as the appointmentId entry of a single-entry map.
            val map =
                hashMapOf(Pair("appointmentId", id))
            val responseResource = startCallUseCase.startCall(map)
            if (responseResource is Resource.SuccessResult) {
                _startCallState.emit(
                    CommonViewState2(
                        isSuccess = true,
                        data = responseResource.value
                    )
                )
            } else if (responseResource is Resource.ErrorResult) {
                responseResource.error?.let { emitEvent(it) }
            }
        }
    }

}
