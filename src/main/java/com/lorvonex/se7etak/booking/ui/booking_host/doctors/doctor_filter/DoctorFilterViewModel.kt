/*
 * Loads the doctor titles and doctor types for the filter screen as soon as the view model is
 * built. It uses two separate coroutines, and each one takes the first list its repository flow
 * emits and places it in its own LiveData.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.doctors.doctor_filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.database.model.entity.DoctorTitleEntity
import com.lorvonex.core.database.model.entity.DoctorTypeEntity
import app.doctorfilter.DoctorFilterErrorHandlerLoading
import app.doctorfilter.DoctorFilterErrorHandlerLoadingAlt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.sync.workers.DoctorRepo
import com.lorvonex.se7etak.booking.repo.getDoctorTitles
import com.lorvonex.se7etak.booking.repo.getDoctorTypes

class DoctorFilterViewModel(private val doctorRepo: DoctorRepo) : BaseViewModel() {
    val doctorTitles: MutableLiveData<List<DoctorTitleEntity>> = MutableLiveData()
    val doctorTypes: MutableLiveData<List<DoctorTypeEntity>> = MutableLiveData()
    val isLoading = MutableLiveData<Boolean>()

    var titleFilterSelected: Boolean? = null
    var typeFilterSelected: Boolean? = null

    init {
        viewModelScope.launch(DoctorFilterErrorHandlerLoading(CoroutineExceptionHandler, this)) {
            // Only the first emission is read, so later changes to the stored titles do not reach
            // doctorTitles; setting value directly works because viewModelScope runs on the main
            // thread.
            doctorTitles.value = doctorRepo.getDoctorTitles().first()
        }
        viewModelScope.launch(DoctorFilterErrorHandlerLoadingAlt(CoroutineExceptionHandler, this)) {
            doctorTypes.value = doctorRepo.getDoctorTypes().first()
        }
    }
}
