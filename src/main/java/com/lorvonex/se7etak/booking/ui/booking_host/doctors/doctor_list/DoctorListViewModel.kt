/*
 * Runs the paged doctor search and the doctor subscription for the list screen. The caller assigns
 * filtration, which holds both the active filters and the next page to load. search resets it to
 * page one and calls fetchDoctorList, which turns the set filters into a request map, posts the
 * response to doctorListResult, moves to the next page and records the total page count. Calling
 * fetchDoctorList again without search loads the following page. Any exception in these coroutines
 * goes to postError instead of producing a result.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.booking.domain.model.FiltrationModel
import com.lorvonex.se7etak.booking.domain.model.SubscriptionModel
import com.lorvonex.se7etak.booking.domain.model.response.DoctorResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.sync.workers.DoctorRepo
import com.lorvonex.se7etak.booking.repo.getDoctorList
import com.lorvonex.se7etak.booking.repo.subscribeToDoctor
import app.ui.LoginViewModel

class DoctorListViewModel(private val doctorRepo: DoctorRepo) : LoginViewModel() {

    val doctorListResult: MutableLiveData<BaseResponse<DoctorResponse>> = MutableLiveData()
    /**
     * Holds pagination.totalPages from the response, not a count of doctors.
     */
    val totalCount = MutableLiveData<Int>()
    val totalCountData: LiveData<Int> = totalCount
    val isLoading = MutableLiveData<Boolean>()
    val isLoadingData: LiveData<Boolean> = isLoading

    /**
     * Must be set before fetchDoctorList runs; if it is null, search changes nothing and the fetch
     * throws inside its coroutine, which ends up in postError.
     */
    var filtration: FiltrationModel? = null

    fun search(query: String) {
        // A blank query clears the name filter; otherwise the query is kept as typed
        filtration?.doctorName = if (query.trim().isEmpty()) null else query
        // A new query starts from the first page, which also lets the total page count be
        // replaced.
        filtration?.currentPage = 1
        isLoading.value = true
        fetchDoctorList()
    }

    fun fetchDoctorList() {
        viewModelScope.launch(object: CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                postError(exception)
            }
        }) {
            filtration!!.let { filtration ->
                //TODO: custmomized map?
                val filtrationMapParameters = hashMapOf(
                    "specialtyId" to filtration.let {
                        it.specialtyId
                    },
                    "sortbyPrice" to filtration.let {
                        it.sortByPrice
                    },
                    "sortbyAvailability" to filtration.let {
                        it.sortByAvailability
                    },
                    "titleIds" to filtration.let {
                        if (it.titleIds != null)
                            // Lists go through nullIfEmpty, and any null result drops the key in
                            // the filter step below.
                            it.nullIfEmpty(it.titleIds!!)
                        else null
                    },
                    "genderList" to filtration.let {
                        if (it.genderList != null)
                            it.nullIfEmpty(it.genderList!!)
                        else null
                    },
                    "availability" to filtration.let {
                        it.availability
                    },
                    "doctorTypes" to filtration.let {
                        if (it.doctorTypes != null)
                            it.nullIfEmpty(it.doctorTypes!!)
                        else null
                    },
                    "currentPage" to filtration.let {
                        it.currentPage
                    },
                    "feesList" to filtration.let {
                        if (it.feesList != null)
                            it.nullIfEmpty(it.feesList!!)
                        else null
                    },
                    "doctorName" to filtration.let {
                        if (it.doctorName != null)
                            it.doctorName
                        else null
                    }
                )

                // Only filters that are set are sent with the request
                val resultMapPrams = filtrationMapParameters.filter { it.value != null }.mapValues { it.value as Any }

                val resultOfRequest = doctorRepo.getDoctorList(
                    resultMapPrams
                )
                doctorListResult.postValue(resultOfRequest)
                // The page only moves forward after a response returns; if the request throws, the
                // same page is asked for on the next call.
                this@DoctorListViewModel.filtration?.let {
                    it.currentPage = it.currentPage!! + 1
                }
                // The total is taken from the first page of each search, or from the first response
                // that carries data, and later pages never overwrite it.
                if (totalCountData.value == null || resultMapPrams["currentPage"] == 1) resultOfRequest.data?.let { totalCount.value = it.pagination.totalPages }
            }
        }
    }

    /**
     * Each call returns its own LiveData, which gets a value once the request finishes and stays
     * empty if the request fails.
     */
    fun subscribeToDoctor(doctorId: Int): LiveData<BaseResponse<SubscriptionModel>> {
        val result = MutableLiveData<BaseResponse<SubscriptionModel>>()
        viewModelScope.launch(object: CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                postError(exception)
            }
        }) {
            val doctorIdMapParameters = hashMapOf(
                "doctorId" to doctorId
            )
            // Setting value rather than using postValue is fine here because viewModelScope runs
            // on the main thread.
            result.value = doctorRepo.subscribeToDoctor(doctorIdMapParameters)
        }
        return result
    }
}
