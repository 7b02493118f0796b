/*
 * Holds medication and prescription responses as LiveData and starts loading medications as soon
 * as it is created. loadMedications runs on viewModelScope with ExceptionHandler, so a repository
 * failure goes to handleError. On success it raises loading, waits for the repository, then clears
 * loading, sets completed and posts the response. postValue is used because these values are set
 * from inside the coroutine.
 */
package com.lorvonex.emr.ui.medications

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.main.emr.data.medications.MedicationsData
import app.main.emr.data.medications.PrescriptionsData
import app.main.emr.repo.MedicationsRepo
import app.main.network.api.model.ApiResponse
import com.lorvonex.core.base.BaseViewModel
import kotlinx.coroutines.launch

class MedicationViewModel(val medicationsRepo: MedicationsRepo) : BaseViewModel() {
    val medications = MutableLiveData<ApiResponse<MedicationsData>>()
    val prescriptions = MutableLiveData<ApiResponse<PrescriptionsData>>()
    val loading = MutableLiveData<Boolean>()

    val completed = MutableLiveData<Boolean>()

    /**
     * Because this runs during construction, the first observer may already see loading set to
     * true.
     */
    init {
        loadMedications()
    }

    fun loadMedications() {
        viewModelScope.launch(ExceptionHandler(this@MedicationViewModel)) {
            loading.postValue(true)
            val response = medicationsRepo.getMedications()
            loading.postValue(false)
            completed.postValue(true)
            medications.postValue(response)
            Log.i("MedicationViewModel", "=============Response received")

        }
    }
}
