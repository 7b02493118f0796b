/*
 * Fetches the doctor titles and doctor types offered by the filter screen as soon as the view
 * model is created. Each request runs in its own coroutine and publishes its result through its
 * own LiveData. A failure in either request is passed to handleError.
 */
package com.lorvonex.booking.ui.booking_host.doctors.doctor_filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.booking.repo.DoctorRepo
import com.lorvonex.common.data.model.DoctorTitle
import com.lorvonex.common.data.model.DoctorType
import com.lorvonex.core.base.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DoctorFilterViewModel(private val doctorRepo: DoctorRepo) : BaseViewModel() {
    val doctorTitles = MutableLiveData<List<DoctorTitle>>()
    val doctorTypes = MutableLiveData<List<DoctorType>>()
    var titleSelected: Boolean? = null
    var typeSelected: Boolean? = null
    val loading = MutableLiveData<Boolean>()

    private val getDoctorTitlesHandler = CoroutineExceptionHandler {_, throwable ->
        handleError(throwable)
    }

    private val getDoctorTypesHandler = CoroutineExceptionHandler {_, throwable ->
        handleError(throwable)
    }

    /**
     * The two launches run side by side. viewModelScope is supervised, so one request failing
     * still lets the other finish and publish.
     */
    init {
        viewModelScope.launch(getDoctorTitlesHandler){
            val response = doctorRepo.getDoctorTitles()
            doctorTitles.value = response
        }

        viewModelScope.launch(getDoctorTypesHandler){
            val response = doctorRepo.getDoctorTypes()
            doctorTypes.value = response
        }
    }
}
