/*
 * Loads provider branches page by page and keeps every page fetched so far in one list, which it
 * publishes through branches. loadBranches launches a coroutine in viewModelScope and calls the
 * remote data source reached through the use case's repository. The state in currentPage,
 * totalPages and branchesList lasts across calls, and loadJob stops two loads from overlapping.
 * Uncaught failures go to handleError through ViewModelExceptionHandler.
 */
package com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_branch_details.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_branch_details.data.data.ProviderBranchModel
import com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_branch_details.data.remote.ProviderBranchRemoteDataSourceImpl
import com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_branch_details.domain.usecase.ProviderBranchUseCase

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProviderBranchViewModel(private val useCase: ProviderBranchUseCase) : BaseViewModel() {

    private var currentPage = 1
    /**
     * Starting at 2 lets the first call pass the page check (1 > 2 is false); each response then
     * replaces it with the server's page count.
     */
    private var totalPages = 2
    private val _branches = MutableLiveData<List<ProviderBranchModel>>()

    val branches: LiveData<List<ProviderBranchModel>>
        get() = _branches


    /**
     * Holds every page appended so far; the same list instance is posted after each page.
     */
    private val branchesList: MutableList<ProviderBranchModel> = mutableListOf()

    private var loadJob: Job? = null

    /**
     * Each call fetches the next page and appends it; once currentPage passes totalPages, or while
     * a request is still in flight, calls return without a request.
     */
    fun loadBranches(subProviderId: Int, cityIds: List<Int>?, areaIds: List<Int>?, mobile: String){

        // A null or completed job lets a new load start, so a finished or failed request never
        // blocks the next call.
        if (loadJob?.isActive == true) return

        loadJob = viewModelScope.launch(ViewModelExceptionHandler(this)) {
            // Nothing left to load once the last page has been fetched
            if (currentPage > totalPages) return@launch
            currentPage.also {
                val branchesListResponse =
                    (useCase.repository.remoteSource as ProviderBranchRemoteDataSourceImpl)
                        .getProviderBranches(subProviderId, it, mobile, cityIds, areaIds)
                // When data or branches is null, nothing is appended, but the page counter still
                // advances below.
                branchesListResponse.data?.branches?.let { branchesList.addAll(it) }
                _branches.postValue(branchesList)
                // The counter only advances after the request returns; if the call throws, it
                // stays put and the next call asks for the same page again.
                currentPage++
                totalPages = branchesListResponse.data?.pagination?.totalPages.toString().toInt()
            }
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key so launch sends exceptions it doesn't
     * catch here instead of rethrowing them.
     */
    class ViewModelExceptionHandler(private val viewModel: ProviderBranchViewModel) : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.handleError(exception)
        }
    }
}
