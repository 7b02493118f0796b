/*
 * Loads the host home screen's data: featured doctors, latest offers, latest services and upcoming
 * bookings. Each loader comes in a pair: one launches a coroutine in viewModelScope that writes a
 * repository result into a MutableLiveData the caller supplies. The other creates a fresh
 * MutableLiveData, starts that load and returns it. Observers see no value until the repository
 * call returns, and pending loads are cancelled when the view model is cleared.
 */
package com.lorvonex.host.ui.host.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.booking.repo.BookingsRepo
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.remote.model.ApiResponse
import com.lorvonex.host.repo.HomeRepo
import com.lorvonex.host.repo.ServicesRepo
import kotlinx.coroutines.launch

class HomeViewModel(
    private val homeRepo: HomeRepo,
    private val bookingsRepo: BookingsRepo,
    private val servicesRepo: ServicesRepo
) : BaseViewModel() {

    fun getFeaturedDoctors(liveData: MutableLiveData<ApiResponse>) {
        viewModelScope.launch {
            // Setting value directly rather than using postValue works because viewModelScope runs
            // on the main dispatcher.
            liveData.value = homeRepo.getFeaturedDoctors()
        }
    }

    /**
     * Every call makes a new LiveData and a new request, so two calls fire two independent loads.
     */
    fun getFeaturedDoctors() = MutableLiveData<ApiResponse>().also { getFeaturedDoctors(it) }

    fun getLatestOffers(liveData: MutableLiveData<ApiResponse>) {
        viewModelScope.launch {
            liveData.value = homeRepo.getLatestOffers()
        }
    }

    fun getLatestOffers() = MutableLiveData<ApiResponse>().also { getLatestOffers(it) }

    fun getLatestServices(liveData: MutableLiveData<ApiResponse>) {
        viewModelScope.launch {
            liveData.value = servicesRepo.getLatestServices()
        }
    }

    fun getLatestServices() = MutableLiveData<ApiResponse>().also { getLatestServices(it) }

    fun getUpcomingBookings(liveData: MutableLiveData<ApiResponse>) {
        viewModelScope.launch {
            // Only bookings with status id 1 are requested
            val filter = hashMapOf("appointmentStatusIds" to "[1]")
            // The status filter is a bracketed string, not a list, so the repository receives it
            // as literal text.
            liveData.value = bookingsRepo.getBookings(filter)
        }
    }

    fun getUpcomingBookings() = MutableLiveData<ApiResponse>().also { getUpcomingBookings(it) }
}
