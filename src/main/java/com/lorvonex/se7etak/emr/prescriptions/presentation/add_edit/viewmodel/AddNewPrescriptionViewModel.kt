/*
 * Turns an add-prescription intent into a stream of state updates. It first emits a loading
 * update, then passes the intent's fields to the injected operation. On success it emits an update
 * carrying the returned prescription. On error it sends the error as an event instead of a state
 * update.
 */
package com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.result.Resource
import state.CommonViewState
import com.lorvonex.se7etak.emr.prescriptions.domain.model.Prescription
import com.lorvonex.core_mvi.presentation.viewmodel.MVIBaseViewModel
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionRequest
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionListIntent
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionListUpdate
import prescriptions.PrescriptionViewState
import emr.prescriptions.bridge.PrescriptionOperation

class AddNewPrescriptionViewModel(
    private val addPrescriptionUseCase: PrescriptionOperation,
) : MVIBaseViewModel<PrescriptionListIntent, PrescriptionListUpdate, PrescriptionViewState>() {
    override fun initialState(): PrescriptionViewState {
        return PrescriptionViewState()
    }

    /**
     * Only AddPrescription intents produce updates; any other intent yields a flow that completes
     * without emitting.
     */
    override fun handleAction(action: PrescriptionListIntent): Flow<PrescriptionListUpdate> = flow {
        when (action) {
            is PrescriptionListIntent.AddPrescription -> {
                handleAddPrescription(this, action)
            }
            else ->{}
        }
    }


    private suspend fun handleAddPrescription(
        flow: FlowCollector<PrescriptionListUpdate>,
        action: PrescriptionListIntent.AddPrescription
    ) {
        // Emitted before the suspending call so the state shows loading while the operation runs.
        flow.emit(
            PrescriptionListUpdate.AddPrescriptions(
                CommonViewState(
                    isLoading = true
                )
            )
        )
        // The request carries only the intent's name, notes and chronic flag; the first and last
        // two positions are passed as null.
        val result = addPrescriptionUseCase.execute<Prescription?>(
            PrescriptionRequest(
                null, action.medicineName,
                action.medicineNotes,
                action.isChronic, null, null
            )
        )
        if (result is Resource.SuccessResult) {
            val prescription = result.value
            flow.emit(
                PrescriptionListUpdate.AddPrescriptions(
                    CommonViewState(
                        isSuccess = true,
                        data = prescription
                    )
                )
            )
        } else if (result is Resource.ErrorResult) {
            // A null error sends no event.
            result.error?.let { emitEvent(it) }
        }
    }

}
