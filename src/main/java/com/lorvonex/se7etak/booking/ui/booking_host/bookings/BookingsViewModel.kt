/*
 * Fetches a host's bookings, reserved tests and call starts for the UI, each through a coroutine
 * in viewModelScope that hands the repository's response to a fresh LiveData. Bookings and
 * reserved tests both encode a fixed list of status ids as one bracketed string in a single-entry
 * request map. Calls are independent, so the order in which they are made does not matter.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.bookings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.StartCallResponse
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.booking.domain.model.ReservedTestModel
import com.lorvonex.se7etak.booking.domain.model.response.AppointmentResponse
import com.lorvonex.se7etak.booking.domain.model.response.ReservedTestsResponse
import app.sync.workers.TitleSyncWorker
import com.lorvonex.se7etak.booking.repo.getBookings
import com.lorvonex.se7etak.booking.repo.getReservedTests
import com.lorvonex.se7etak.call.repo.CallRepo
import kotlinx.coroutines.launch

/**
 * Each request returns a new LiveData that receives its result.
 */
class BookingsViewModel(
    private val bookingsRepo: TitleSyncWorker, private val callRepo: CallRepo
) : BaseViewModel() {

    @JvmField
    var reservedTests: MutableList<ReservedTestModel> = ArrayList()

    var pendingReservedTests: MutableList<ReservedTestModel> = ArrayList()

    fun getBookings(): LiveData<BaseResponse<AppointmentResponse>> {
        val data = MutableLiveData<BaseResponse<AppointmentResponse>>()
        // viewModelScope is cancelled when the ViewModel is cleared, so a request still in flight
        // then never delivers a value to the returned LiveData.
        viewModelScope.launch(ExceptionHandler(this)) {
            // Status ids are sent as a bracketed, comma-separated list, e.g. "[1,2,3]"
            val list = listOf(1, 2, 3)
            var joined = ""
            // Each id is appended with a trailing comma, then the last comma is removed: 1,2,3
            // gives "1,2,3," and then "1,2,3". An empty list would skip this and send "[]".
            if (list.isNotEmpty()) {
                for (item in list) {
                    joined = joined + item + ","
                }
                joined = joined.removeSuffix(",")
            }
            val map = hashMapOf(
                "appointmentStatusIds" to "[$joined]"
            )
            val response = bookingsRepo.getBookings(map)
            // Assigning value directly is allowed here because viewModelScope runs on the main
            // thread.
            data.value = response
        }
        return data
    }

    fun getReservedTests(): LiveData<BaseResponse<ReservedTestsResponse>> {
        val data = MutableLiveData<BaseResponse<ReservedTestsResponse>>()
        viewModelScope.launch(ExceptionHandler(this)) {
            // Status ids are sent as a bracketed, comma-separated list, e.g. "[1,2,3,4]"
            val list = listOf(1, 2, 3, 4)
            var joined = ""
            if (list.isNotEmpty()) {
                for (item in list) {
                    joined = joined + item + ","
                }
                joined = joined.removeSuffix(",")
            }
            val map = hashMapOf(
                "reservationStatusList" to "[$joined]"
            )
            val response = bookingsRepo.getReservedTests(map)
            data.value = response
        }
        return data
    }

    /**
     * callParams is forwarded unchanged to callRepo.
     */
    fun startCall(callParams: HashMap<String, Int>): LiveData<BaseResponse<StartCallResponse>> {
        val data = MutableLiveData<BaseResponse<StartCallResponse>>()
        viewModelScope.launch(ExceptionHandler(this)) {
            val response =
                    callRepo.startCall(callParams)
            data.value = response
        }
        return data
    }
}
