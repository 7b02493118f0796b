/*
 * Fetches prescriptions from the repository, publishes them, then sets loading and completed to
 * false.
 */
package com.lorvonex.emr.ui.medications

suspend fun MedicationViewModel.loadPrescriptions() {
    val response = medicationsRepo.getPrescriptions()

    prescriptions.postValue(response)
    loading.postValue(false)
    completed.postValue(false)
}
