/*
 * Fetches specialities from the repository in viewModelScope. Each call returns a new
 * MutableLiveData that is set once the fetch completes.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.speciality

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.booking.domain.model.response.SpecialityResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.sync.workers.SpecialityRepo
import com.lorvonex.se7etak.booking.repo.getSpecialties
import app.booking.speciality.SpecialityExceptionHandler

class SpecialityViewModel
    (private val specialityRepo: SpecialityRepo) : BaseViewModel() {

    fun getSpecialities(): MutableLiveData<BaseResponse<SpecialityResponse>> {
        val data = MutableLiveData<BaseResponse<SpecialityResponse>>()
        // If the fetch throws, the handler receives the failure and data is never set, so
        // observers get no emission.
        viewModelScope.launch(SpecialityExceptionHandler(CoroutineExceptionHandler.Key, this)) {
            data.value = specialityRepo.getSpecialties()
        }
        // Returned before the fetch finishes, so every call starts a separate request.
        return data
    }
}
