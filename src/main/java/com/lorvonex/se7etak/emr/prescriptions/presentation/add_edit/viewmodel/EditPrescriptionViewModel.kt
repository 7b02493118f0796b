/*
 * Turns prescription intents into state updates. handleAction returns a cold flow that emits list
 * or detail updates in order. Editing sends a request through the operation and asks for a list
 * refresh only on success. Loading details first marks the state as loading, then fetches off the
 * main thread and emits the data. Errors are sent as one-off events, not as state updates.
 */
package com.lorvonex.se7etak.emr.prescriptions.presentation.add_edit.viewmodel

import app.result.Resource
import state.CommonViewState
import com.lorvonex.core_mvi.presentation.view_state.PaginationViewState
import com.lorvonex.core_mvi.presentation.viewmodel.MVIBaseViewModel
import com.lorvonex.se7etak.emr.prescriptions.data.repository.getPersonalPrescriptionDetails
import emr.prescriptions.bridge.PrescriptionOperation
import emr.prescriptions.bridge.PrescriptionSourceHolder
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PersonalPrescriptionDetails
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionRequest
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionListIntent
import com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel.PrescriptionListUpdate
import prescriptions.PrescriptionViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * ViewModel for the add/edit prescription screen.
 *
 * Edits prescriptions and loads the details of a personal prescription.
 */
class EditPrescriptionViewModel(
    val editPrescriptionUseCase: PrescriptionOperation,
    val getPersonalPrescriptionDetailsUseCase: PrescriptionSourceHolder,
) : MVIBaseViewModel<PrescriptionListIntent, PrescriptionListUpdate, PrescriptionViewState>() {
    override fun initialState(): PrescriptionViewState = PrescriptionViewState()

    /**
     * Intents other than the three matched ones produce an empty flow, so they emit no update.
     */
    override fun handleAction(action: PrescriptionListIntent): Flow<PrescriptionListUpdate> = flow {
        when (action) {
            is PrescriptionListIntent.EditPrescription -> handleEditPrescription(action)
            is PrescriptionListIntent.GetPersonalPrescriptionDetails -> handleGetPrescriptionDetails(action)
            is PrescriptionListIntent.Initialize -> {
                // Initialize resets the details state to idle, clearing any earlier loading or
                // success value.
                emit(PrescriptionListUpdate.PersonalPrescriptionDetailsUpdate(
                    CommonViewState<PersonalPrescriptionDetails>(isIdle = true)))
            }
            else -> {}
        }
    }

    private suspend fun FlowCollector<PrescriptionListUpdate>.handleEditPrescription(
        event: PrescriptionListIntent.EditPrescription,
    ) {
        // This list update goes out before the request is sent; if the edit fails, no further list
        // update follows it.
        emit(PrescriptionListUpdate.GetPrescriptionsList(
            PaginationViewState(isFinished = true)))

        // The last two request arguments are null; only the id, name, notes and chronic flag come
        // from the intent.
        val request = PrescriptionRequest(
            event.id,
            event.medicineName,
            event.medicineNotes,
            event.isChronic, null, null
        )

        // Only success emits the refresh pagination state, and the result value itself is ignored.
        when (val result = editPrescriptionUseCase.execute<Any?>(request)) {
            is Resource.SuccessResult -> {
                emit(PrescriptionListUpdate.GetPrescriptionsList(
                    PaginationViewState(isRefresh = true)))
            }
            is Resource.ErrorResult -> result.error?.let { emitEvent(it) }
        }
    }

    private suspend fun FlowCollector<PrescriptionListUpdate>.handleGetPrescriptionDetails(
        event: PrescriptionListIntent.GetPersonalPrescriptionDetails,
    ) {
        emit(PrescriptionListUpdate.PersonalPrescriptionDetailsUpdate(
            CommonViewState<PersonalPrescriptionDetails>(isLoading = true)))

        val prescriptionId = event.prescriptionId

        val holder = getPersonalPrescriptionDetailsUseCase.source
        // The fetch runs on the IO dispatcher, and execution returns to the collector's context
        // before emitting, as flow emissions must stay in that context.
        val result = withContext(Dispatchers.IO) {
            holder.getPersonalPrescriptionDetails(prescriptionId)
        }

        when (result) {
            is Resource.SuccessResult -> {
                emit(PrescriptionListUpdate.PersonalPrescriptionDetailsUpdate(
                    CommonViewState<PersonalPrescriptionDetails>(
                        isSuccess = true, data = result.value)))
            }
            is Resource.ErrorResult -> {
                // If the error is null, nothing is emitted here, so the details state stays at the
                // loading value set above.
                result.error?.let { emitEvent(it) }
            }
        }
    }
}
