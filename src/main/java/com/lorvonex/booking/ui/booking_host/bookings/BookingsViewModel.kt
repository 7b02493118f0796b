/*
 * Fetches bookings and reserved tests, and starts calls, each in a coroutine on viewModelScope.
 * Every method hands the resulting ApiResponse to a MutableLiveData the caller supplies. The two
 * list methods first encode a fixed set of status ids into a query map, then await the repository
 * and assign the response. The coroutines belong to viewModelScope and are cancelled when the
 * ViewModel is cleared.
 */
package com.lorvonex.booking.ui.booking_host.bookings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.booking.data.BookingsRemoteSource
import app.core.network.api.response.ApiResponse
import com.lorvonex.booking.model.ReservedTestModel
import com.lorvonex.call.repo.CallRepo
import com.lorvonex.core.base.BaseViewModel
import kotlinx.coroutines.launch

class BookingsViewModel(
    private val bookingsRepo: BookingsRemoteSource,
    private val callRepo: CallRepo
) : BaseViewModel() {

    var bookings: List<ReservedTestModel> = ArrayList()
    var reservedTests: List<ReservedTestModel> = ArrayList()

    fun getBookings(liveData: MutableLiveData<ApiResponse>) {
        viewModelScope.launch {
            val ids: MutableList<Int> = mutableListOf()
            ids.add(1)
            ids.add(2)
            ids.add(3)
            // Status ids are sent as a bracketed, comma-separated list, e.g. "[1,2,3]"
            var appointmentStatusIds = ""
            // With no ids the loop is skipped and the query value becomes "[]".
            if (ids.isNotEmpty()) {
                for (i in ids) {
                    appointmentStatusIds += "$i,"
                }
                // Drops the trailing comma the loop leaves, turning "1,2,3," into "1,2,3".
                appointmentStatusIds = appointmentStatusIds.removeSuffix(",")
            }

            val test = "[$appointmentStatusIds]"

            val query = hashMapOf(
                "appointmentStatusIds" to test
            )

            val response = bookingsRepo.getBookings(query)
            // Assigning value directly works here because viewModelScope runs its coroutines on
            // the main thread.
            liveData.value = response
        }
    }

    fun getReservedTests(liveData: MutableLiveData<ApiResponse>) {
        viewModelScope.launch {
            val ids: MutableList<Int> = mutableListOf()
            ids.add(1)
            ids.add(2)
            ids.add(3)
            var reservationStatuses = ""
            if (ids.isNotEmpty()) {
                for (i in ids) {
                    reservationStatuses += "$i,"
                }
                reservationStatuses = reservationStatuses.removeSuffix(",")
            }
            // Uses the same encoding as getBookings but is sent under the ReservationStatus key,
            // giving "[1,2,3]".
            val test = "[$reservationStatuses]"

            val query = hashMapOf(
                "ReservationStatus" to test
            )

            val response = bookingsRepo.getReservedTests(query)
            liveData.value = response
        }
    }

    fun startCall(params: HashMap<String, String>, liveData: MutableLiveData<ApiResponse>) {
        viewModelScope.launch {
            // The params map is passed to the call repository unchanged.
            val response = callRepo.call(params)
            liveData.value = response
        }
    }
}
