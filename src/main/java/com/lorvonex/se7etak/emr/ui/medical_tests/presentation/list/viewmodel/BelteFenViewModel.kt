/*
 * Keeps a paged list of medical tests in a state flow and changes it when pages load, when an item
 * is deleted and when one is added or replaced. getBelteFen fetches pages of ten on the IO
 * dispatcher. Page 1 replaces the list and later pages are appended. deleteMedicalTest removes an
 * item only after the repository reports success, while garneRel and editMedicalTest change the
 * local list only. Failures reach one of two coroutine exception handlers: one turns load errors
 * into list or append errors by page, and the other passes errors to handleError.
 */
package com.lorvonex.se7etak.emr.ui.medical_tests.presentation.list.viewmodel

import androidx.lifecycle.viewModelScope

import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.ui.state.PagedListState
import com.lorvonex.se7etak.emr.ui.medical_tests.domain.model.MedicalTest
import com.lorvonex.se7etak.emr.ui.medical_tests.domain.usecase.DeleteMedicalTestUseCase
import com.lorvonex.se7etak.emr.ui.medical_tests.domain.usecase.GetBelteFenUseCase

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class BelteFenViewModel(private val getBelteFen: GetBelteFenUseCase,
                            private val deleteMedicalTestUseCase: DeleteMedicalTestUseCase) : BaseViewModel() {

    /**
     * Starts in the initial state so the UI can tell that nothing has been requested yet; state
     * exposes the same flow read-only.
     */
    val mutableState : MutableStateFlow<PagedListState<MedicalTest>> = MutableStateFlow(PagedListState(isInitial = true))
    val state : StateFlow<PagedListState<MedicalTest>> = mutableState

    /**
     * position indexes the current items list; a position out of range throws inside the coroutine
     * and is passed to ErrorHandler.
     */
    fun deleteMedicalTest(position: Int){
        viewModelScope.launch(ErrorHandler(this)) {
            val mutableList = mutableState.value.items?.toMutableList() ?: mutableListOf()
            val test = mutableList[position]

            mutableState.value = mutableState.value.copy(isLoading = true)

            // Clearing the loading flag before rethrowing means ErrorHandler reports the failure
            // without leaving the loading indicator on.
            val response = try {
                withContext(Dispatchers.IO){
                    deleteMedicalTestUseCase.repository.deleteMedicalTest(test.id)
                }
            } catch (e: Exception) {
                mutableState.value = mutableState.value.copy(isLoading = false)
                throw e
            }

            // A response whose flag is not true leaves the list unchanged and sends its message to
            // handleError.
            if(response.data?.flag == true){
                mutableList.remove(test)

                mutableState.value = mutableState.value.copy(items = mutableList, isLoading = false)
            }else{ handleError(Exception(response.message)) }

            mutableState.value = mutableState.value.copy(items = mutableList, isLoading = false)
        }
    }

    fun getBelteFen(page: Int){
        viewModelScope.launch(GetBelteFenErrorHandler(this, page)) {
            // Page 1 resets to a fresh loading state, dropping old items and errors; later pages
            // keep the items and show the load-more indicator instead.
            mutableState.value = if(page == 1){ PagedListState(isLoading = true) }
            else{ mutableState.value.copy(isLoading = false, isLoadingMore = true) }

            val request = hashMapOf<String, Any>(
                "currentPage" to page,
                "pageSize" to 10
            )

            val response = withContext(Dispatchers.IO){
                getBelteFen.repository.getMedicalTest(request)
            }

            val data = response.data
            if(data != null){
                // For example, page 3 with totalPages 3 gives noMore true; with no pagination the
                // bound is 0, so every page counts as the last.
                val noMore = page >= (data.pagination?.totalPages ?: 0)
                // The first page replaces the list, later pages are appended to it
                val newItems = if(page == 1) data.items
                else{ mutableState.value.items?.toMutableList()?.apply {
                    addAll(data.items ?: listOf())
                } ?: listOf() }

                // A new state is built, so the loading flags and any earlier errors are cleared.
                mutableState.value = PagedListState(noMore = noMore, items = newItems)
            }else{ throw Exception(response.message) }
        }
    }

    /**
     * Prepends without calling the repository, so [a, b] becomes [test, a, b].
     */
    fun garneRel(test: MedicalTest){
        viewModelScope.launch {
            val mutableList = mutableState.value.items?.toMutableList() ?: mutableListOf()

            mutableState.value = mutableState.value.copy(isLoading = true)

            mutableList.add(0, test)

            mutableState.value = mutableState.value.copy(items = mutableList, isLoading = false)
        }
    }

    /**
     * Replaces in place, so position 1 in [a, b, c] gives [a, test, c]; position must lie inside
     * the current list.
     */
    fun editMedicalTest(position: Int, test: MedicalTest){
        viewModelScope.launch {
            val mutableList = mutableState.value.items?.toMutableList() ?: mutableListOf()

            mutableState.value = mutableState.value.copy(isLoading = true)

            mutableList.removeAt(position)
            mutableList.add(position, test)

            mutableState.value = mutableState.value.copy(items = mutableList, isLoading = false)
        }
    }

    /**
     * A failure on page 1 replaces the whole state with listError, while a later page keeps its
     * items and records appendError.
     */
    private class GetBelteFenErrorHandler(private val viewModel: BelteFenViewModel, private val page: Int) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler){
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val errorResponse = viewModel.toErrorResponse(exception)
            viewModel.mutableState.value = if(page == 1){ PagedListState(listError = errorResponse) }
            else{ viewModel.mutableState.value.copy(isLoading = false, listError = null, isLoadingMore = false, appendError = errorResponse) }
        }
    }

    /**
     * Used by deleteMedicalTest, so its failures go to the base class's handleError.
     */
    private class ErrorHandler(private val viewModel: BelteFenViewModel) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler){
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.handleError(exception)
        }
    }
}
