/*
 * Drives a prescriptions list screen by turning each list intent into a cold flow of updates that
 * loads pages, adds a local item, deletes an item or fetches one prescription's details.
 * paginationState holds the current list, shared by every handler except the details one. Each
 * list handler first writes a loading copy into it, then calls a use case, stores the result and
 * emits a GetPrescriptionsList update. Page 1 and local additions insert header rows: Prescription
 * values built with -1 or -2 and nulls, which sit in the same list as real items. Details requests
 * emit their own CommonViewState and never touch paginationState.
 */
package com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel

import state.CommonViewState
import com.lorvonex.core_mvi.presentation.view_state.PaginationViewState
import com.lorvonex.core_mvi.presentation.viewmodel.MVIBaseViewModel
import com.lorvonex.se7etak.emr.prescriptions.domain.model.Prescription
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionRequest
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionPaginationResponse
import com.lorvonex.se7etak.emr.prescriptions.data.repository.getPrescriptionDetails
import com.lorvonex.se7etak.emr.prescriptions.data.repository.deletePrescription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import app.result.Resource
import app.state.DeleteWithCondition
import emr.prescriptions.bridge.PrescriptionOperation
import emr.prescriptions.bridge.PrescriptionSourceHolder
import emr.prescriptions.bridge.PrescriptionStoreHolder
import prescriptions.PrescriptionViewState

/**
 * The two PrescriptionStoreHolder parameters are used only through their store property, with the
 * getPrescriptionDetails and deletePrescription extensions.
 */
