/*
 * Loads specialities from the repository and passes the response to the UI as LiveData, running
 * the call in the view model's coroutine scope.
 */
package com.lorvonex.booking.ui.booking_host.speciality

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.modules.booking.repo.SpecialityRepository
import app.modules.booking.ui.host.speciality.SpecialityExceptionHandler
import app.modules.network.model.response.ApiResponse

import com.lorvonex.booking.model.SpecialityModel
import com.lorvonex.core.base.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SpecialityViewModel(specialityRepo: SpecialityRepository) :
    BaseViewModel() {
    private val repository = specialityRepo

    /**
     * The returned LiveData stays empty until the repository answers; a thrown exception goes to
     * SpecialityExceptionHandler instead of becoming a value.
     */
    fun getSpecialities(): LiveData<ApiResponse<List<SpecialityModel>>> {
        return MutableLiveData<ApiResponse<List<SpecialityModel>>>().apply {
            viewModelScope.launch (SpecialityExceptionHandler(CoroutineExceptionHandler.Key, this@SpecialityViewModel)) {
                // viewModelScope runs on the main dispatcher, so value can be set directly here.
                value = repository.getSpecialties()
            }
        }
    }

}
