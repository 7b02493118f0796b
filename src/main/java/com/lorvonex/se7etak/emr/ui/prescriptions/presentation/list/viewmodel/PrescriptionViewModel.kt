/*
 * Holds the prescription list and details screen state and fills it from PrescriptionRepo in
 * coroutines on viewModelScope. The list lives in mutableState, which both exception handlers also
 * write, so failures end up in the same StateFlow the UI reads through state. Page 1 rebuilds the
 * list with header rows (ids -1 and -2, type 10) ahead of recent and previous prescriptions, and
 * later pages append only previous ones. addPrescription and deletePrescription edit the list held
 * in memory, and getPrescriptionDetails feeds detailsState on its own.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.presentation.list.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.ui.state.ListUiState
import com.lorvonex.core.ui.state.MedicalTestUiState
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.BooleanResponse
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.Prescription
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PrescriptionDetailsResponse
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PrescriptionPaginationResponse
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.model.PrescriptionRequest
import com.lorvonex.se7etak.emr.ui.prescriptions.domain.repository.PrescriptionRepo
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PrescriptionViewModel(private val repository: PrescriptionRepo): BaseViewModel() {
    /**
     * Internal rather than private so GetPrescriptionsExceptionHandler can write it; starts idle
     * until the first load.
     */
    internal val mutableState = MutableStateFlow(ListUiState<Prescription>(isIdle = true))
    val state: StateFlow<ListUiState<Prescription>> = mutableState

    private val mutableDetailsState = MutableStateFlow(MedicalTestUiState<PrescriptionDetailsResponse>(isIdle = true))
    val detailsState: StateFlow<MedicalTestUiState<PrescriptionDetailsResponse>> = mutableDetailsState

    fun deletePrescription(position: Int) {
        val exceptionHandler = DeleteExceptionHandler(this)
        viewModelScope.launch(exceptionHandler) {
            val currentList = state.value.items?.toMutableList() ?: mutableListOf()
            // An out-of-range position throws here, before isLoading is set, and reaches
            // handleError through DeleteExceptionHandler.
            val prescription = currentList[position]

            mutableState.value = state.value.copy(isLoading = true)

            val result = repository.deletePrescription(prescription.prescriptionId.toString())

            // Only an explicit success of true removes the row; a null body or false leaves the
            // list as it was and reports result.message.
            if ((result.data as BooleanResponse?)?.success == true) {
                currentList.remove(prescription)
                mutableState.value = state.value.copy(items = currentList, isLoading = false)
            } else {
                handleError(Exception(result.message))
            }

            // Runs after both branches, so isLoading is cleared even when the delete fails.
            mutableState.value = state.value.copy(items = currentList, isLoading = false)
        }
    }

    fun getPrescriptions(page: Int) {
        val exceptionHandler = GetPrescriptionsExceptionHandler(this, page)

        viewModelScope.launch(exceptionHandler) {
            // Page 1 starts from a fresh state and drops loaded items; later pages keep them and
            // show the load-more indicator instead.
            mutableState.value = if (page == 1) {
                ListUiState(isLoading = true)
            } else {
                state.value.copy(isLoading = false, isLoadingMore = true)
            }

            val result = repository.getPrescriptions(PrescriptionRequest(null, null, null, null, page, 10))

            (result.data as PrescriptionPaginationResponse?)?.let {
                mutableState.value  = if (page == 1) {
                    val prescriptions: MutableList<Prescription> = mutableListOf()

                    // Section header rows use negative ids
                    if (!it.recentPrescriptions.isNullOrEmpty()) {
                        prescriptions.add(Prescription(prescriptionId = -1, type = 10))
                        prescriptions.addAll(it.recentPrescriptions)
                    }

                    if (!it.previousPrescriptions.isNullOrEmpty()) {
                        prescriptions.add(Prescription(prescriptionId = -2, type = 10))
                        prescriptions.addAll(it.previousPrescriptions)
                    }

                    // A null pagination counts as zero pages, so the list is marked ended; for
                    // example, page 2 of 3 is not ended and page 3 is.
                    ListUiState(
                        items = prescriptions,
                        isEndOfPagination = page >= (it.pagination?.totalPages ?: 0)
                    )
                } else {
                    // Later pages append previousPrescriptions after the existing rows and add no
                    // header.
                    val prescriptions = state.value.items?.plus(it.previousPrescriptions ?: emptyList()) ?: emptyList()

                    ListUiState(
                        items = prescriptions,
                        isEndOfPagination = page >= (it.pagination?.totalPages ?: 0)
                    )
                }
            } ?: run {
                // A null body is treated as an error; the copy afterwards clears both loading
                // flags and keeps the items.
                handleError(Exception(result.message))
                mutableState.value = state.value.copy(isLoading = false, isLoadingMore = false)
            }
        }
    }

    fun getPrescriptionDetails(ehrTransactionId: Int) {
        viewModelScope.launch {
            // The shimmer shows first, then the whole details state is replaced with either the
            // loaded details or an error flag.
            mutableDetailsState.value = MedicalTestUiState(isShimmerLoading = true)

            val parameters = hashMapOf("ehrTransactionId" to ehrTransactionId)
            val result = repository.getPrescriptionDetails(parameters)

            mutableDetailsState.value =  if (result.data != null) {
                MedicalTestUiState(details = result.data, isShowMoreEnabled = true)
            } else {
                MedicalTestUiState(isError = true)
            }
        }
    }

    /**
     * Changes only the state held here; the repository is not called.
     */
    fun addPrescription(prescription: Prescription) {
        viewModelScope.launch {
            val currentList = state.value.items?.toMutableList() ?: mutableListOf()

            mutableState.value = state.value.copy(isLoading = true)

            // The new prescription always goes at index 1, right after the recent header; for
            // example, [-2, A] becomes [-1, new, -2, A] and [-1, R] becomes [-1, new, R].
            if (currentList.size != 0) {
                // A list without recent items gets the recent header (-1) first.
                if (currentList[0].prescriptionId != -1) {
                    currentList.add(0, Prescription(prescriptionId = -1, type = 10))
                }
                currentList.add(1, prescription)

                mutableState.value = state.value.copy(items = currentList, isLoading = false)
            } else {
                // An empty or null list becomes just the recent header followed by the new
                // prescription.
                mutableState.value = ListUiState(items = listOf(
                    Prescription(prescriptionId = -1, type = 10),
                    prescription
                ))
            }
        }
    }
}
