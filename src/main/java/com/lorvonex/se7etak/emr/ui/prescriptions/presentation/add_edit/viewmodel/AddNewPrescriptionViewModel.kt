/*
 * Sends a new prescription's name, notes and enabled flag to the repository and turns the result
 * into one UI state that the screen observes. The screen reads `state`, calls `addPrescription`,
 * and then sees either a success state holding the saved prescription or an error state. The
 * request runs in `viewModelScope`, so it is cancelled when the view model is cleared.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.presentation.add_edit.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.ui.state.MedicalTestUiState
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.Prescription
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PrescriptionRequest
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.repository.PrescriptionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AddNewPrescriptionViewModel(
    private val prescriptionRepo: PrescriptionRepository,
) : BaseViewModel() {

    /**
     * Starts from a state built with `true` as its only argument. Each result then replaces the
     * whole state rather than changing fields of the current one.
     */
    private var mutableState = MutableStateFlow(MedicalTestUiState<Prescription>(true))
    val state: StateFlow<MedicalTestUiState<Prescription>> = mutableState

    /**
     * Each call starts its own coroutine. If two calls overlap, whichever response arrives last
     * sets the final state.
     */
    fun addPrescription(name: String, notes: String, selectedState: Boolean) {
        viewModelScope.launch {
            val response = prescriptionRepo.addPrescription(
                PrescriptionRequest(
                    name = name,
                    notes = notes,
                    enable = selectedState,
                )
            )

            // A non-null `data` is the only sign of success here. A response with null `data`
            // takes the error branch whatever else it holds.
            if (response.data != null) {
                mutableState.emit(
                    MedicalTestUiState(
                        // The returned prescription, marked as enabled
                        data = response.data?.let { data ->
                            Prescription(
                                prescriptionId = data.prescriptionId,
                                creationDate = data.creationDate,
                                doctorName = data.doctorName,
                                sourceType = data.sourceType,
                                attachmentUrls = data.attachmentUrls,
                                isEditable = data.isEditable,
                                isEnabled = true,
                                isEdited = data.isEdited,
                                isDeleted = data.isDeleted,
                                type = data.type,
                            )
                        },
                        isSuccess = true,
                    ),
                )
            } else {
                // The error carries only the response message wrapped in an `Exception`. A null
                // message gives an exception with no message.
                mutableState.emit(
                    MedicalTestUiState(
                        error = Exception(response.message),
                    ),
                )
            }
        }
    }
}
