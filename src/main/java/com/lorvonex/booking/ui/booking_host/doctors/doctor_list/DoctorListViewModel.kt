/*
 * Drives a paged, searchable doctor list and the subscribe action. searchDoctors edits the shared
 * FiltrationModel and resets it to page 1. loadDoctorList sends that model as query parameters,
 * posts the response and advances the page, so repeated calls fetch the following pages.
 */
package com.lorvonex.booking.ui.booking_host.doctors.doctor_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.booking.data.SubscriptionResponse
import com.lorvonex.booking.data.response.DoctorListResponse
import com.lorvonex.booking.model.FiltrationModel
import com.lorvonex.booking.repo.DoctorRepo
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.network.api.wrapper.ApiResponse
import kotlinx.coroutines.launch

class DoctorListViewModel(private val doctorRepo: DoctorRepo) : BaseViewModel() {
    val doctorList = MutableLiveData<ApiResponse<DoctorListResponse>>()
    val totalPages = MutableLiveData<Int>()
    val totalPagesData: LiveData<Int>
        get() = totalPages
    /**
     * Must be set, with a non-null currentPage, before loadDoctorList runs; otherwise the !!
     * checks throw and the error handler receives the exception.
     */
    var filtration: FiltrationModel? = null
    val loadingFlag = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = loadingFlag

    fun loadDoctorList() {
        viewModelScope.launch(GetDoctorListErrorHandler(this)) {
            val requestedFirstPage = filtration!!.currentPage == 1
            val response = doctorRepo.getDoctorList(filtration!!.toHashMap())
            doctorList.postValue(response)
            filtration?.apply {
                currentPage = currentPage!! + 1
            }
            // The total page count is taken from the first loaded page of each query
            if (requestedFirstPage || totalPagesData.value == null) {
                response.data?.let {
                    totalPages.value = it.pagination.totalPages
                }
            }
        }
    }

    fun searchDoctors(searchQuery: String) {
        // A query made only of spaces or control characters clears the name filter instead of
        // searching for blanks.
        if (searchQuery.trim { it <= ' ' }.isEmpty()) filtration?.doctorName = null
        else filtration?.doctorName = searchQuery
        filtration?.currentPage = 1
        loadingFlag.value = true
        loadDoctorList()
    }

    /**
     * Each call returns a new LiveData that gets one value on success; on failure handleError runs
     * and this LiveData stays empty.
     */
    fun subscribeToDoctor(doctorId: Int): LiveData<ApiResponse<SubscriptionResponse>> {
        val response = MutableLiveData<ApiResponse<SubscriptionResponse>>()
        viewModelScope.launch(SubscribeToDoctorErrorHandler(this)) {
            val body = hashMapOf<String, Any>(
                "doctorId" to doctorId
            )
            response.value = doctorRepo.subscribeToDoctor(body)
        }
        return response
    }

}