class PrescriptionViewModel(
    private val getPrescriptionsUseCase: PrescriptionOperation,
    private val getPrescriptionDetailsUseCase: PrescriptionStoreHolder,
    private val deletePrescriptionUseCase: PrescriptionStoreHolder,
    private val createNewPrescriptionListUseCase: PrescriptionSourceHolder
) : MVIBaseViewModel<PrescriptionListIntent, PrescriptionListUpdate, PrescriptionViewState>() {
    /**
     * Public and mutable, so the handlers below read it as the list held before their call; it
     * starts with isLoading set rather than isInitialLoading.
     */
    val paginationState = MutableStateFlow(
        //first loading
        PaginationViewState<Prescription>(
            isLoading = true
        )
    )

    override fun initialState(): PrescriptionViewState =
        PrescriptionViewState()

    /**
     * Each call returns a new cold flow, so nothing runs until it is collected. Reload takes the
     * same path as a page-1 request, which clears the old items before fetching.
     */
    override fun handleAction(action: PrescriptionListIntent): Flow<PrescriptionListUpdate> =
        flow {
            when (action) {
                is PrescriptionListIntent.GetPrescriptions -> handleActionOfGetPrescriptionsList(
                    action = action
                )

                is PrescriptionListIntent.DeletePrescription -> handleActionOfDeletePrescription(
                    indexOfIdemToDelete = action.indexOfIdemToDelete,
                    shouldNavigateUp = false
                )

                is PrescriptionListIntent.GetPrescriptionDetails -> handleActionOfPrescriptionDetails(
                    action = action
                )

                is PrescriptionListIntent.Reload -> handleActionOfGetPrescriptionsList(
                    //when reload it we will start a new loading
                    PrescriptionListIntent.GetPrescriptions(1)
                )

                is PrescriptionListIntent.DeletePrescriptionAndNavigateUp -> handleActionOfDeletePrescription(
                    indexOfIdemToDelete = action.indexOfIdemToDelete,
                    shouldNavigateUp = true
                )

                is PrescriptionListIntent.AddLocalPrescription -> handleActionOfAddLocalPrescription(
                    action = action
                )
            }
        }

    private suspend fun FlowCollector<PrescriptionListUpdate>.handleActionOfAddLocalPrescription(
        action: PrescriptionListIntent.AddLocalPrescription
    ) {
        // Works on a copy so the list held by the current state is not changed in place; null data
        // is treated as an empty list.
        val oldList = paginationState.value.data?.toMutableList() ?: arrayListOf()
        //before starting of adding item we have to show loading algo
        paginationState.value =
            paginationState.value.copy(
                isInitialLoading = true
            )
        // The header is found by == against a freshly built header value, and only at index 0; a
        // list starting with the -2 header takes the else branch.
        if (oldList.size != 0 && oldList[0] == Prescription(-1, null, null, null, null, null, 10)) {

            //if the list starts with the today header then we add the new item after header as a first item in today
            oldList.add(1, action.prescription)
            // Insert just below the header, e.g. [H, a, b] becomes [H, new, a, b], and the loading
            // flag set above is cleared.
            paginationState.value =
                paginationState.value.copy(
                    data = oldList,
                    isInitialLoading = false
                )
        } else {
            //if there is no today header in the list then we add the new item with header today above the existing items
            val list = listOf(
                Prescription(-1, null, null, null, null, null, 10),
                action.prescription
            ) + oldList
            // E.g. [x, y] becomes [H, new, x, y]. Only data is set here, so every other field,
            // including the loading flag set above, takes the PaginationViewState constructor
            // defaults.
            paginationState.value = PaginationViewState(
                data = list
            )
        }

        // Emits whichever state the branch above stored, so the UI and paginationState agree.
        emit(
            PrescriptionListUpdate.GetPrescriptionsList(
                paginationState.value
            )
        )
    }

    /**
     * Must show loading first because page 1 also wipes paginationState there, and the else branch
     * below relies on that: for page 1 the old items are gone, and for later pages they are still
     * there to append to.
     */
    private suspend fun FlowCollector<PrescriptionListUpdate>.handleActionOfGetPrescriptionsList(
        action: PrescriptionListIntent.GetPrescriptions
    ) {
        //in case of reloading or load more
        showPaginationLoadingStatus(action.pageNumber)

        // Only the page number and a page size of 10 are set; the four null fields are left unset.
        val request =
            PrescriptionRequest(null, null, null, null, action.pageNumber, 10)
        val result = getPrescriptionsUseCase.execute<PrescriptionPaginationResponse?>(request)
        if (result is Resource.SuccessResult) {
            val response = result.value
            //clear the old list in case of reloading
            val newList = if (action.pageNumber == 1) {
                val list = arrayListOf<Prescription>()
                if (response.recentPrescriptions.isNullOrEmpty().not()) {
                    list.add(Prescription(-1, null, null, null, null, null, 10))
                    list.addAll(response.recentPrescriptions!!)
                }
                if (response.previousPrescriptions.isNullOrEmpty().not()) {
                    list.add(Prescription(-2, null, null, null, null, null, 10))
                    list.addAll(response.previousPrescriptions!!)
                }
                PaginationViewState(
                    data = list,
                    hasNextPage = action.pageNumber >= (response.pagination?.totalPages ?: 0)
                )
            } else {
                //in case is loading more we have to add the old list to the new one and we will display loading footer item to the old list
                PaginationViewState(
                    data = paginationState.value.data?.plus(
                        response.previousPrescriptions ?: emptyList()
                    ) ?: emptyList(),
                    hasNextPage = action.pageNumber >= (response.pagination?.totalPages ?: 0)
                )
            }
            paginationState.value = newList
            emit(
                PrescriptionListUpdate.GetPrescriptionsList(newList)
            )
        } else (result as? Resource.ErrorResult)?.let {
            // Reached only for ErrorResult; a Resource of any other type leaves state and output
            // as they are. The error event is sent only when one is present.
            result.error?.let {
                emitEvent(it)
            }
            // Keeps whatever data is already held and only clears both loading flags, so a failed
            // load-more still shows the earlier pages.
            paginationState.value =
                paginationState.value.copy(
                    isInitialLoading = false,
                    isPagingLoading = false
                )
            emit(
                PrescriptionListUpdate.GetPrescriptionsList(paginationState.value)
            )
        }
    }

    private suspend fun FlowCollector<PrescriptionListUpdate>.handleActionOfPrescriptionDetails(
        action: PrescriptionListIntent.GetPrescriptionDetails
    ) {
        // This path reports through PrescriptionDetailsUpdate and leaves the list state alone.
        emit(
            PrescriptionListUpdate.PrescriptionDetailsUpdate(
                CommonViewState(isLoading = true)
            )
        )

        // The prescription id is sent under the "ehrTransactionId" key.
        val map = hashMapOf<String, Any>().apply {
            put("ehrTransactionId", action.prescriptionId)
        }

        val result = getPrescriptionDetailsUseCase.store.getPrescriptionDetails(map)

        if (result is Resource.SuccessResult) {
            emit(
                PrescriptionListUpdate.PrescriptionDetailsUpdate(
                    CommonViewState(
                        isSuccess = true,
                        data = result.value
                    )
                )
            )
        } else (result as? Resource.ErrorResult)?.let {
            result.error?.let {
                emitEvent(it)
            }
            // On failure the loading state is replaced by one with isLoading false and no data.
            emit(
                PrescriptionListUpdate.PrescriptionDetailsUpdate(
                    CommonViewState(isLoading = false)
                )
            )
        }
    }

    private suspend fun FlowCollector<PrescriptionListUpdate>.handleActionOfDeletePrescription(
        indexOfIdemToDelete: Int,
        shouldNavigateUp: Boolean
    ) {
        // This loading update carries no data, while paginationState still holds the full list
        // until the call returns.
        emit(
            PrescriptionListUpdate.GetPrescriptionsList(
                PaginationViewState(isInitialLoading = true)
            )
        )
        val listOfPrescription = paginationState.value.data?.toMutableList() ?: arrayListOf()
        // The index counts header rows as well as items, because it addresses the same list that
        // holds the headers.
        val itemToDelete = listOfPrescription[indexOfIdemToDelete]
        //before starting of deletion we have to show loading algo that for item
        paginationState.value =
            paginationState.value.copy(
                isInitialLoading = true
            )
        // The delete request is just the item's prescriptionId as a string.
        val requestOfDeleteData = itemToDelete.prescriptionId.toString()
        val result = deletePrescriptionUseCase.store.deletePrescription(requestOfDeleteData)
        if (result is Resource.SuccessResult<*>) {
            // remove drops the first element equal to the item, from the copy taken before the
            // call.
            listOfPrescription.remove(itemToDelete)
            paginationState.value =
                paginationState.value.copy(
                    data = listOfPrescription,
                    isInitialLoading = false,
                )
            // The emitted state is new, with only data and DeleteWithCondition set. The second
            // flag is true only for DeletePrescriptionAndNavigateUp, giving (true, true) there and
            // (true, false) for DeletePrescription.
            emit(
                PrescriptionListUpdate.GetPrescriptionsList(
                    PaginationViewState(
                        data = paginationState.value.data,
                        deleteWithCondition = DeleteWithCondition(
                            true,
                            shouldNavigateUp
                        )
                    )
                )
            )
        } else (result as? Resource.ErrorResult<*>)?.let {
            result.error?.let {
                emitEvent(it)
            }

            //hide the loading for this item after done
            paginationState.value =
                paginationState.value.copy(
                    data = listOfPrescription,
                    isInitialLoading = false
                )
            emit(
                PrescriptionListUpdate.GetPrescriptionsList(paginationState.value)
            )
        }
    }

    /**
     * Any page number other than 1, including 0 or negatives, takes the paging branch.
     */
    private suspend fun FlowCollector<PrescriptionListUpdate>.showPaginationLoadingStatus(
        pageNumber: Int
    ) {
        //we need to identify if we navigate to other page or pull refresh
        if (pageNumber != 1) {
            //navigate the other pages show paging loading with the previous items
            emit(
                PrescriptionListUpdate.GetPrescriptionsList(
                    PaginationViewState(isPagingLoading = true)
                )
            )
            // The existing data is kept so the load-more branch can append the next page to it;
            // the emitted update above carries the flag alone, with no data.
            paginationState.value =
                paginationState.value.copy(
                    isPagingLoading = true,
                    isInitialLoading = false,
                )


        } else {
            //pull refresh show full screen loading and hide the previous items
            val loadingStateOfInitialLoading =
                PaginationViewState<Prescription>(isInitialLoading = true)
            emit(
                PrescriptionListUpdate.GetPrescriptionsList(
                    loadingStateOfInitialLoading
                )
            )
            // The whole state is replaced, which drops the old items, so page-1 results never mix
            // with stale rows.
            paginationState.value = loadingStateOfInitialLoading
        }
    }


}
