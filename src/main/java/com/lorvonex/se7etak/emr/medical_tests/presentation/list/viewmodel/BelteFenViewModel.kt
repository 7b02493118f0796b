/*
 * Holds a paged list of medical tests in one StateFlow that the screen observes. Loading page 1
 * replaces the whole state, and later pages append to the list already held. Load failures are
 * caught by a CoroutineExceptionHandler and go to pullToRefreshError for page 1 or to
 * loadMoreError for other pages. Delete, insert and edit each copy the current list, change the
 * copy and publish it with fullPageLoading cleared, so every index refers to the list currently in
 * uiState.
 */
package com.lorvonex.se7etak.emr.medical_tests.presentation.list.viewmodel

import androidx.lifecycle.viewModelScope

import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTest
import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTestPaginationResponse

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import usecase.DeleteMedicalTestUseCase
import usecase.GetMedicalTestsUseCase

import viewstate.PaginationViewState

class BelteFenViewModel(
    private val getBelteFen: GetMedicalTestsUseCase,
    private val deleteMedicalTestUseCase: DeleteMedicalTestUseCase
) : BaseViewModel() {

    /**
     * The state starts with loading set, before any page has been requested.
     */
    private val _uiState = MutableStateFlow(
        PaginationViewState<MedicalTest>(loading = true)
    )
    val uiState: StateFlow<PaginationViewState<MedicalTest>> = _uiState

    fun getBelteFen(currentPage: Int) {
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            val errorResponse = toErrorResponse(throwable)
            // A page-1 failure replaces the state and drops any items shown, while a later-page
            // failure keeps the items and sets only loadMoreError.
            _uiState.value = if (currentPage == 1)
                PaginationViewState(pullToRefreshError = errorResponse)
            else
                _uiState.value.copy(
                    fullPageLoading = false,
                    pullToRefreshError = null,
                    pullToRefreshLoading = false,
                    loadMoreError = errorResponse
                )
        }
        viewModelScope.launch(errorHandler) {
            // 1. Set loading state
            _uiState.value = if (currentPage == 1)
                // Page 1 starts from a fresh state, so items from an earlier load are cleared at
                // once.
                PaginationViewState(fullPageLoading = true)
            else
                _uiState.value.copy(fullPageLoading = false, pullToRefreshLoading = true)

            // 2. Prepare query parameters
            val queryParams = hashMapOf<String, Any>(
                "currentPage" to currentPage,
                "pageSize" to 10
            )

            val response: BaseResponse<MedicalTestPaginationResponse> =
                getBelteFen.invoke(queryParams)

            val paginationResponse = response.data

            // 5. Update state based on current page
            if (paginationResponse != null) {
                // isLastPage compares the requested page with totalPages: page 3 of 3 gives true,
                // and a missing pagination block counts as 0 pages, so any page is then treated as
                // the last.
                _uiState.value = if (currentPage == 1) {
                    PaginationViewState(
                        data = paginationResponse.items,
                        isLastPage = currentPage >= (paginationResponse.pagination?.totalPages
                            ?: 0)
                    )
                } else {
                    // Adds this page's items after the held list, and a null item list adds
                    // nothing.
                    val updatedData = _uiState.value.data?.plus(paginationResponse.items ?: emptyList())
                        ?: emptyList()
                    // Building a new state, not a copy, also resets the loading and error flags.
                    PaginationViewState(
                        data = updatedData,
                        isLastPage = currentPage >= (paginationResponse.pagination?.totalPages
                            ?: 0)
                    )
                }
            } else {
                // Missing data is thrown so the error handler reports it like any other failure
                // for this page.
                throw Exception(response.message)
            }
        }
    }

    fun deleteMedicalTest(index: Int) {
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            // A failed request also ends the loading state set below.
            _uiState.value = _uiState.value.copy(fullPageLoading = false)
            postError(throwable)
        }
        viewModelScope.launch(errorHandler) {
            val firstList: MutableList<MedicalTest> = _uiState.value.data?.toMutableList() ?: mutableListOf()
            // An out-of-range index throws here, before loading is shown, and the error handler
            // posts it.
            val deletedItem = firstList[index]
            //  Set loading state UI
            _uiState.value = _uiState.value.copy(
                fullPageLoading = true
            )
            //Delete medical test
            val response = deleteMedicalTestUseCase(deletedItem.id)
            val value = response.data

            // The item is removed only when the response flag is true; otherwise an error is
            // posted and the list stays as it was.
            if (value?.flag == true) {
                firstList.remove(deletedItem)
                _uiState.value = _uiState.value.copy(
                    data = firstList,
                    fullPageLoading = false
                )
            } else {
                postError(Exception(response.message))
            }
            // This runs on both branches, so loading ends even when the deletion is refused.
            _uiState.value = _uiState.value.copy(
                data = firstList,
                fullPageLoading = false
            )
        }
    }

    fun garneRel(newMedicalTest: MedicalTest) {
        viewModelScope.launch {
            val list = _uiState.value.data?.toMutableList() ?: mutableListOf()
            _uiState.value = _uiState.value.copy(fullPageLoading = true)
            // A new test goes to the top of the list, at index 0.
            list.add(0, newMedicalTest)
            _uiState.value = _uiState.value.copy(data = list, fullPageLoading = false)
        }
    }

    fun editMedicalTest(currentIndex: Int, updatedMedicalTest: MedicalTest) {
        viewModelScope.launch {
            val list = _uiState.value.data?.toMutableList() ?: mutableListOf()
            _uiState.value = _uiState.value.copy(fullPageLoading = true)
            // Removing and then adding at the same index keeps the item's place: editing index 2
            // of 5 items leaves 5 items with the third one replaced.
            list.removeAt(currentIndex)
            list.add(currentIndex, updatedMedicalTest)
            _uiState.value = _uiState.value.copy(data = list, fullPageLoading = false)
        }
    }

}
