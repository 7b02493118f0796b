/*
 * Backs a booking details screen by loading one appointment into a StateFlow, starting a video
 * call into a second StateFlow, and cancelling an appointment through a LiveData returned to the
 * caller. Both details loaders emit a loading state, then either a success state holding the
 * response data or, from their exception handler, an error state. The no-argument loader takes its
 * id from videoChat, so videoChat should be set before it is called. startCall reads success or
 * failure from the Resource its use case returns.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appointment.GetAppointmentDetailsUseCase
import call.StartCallUseCase
import com.lorvonex.core.StartCallResponse
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.VideoChatModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.booking.domain.model.response.CancelAppointmentResponse
import com.lorvonex.se7etak.call.model.AppointmentModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.sync.workers.TitleSyncWorker
import com.lorvonex.se7etak.booking.repo.cancelAppointment
import app.result.Resource
import errors.ApiError
import state.CommonViewState

class BookingDetailsViewModel(
    private val bookingsRepo: TitleSyncWorker,
    private val getAppointmentDetailsUseCase: GetAppointmentDetailsUseCase,
    private val startCallUseCase: StartCallUseCase
) : BaseViewModel() {

    /**
     * Starts idle so collectors see neither loading nor a stale result before the first load. Both
     * getAppointmentDetails overloads write here, so the request that finishes last decides the
     * state left behind.
     */
    private val _appointmentDetails =
        MutableStateFlow<CommonViewState<AppointmentModel>>(CommonViewState(isIdle = true))
    val appointmentDetails: StateFlow<CommonViewState<AppointmentModel>> =
        _appointmentDetails

    private val _startCallState =
        MutableStateFlow<CommonViewState<StartCallResponse>>(CommonViewState(isIdle = true))
    val startCallState: StateFlow<CommonViewState<StartCallResponse>> =
        _startCallState

    fun cancelAppointment(
        requestParams: HashMap<String, Int>
    ): LiveData<BaseResponse<CancelAppointmentResponse>> {
        // A fresh LiveData is made on each call, so each caller observes only the result of its
        // own cancel request.
        val resultLiveData = MutableLiveData<BaseResponse<CancelAppointmentResponse>>()
        // A refused cancel goes to errorLiveData, and the returned LiveData stays empty.
        viewModelScope.launch(ExceptionHandler(this)) {
            // The result goes to a new LiveData, not to a state held here; this assignment runs
            // on viewModelScope's main dispatcher.
            resultLiveData.value = bookingsRepo.cancelAppointment(requestParams)
        }
        return resultLiveData
    }

    /**
     * Read by the no-argument getAppointmentDetails; if this or its requestId is null, that
     * request goes out with an empty parameter map.
     */
    var videoChat: VideoChatModel? = null

    /**
     * The exception handler runs after the failed coroutine has ended and cannot suspend, so it
     * launches a new coroutine to emit the error state.
     */
    fun getAppointmentDetails() {
        // A failed request is reported as an error state
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            viewModelScope.launch { onAppointmentDetailsError(error) }
        }) {
            // The loading state goes out before the request. It is then replaced by the success
            // state below or, if the use case throws, by the handler's error state.
            _appointmentDetails.emit(
                CommonViewState(
                    isLoading = true
                )
            )
            val requestParams = hashMapOf<String, Int>()
            // For example, a requestId of 42 gives {"requestId": 42}, while null leaves the map
            // empty.
            videoChat?.requestId?.let {
                requestParams["requestId"] = it
            }

            val body = getAppointmentDetailsUseCase.invoke(requestParams)
            _appointmentDetails.emit(
                CommonViewState(
                    data = body.data,
                    isSuccess = true
                )
            )
        }
    }

    /**
     * Follows the same flow as the no-argument overload, but the id comes from the argument, so
     * videoChat is not consulted.
     */
    fun getAppointmentDetails(appointmentId: Int) {
        // A failed request is reported as an error state
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            viewModelScope.launch { onAppointmentDetailsByIdError(error) }
        }) {
            _appointmentDetails.emit(
                CommonViewState(
                    isLoading = true
                )
            )

            // The id is sent under "requestId", the same key the other overload uses.
            val requestParams = hashMapOf(
                "requestId" to appointmentId
            )
            val body = getAppointmentDetailsUseCase.invoke(requestParams)
            _appointmentDetails.emit(
                CommonViewState(
                    data = body.data,
                    isSuccess = true
                )
            )
        }
    }

    /**
     * Wraps the throwable in a new Exception, so the state's error carries the original only as
     * its cause.
     */
    private suspend fun onAppointmentDetailsError(error: Throwable) {
        _appointmentDetails.emit(
            CommonViewState(
                error = Exception(error)
            )
        )
    }

    /**
     * Identical to onAppointmentDetailsError and writes to the same flow.
     */
    private suspend fun onAppointmentDetailsByIdError(error: Throwable) {
        _appointmentDetails.emit(
            CommonViewState(
                error = Exception(error)
            )
        )
    }

    /**
     * No exception handler is attached here; errors are taken from the returned Resource instead.
     */
    fun startCall(appointmentId: Int) {
        viewModelScope.launch {
            _startCallState.emit(
                CommonViewState(
                    isLoading = true
                )
            )
            // The key here is "appointmentId", while both details requests use "requestId".
            val params = hashMapOf(
                "appointmentId" to appointmentId
            )
            when (
                val state =
                startCallUseCase.invoke(params)
            ) {
                is Resource.SuccessResult -> {
                    // state.value is the StartCallResponse handed to collectors of startCallState.
                    _startCallState.emit(
                        CommonViewState(
                            data = state.value,
                            isSuccess = true
                        )
                    )
                }
                is Resource.ErrorResult -> {
                    // On error, startCallState moves to an error state carrying the backend's
                    // message; a non-null error also goes out as an event.
                    _startCallState.emit(
                        CommonViewState(
                            error = Exception((state.error as? ApiError.Error)?.message)
                        )
                    )
                    state.error?.let { emitEvent(it) }
                }
            }
        }
    }
}
