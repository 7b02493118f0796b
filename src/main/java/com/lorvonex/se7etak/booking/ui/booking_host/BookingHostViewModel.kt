/*
 * Fetches one doctor for BookingHostActivity and returns a LiveData that receives the repository
 * response when the coroutine finishes.
 */
package com.lorvonex.se7etak.booking.ui.booking_host

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import booking.host.BookingHostExceptionHandler
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.call.model.DoctorModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.sync.workers.DoctorRepo
import com.lorvonex.se7etak.booking.repo.getDoctor

class BookingHostViewModel(
    private val doctorRepo: DoctorRepo
) : BaseViewModel() {

    /**
     * Each call creates a new LiveData and a new request. If getDoctor throws, the handler
     * receives the error and the LiveData never gets a value.
     */
    fun getDoctor(doctorId: Int) =
        MutableLiveData<BaseResponse<DoctorModel>>().apply {
            viewModelScope.launch(
                BookingHostExceptionHandler(CoroutineExceptionHandler.Key, this@BookingHostViewModel)
            ) {
                val result = doctorRepo.getDoctor(doctorId)
                value = result
            }
        }
}
