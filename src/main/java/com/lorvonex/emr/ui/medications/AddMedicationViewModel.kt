/*
 * Sends add, delete and edit requests for medications to the repository and reports progress
 * through isSaving. Each suspend method posts false, awaits its repository call, then posts true.
 */
package com.lorvonex.emr.ui.medications

import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.emr.model.MedicationModel
import com.lorvonex.emr.repo.MedicationsRepo
import kotlinx.coroutines.coroutineScope

class AddMedicationViewModel(private val medicationsRepo: MedicationsRepo) : BaseViewModel() {

    var isSaving = MutableLiveData<Boolean>()

    init {
        isSaving.postValue(false)
    }

    /**
     * A repository exception propagates out of coroutineScope to the caller, so isSaving stays
     * false after a failed call.
     */
    suspend fun addMedication(medicineName: String, medicineNotes: String, isChronic: Int) {
        coroutineScope {
            isSaving.postValue(false)

            val query: HashMap<String, Any> = hashMapOf("medicineName" to medicineName,
                "medicineNotes" to medicineNotes,
                "isChronic" to isChronic)

            medicationsRepo.addMedication(query)

            isSaving.postValue(true)
        }
    }

    suspend fun deleteMedication(medication: MedicationModel) {
        coroutineScope {
            isSaving.postValue(false)

            // A medication without an id is sent as -1 rather than null.
            medicationsRepo.deleteMedication(medication.id ?: -1)
            isSaving.postValue(true)
        }
    }

    suspend fun editMedication(medication: MedicationModel) {
        coroutineScope {
            isSaving.postValue(false)

            // Every field, including id and isChronic, is sent as its toString text, so a null
            // field becomes "null". addMedication sends isChronic as an Int instead.
            val query: HashMap<String, Any> = hashMapOf("id" to medication.id.toString(),
                "medicineName" to medication.medicineName.toString(),
                "medicineNotes" to medication.medicineNotes.toString(),
                "isChronic" to medication.isChronic.toString())

            medicationsRepo.editMedication(query)
            isSaving.postValue(true)
        }
    }
}
