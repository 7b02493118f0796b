/*
 * Loads a paged list of vitals, deletes a record through a remote deleter, and applies add, edit
 * and remove changes directly to the cached list. handleAction turns each action into a flow of
 * VitalsUpdate.GetVitalsList values. paginationState holds the accumulated items and loading
 * flags, and every branch rewrites it before emitting. Current and total page numbers are read
 * back from viewState, and hasReachedEnd is derived from them. Page 1 replaces the cache and later
 * pages append to it, so page n assumes the earlier pages were already loaded.
 */
package com.lorvonex.se7etak.emr.vital.presentation.vitals

import com.lorvonex.core_mvi.presentation.view_state.PaginationViewState
import com.lorvonex.core_mvi.presentation.viewmodel.MVIBaseViewModel
import com.lorvonex.se7etak.emr.vital.domain.model.Vital
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsRequest
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import com.lorvonex.se7etak.emr.vital.data.GetVitalsAction
import providers.ProviderWrapper
import providers.VitalsDeleter
import app.result.Resource
import app.vitals2.VitalsAction
import app.vitals2.VitalsUpdate
import app.vitals2.VitalsViewState

class VitalsViewModel(
    val getVitalsUseCase: ProviderWrapper,
    val deleteVitalUseCase: VitalsDeleter
) : MVIBaseViewModel<VitalsAction, VitalsUpdate, VitalsViewState>() {
    /**
     * The handlers read currentPage and totalPages from here to fill every emitted update and to
     * derive hasReachedEnd.
     */
    val viewState get() = state
    /** The add/edit screen's local changes to this shared list. */
    fun dispatchAction(action: VitalsAction) = executeAction(action)
    var startDate: String? = null
    var endDate: String? = null

   /**
    * Starts with no data; every handler treats null data as an empty list before changing it.
    */
   val paginationState = MutableStateFlow(PaginationViewState<Vital>(
        isLoading = true
    ))

    override fun initialState(): VitalsViewState {
        return VitalsViewState()
    }

    /**
     * Local actions emit one update. GetVitals and DeleteVital emit a loading update first and a
     * result update after the remote call.
     */
    override fun handleAction(action: VitalsAction): Flow<VitalsUpdate> {
        return flow {

            when (action) {
                is VitalsAction.GetVitals -> {
                    handleActionOfGetVitalsList(this, action)
                }

                is VitalsAction.DeleteVital -> {
                    handleActionOfDeleteVital(this, action.id)
                }

                is VitalsAction.AddLocalVital -> {
                    // toMutableList makes a new list, so the list in the current state is not
                    // changed in place before the new state is assigned.
                    val list: MutableList<Vital> = if (paginationState.value.data==null){
                        mutableListOf()
                    }else{
                        paginationState.value.data!!.toMutableList()
                    }
                    // Index 0 puts the new record at the top. hasReachedEnd below is currentPage
                    // == totalPages, so page 2 of 3 gives false and page 3 of 3 gives true.
                    list.add(0,action.vital)
                    paginationState.value = paginationState.value.copy(data = list, onRefreshLoading = false)
                    emit(VitalsUpdate.GetVitalsList(PaginationViewState(data = list, onRefreshLoading = false, hasReachedEnd = (viewState.value.currentPage == viewState.value.totalPages)), viewState.value.currentPage, viewState.value.totalPages))
                }
                is VitalsAction.EditLocalVital -> {
                    val list: MutableList<Vital> = if (paginationState.value.data==null){
                        mutableListOf()
                    }else{
                        paginationState.value.data!!.toMutableList()
                    }
                    // Matches by id so the edited record keeps its position in the list.
                    val index = list.indexOfFirst { it.id == action.vital.id }
                    list.set(index,action.vital)
                    paginationState.value = paginationState.value.copy(data = list, onRefreshLoading = false)
                    emit(VitalsUpdate.GetVitalsList(PaginationViewState(data = list, onRefreshLoading = false, hasReachedEnd = (viewState.value.currentPage == viewState.value.totalPages)), viewState.value.currentPage, viewState.value.totalPages))
                }
                is VitalsAction.DeleteLocalVital -> {
                    val list: MutableList<Vital> = if (paginationState.value.data==null){
                        mutableListOf()
                    }else{
                        paginationState.value.data!!.toMutableList()
                    }
                    // first requires the id to be present in the cached list; the record is then
                    // removed by value.
                    val record = list.first { it.id == action.id }
                    list.remove(record)
                    paginationState.value = paginationState.value.copy(data = list, onRefreshLoading = false)
                    emit(VitalsUpdate.GetVitalsList(PaginationViewState(data = list, onRefreshLoading = false, hasReachedEnd = (viewState.value.currentPage == viewState.value.totalPages)), viewState.value.currentPage, viewState.value.totalPages))

                }
            }
        }
    }

    // The first page shows the refresh indicator, later pages the next-page indicator.
    private suspend fun showPaginationLoadingStatus(
        flowCollector: FlowCollector<VitalsUpdate>,
        page: Int,
        totalPages: Int
    ) {
        // A first-page load clears the cached list as well as the emitted data, so a refresh never
        // mixes old and new items.
        if (page == 1) {
            flowCollector.emit(
                VitalsUpdate.GetVitalsList(
                    PaginationViewState<Vital>(
                        onRefreshLoading = true
                    ), page, totalPages
                )
            )
            paginationState.value = PaginationViewState<Vital>(
                onRefreshLoading = true
            )
        } else {
            flowCollector.emit(
                VitalsUpdate.GetVitalsList(
                    PaginationViewState<Vital>(
                        onNextPageLoading = true
                    ), page, totalPages
                )
            )
            // copy keeps the already loaded items, which the next page is appended to.
            paginationState.value = paginationState.value.copy(
                onRefreshLoading = false,
                onNextPageLoading = true
            )
        }
    }

    private suspend fun handleActionOfDeleteVital(
        flowCollector: FlowCollector<VitalsUpdate>,
        id: Int
    ) {
        // Works on a copy, so the state's list stays intact until the delete succeeds.
        val list: MutableList<Vital> = if (paginationState.value.data==null){
            mutableListOf()
        }else{
            paginationState.value.data!!.toMutableList()
        }
        // Looked up before the remote call so the success branch can remove exactly this record.
        val record = list.first { it.id == id }

        // While the delete runs, the screen gets an empty list with the refresh indicator on;
        // paginationState itself is not touched yet.
        flowCollector.emit(
            VitalsUpdate.GetVitalsList(
                PaginationViewState<Vital>(
                    data = null,
                    onRefreshLoading = true
                ), viewState.value.currentPage, viewState.value.totalPages
            )
        )
        val result = deleteVitalUseCase.deleteVital(id)
        when (result) {
            is Resource.SuccessResult<*> -> {

                // On success the record is removed locally instead of reloading the page, and
                // paginationState takes the shortened list.
                list.remove(record)
                paginationState.value = paginationState.value.copy(data = list, onRefreshLoading = false)
                flowCollector.emit(
                    VitalsUpdate.GetVitalsList(
                        PaginationViewState(data = list, onRefreshLoading = false, hasReachedEnd = (viewState.value.currentPage == viewState.value.totalPages)), viewState.value.currentPage, viewState.value.totalPages
                    )
                )
            }

            is Resource.ErrorResult -> {
                // The error is passed on as an event. The unchanged list is then re-emitted to
                // clear the refresh indicator, and paginationState keeps its earlier value.
                result.error?.let { emitEvent(it) }
                flowCollector.emit(
                    VitalsUpdate.GetVitalsList(
                        PaginationViewState(data = list, onRefreshLoading = false, hasReachedEnd = (viewState.value.currentPage == viewState.value.totalPages)), viewState.value.currentPage, viewState.value.totalPages
                    )
                )
            }
        }
    }

    private suspend fun handleActionOfGetVitalsList(
        flowCollector: FlowCollector<VitalsUpdate>,
        action: VitalsAction.GetVitals,
    ) {
        // Runs before data is read, so the loading flags are set first.
        showPaginationLoadingStatus(flowCollector, action.pageNumber, viewState.value.totalPages)
        // For page 1 this is already null because the cache was just cleared; for later pages it
        // holds the items to append to.
        val data = paginationState.value.data

        // The dates come from the action, and the page size is fixed at 10.
        val vitalsResult = GetVitalsAction.execute(getVitalsUseCase.provider,
            VitalsRequest(
                action.startDate,
                action.endDate,
                action.pageNumber,
                10
            )
        )
        when (vitalsResult) {
            is Resource.SuccessResult<*> -> {
                // The success payload is cast directly, so any other payload type would throw
                // here.
                val result: VitalsResponse = vitalsResult.data as VitalsResponse

                // With 3 total pages, page 3 gives hasReachedEnd true and page 2 gives false. A
                // missing total counts as 0, which marks the end on any page.
                paginationState.value = if (action.pageNumber == 1) {
                    PaginationViewState(
                        data = result.ehrVitals?.items ?: emptyList(),
                        hasReachedEnd = action.pageNumber >= (result.ehrVitals?.pagination?.totalPages
                            ?: 0)
                    )
                } else {
                    // The safe call yields null data when nothing was cached before this page.
                    PaginationViewState(
                        data = data?.plus(result.ehrVitals?.items ?: emptyList()),
                        hasReachedEnd = action.pageNumber >= (result.ehrVitals?.pagination?.totalPages
                            ?: 0)
                    )
                }

                // Page numbers come from the response and default to 1 when pagination is missing.
                flowCollector.emit(
                    VitalsUpdate.GetVitalsList(
                        paginationState.value,
                        result.ehrVitals?.pagination?.currentPage ?: 1,
                        result.ehrVitals?.pagination?.totalPages ?: 1
                    )
                )
            }

            is Resource.ErrorResult -> {
                vitalsResult.error?.let { emitEvent(it) }
                // Both loading flags are cleared but the items are kept, so a failed next-page
                // load leaves the loaded pages on screen.
                paginationState.value = paginationState.value.copy(
                    onRefreshLoading = false,
                    onNextPageLoading = false
                )
                // The page numbers stay the ones already in viewState, since the response gave no
                // new ones.
                flowCollector.emit(
                    VitalsUpdate.GetVitalsList(
                        paginationState.value,
                        viewState.value.currentPage,
                        viewState.value.totalPages
                    )
                )
            }
        }
    }

}
