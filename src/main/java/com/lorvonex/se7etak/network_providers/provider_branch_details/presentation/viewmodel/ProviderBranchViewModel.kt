/*
 * Loads a provider's branches page by page and exposes the accumulated list through LiveData. Each
 * call to getProviderBranches launches one coroutine. It resets paging when the filters change,
 * fetches the current page on the IO dispatcher from the API service reached through the use
 * case's repository, appends the page and posts the whole list. currentPage, lastPage, branchList
 * and lastQuery persist between calls, so repeated calls with the same arguments move forward
 * until the last page. Failures reach postError through the nested exception handler.
 */
package com.lorvonex.se7etak.network_providers.provider_branch_details.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.network_providers.provider_branch_details.data.data.ProviderBranchListResponse
import com.lorvonex.se7etak.network_providers.provider_branch_details.data.data.ProviderBranchModel
import domain.ProviderBranchUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ProviderBranchViewModel(private val providerBranchUseCase: ProviderBranchUseCase) :
    BaseViewModel(){

    private val _branches = MutableLiveData<List<ProviderBranchModel>>()
    val branches: LiveData<List<ProviderBranchModel>> = _branches


    private var currentPage = 1
    /**
     * Starts above currentPage so the first request for a new query always runs; each response
     * replaces it.
     */
    private var lastPage = 2

    private val branchList = mutableListOf<ProviderBranchModel>()

    private var lastQuery: List<Any?>? = null

    private var loadJob: Job? = null

    // A call while a request is still in flight returns without a request.
    fun getProviderBranches(providerId: Int, cityIds: List<Int>, areaIds: List<Int>, searchVal: String?) {
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch(ExceptionHandler()) {
            // Compared by list equality, so a change in any argument, including the order of the
            // ids, starts again from page 1 with an empty list.
            val query = listOf(providerId, cityIds, areaIds, searchVal)
            if (query != lastQuery) {
                lastQuery = query
                currentPage = 1
                lastPage = 2
                branchList.clear()
            }
            if (currentPage > lastPage) return@launch

            // Remote data source behind the use case's repository
            val remoteDataSource =
                providerBranchUseCase.repository.remoteDataSource
            val result: BaseResponse<ProviderBranchListResponse> = withContext(Dispatchers.IO) {
                remoteDataSource.apiService.getProviderBranches(providerId, currentPage, searchVal, cityIds, areaIds)
            }

            result.data?.branches?.let {
                branchList.addAll(it)
            }
            _branches.postValue(branchList)

            // Example: page 1 with totalPages 3 leaves currentPage 2 and lastPage 3. After page 3,
            // currentPage is 4, which exceeds 3, so later calls stop at the early return.
            currentPage += 1
            // Without a totalPages value, the page just loaded is treated as the last one.
            lastPage = result.data?.pagination?.totalPages ?: (currentPage - 1)

        }
    }


    /**
     * A failed request throws before currentPage is advanced, so the next call asks for the same
     * page again.
     */
    private inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            postError(exception)
        }
    }

}
