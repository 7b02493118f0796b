/*
 * Loads an existing prescription's details and submits edits to it, each through the repository in
 * `viewModelScope`. The two operations report through separate flows, so loading the details never
 * overwrites the edit outcome, and the reverse. Both identify the prescription by the transaction
 * string given by the caller.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.presentation.add_edit.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.ui.state.MedicalTestUiState
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PersonalPrescriptionDetails
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PrescriptionRequest
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.repository.PrescriptionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EditPrescriptionViewModel(
    private val prescriptionRepo: PrescriptionRepository,
) : BaseViewModel() {

    /**
     * The `Boolean` type argument is never filled in with data. The edit outcome is shown only by
     * `isSuccess` or `error`.
     */
    private var mutableState = MutableStateFlow(MedicalTestUiState<Boolean>(true))
    val state: StateFlow<MedicalTestUiState<Boolean>> = mutableState

    private var mutableDetails =
        MutableStateFlow(MedicalTestUiState<PersonalPrescriptionDetails>(true))
    val details: StateFlow<MedicalTestUiState<PersonalPrescriptionDetails>> = mutableDetails

    fun editPrescription(
        transactionId: String,
        name: String,
        notes: String,
        selectedState: Boolean,
    ) {
        // Repeated calls run in parallel, and the last response to arrive sets `state`.
        viewModelScope.launch {
            val response = prescriptionRepo.editPrescription(
                request = PrescriptionRequest(
                    transaction = transactionId,
                    name = name,
                    notes = notes,
                    enable = selectedState,
                ),
            )

            // Success needs both a non-null `data` and `success` equal to `true`. For example,
            // `data` with `success = false` and a null `data` both lead to the error branch.
            if (response.data?.success == true) {
                mutableState.emit(
                    MedicalTestUiState(
                        isSuccess = true,
                    ),
                )
            } else {
                // The server message becomes the exception text, and `isSuccess` is left at the
                // constructor default.
                mutableState.emit(
                    MedicalTestUiState(
                        error = Exception(response.message),
                    ),
                )
            }
        }
    }

    /**
     * Fetches the stored prescription for `transaction`. The result goes to `details` only,
     * leaving the edit state untouched.
     */
    fun getPrescriptionDetails(transaction: String) {
        viewModelScope.launch {
            val response = prescriptionRepo.getPersonalPrescriptionDetails(transaction)

            // Null `data` is treated as failure and emitted as an error that holds
            // `response.message`.
            if (response.data != null) {
                mutableDetails.emit(
                    MedicalTestUiState(
                        data = response.data,
                        isSuccess = true,
                    ),
                )
            } else {
                mutableDetails.emit(
                    MedicalTestUiState(
                        error = Exception(response.message),
                    ),
                )
            }
        }
    }
}
