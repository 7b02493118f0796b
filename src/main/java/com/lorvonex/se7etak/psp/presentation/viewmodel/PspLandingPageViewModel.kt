/*
 * Loads the program lists for the PSP landing page through the repository and publishes them to
 * LiveData for the UI. Callers set hasSubscription before calling loadPspLandingPage, because that
 * flag decides which requests run. With a subscription, the current and available programs are
 * fetched concurrently; the current ones are narrowed to status ids 1 and 2 and published to both
 * currentPrograms and programList. Without one, only availablePrograms is updated. The
 * first-access flag is read and written through the repository.
 */
package com.lorvonex.se7etak.psp.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.psp.domain.model.SortModel
import com.lorvonex.se7etak.psp.domain.model.response.PspProgramResponse
import com.lorvonex.se7etak.psp.domain.repository.PSPRepo
import com.lorvonex.se7etak.psp.domain.repository.getAvailablePrograms
import com.lorvonex.se7etak.psp.domain.repository.getCurrentPrograms
import com.lorvonex.se7etak.psp.domain.repository.isFirstAccess
import com.lorvonex.se7etak.psp.domain.repository.setFirstAccess
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PspLandingPageViewModel(
    private val pspRepo: PSPRepo
) : BaseViewModel() {

    /**
     * Read only when loadPspLandingPage starts, so later changes affect only the next load.
     */
    var hasSubscription = false
    var selectedTabIndex = 0
    val sortTagList: ArrayList<SortModel> by lazy {
        arrayListOf(
            SortModel(
                0, "Support Programs", "برامج الدعم", true
            ), SortModel(
                1, "Products", "منتجات", false
            )
        )
    }
    private val mutableProgramList = MutableLiveData<BaseResponse<PspProgramResponse>>()
    val programList: LiveData<BaseResponse<PspProgramResponse>> = mutableProgramList

    private val mutableCurrentPrograms = MutableLiveData<BaseResponse<PspProgramResponse>>()
    val currentPrograms: LiveData<BaseResponse<PspProgramResponse>> = mutableCurrentPrograms

    val mutableAvailablePrograms = MutableLiveData<BaseResponse<PspProgramResponse>>()
    val availablePrograms: LiveData<BaseResponse<PspProgramResponse>> = mutableAvailablePrograms

    /**
     * Writes the repository result into the caller's LiveData; viewModelScope runs on the main
     * thread, which setting value requires.
     */
    fun isFirstAccess(
        selected: MutableLiveData<Boolean>
    ) = viewModelScope.launch {
        val result = pspRepo.isFirstAccess()
        selected.value = result
    }

    fun setFirstAccess() = viewModelScope.launch {
        pspRepo.setFirstAccess()
    }

    fun loadPspLandingPage() = viewModelScope.launch {
        if (hasSubscription) {
            // Both requests start before either is awaited, so they run in parallel, and nothing
            // is published until both finish.
            val currentProgramsFuture = async {
                val statusIds = listOf(1, 2)
                var subscriptionIds = ""

                // Builds a bracketed list string, for example ids 1 and 2 give "1,2,", then "1,2",
                // then "[1,2]".
                if (statusIds.isNotEmpty()) {
                    statusIds.forEach { statusId ->
                        subscriptionIds = subscriptionIds + statusId + ","
                    }
                    subscriptionIds = subscriptionIds.removeSuffix(",")
                }
                val ids = "[$subscriptionIds]"

                val query = hashMapOf<String, Any>().apply {
                    put("patientSubscriptionTypeIds", ids)
                }

                pspRepo.getCurrentPrograms(query)
            }

            val availableProgramsFuture = async {
                pspRepo.getAvailablePrograms()
            }

            val currentProgramsResult = currentProgramsFuture.await()
            val availableProgramsResult = availableProgramsFuture.await()

            // Setting value notifies active observers at once, before the filter below replaces
            // programs on this same response object that programList then receives.
            mutableCurrentPrograms.value = currentProgramsResult
            currentProgramsResult.data?.let {
                it.programs = it.programs?.filter { programModel ->
                    programModel.subscription?.statusId == 1 || programModel.subscription?.statusId == 2
                }
            }
            mutableProgramList.value = currentProgramsResult
            mutableAvailablePrograms.value = availableProgramsResult
        } else {
            // invoke only the Available Programs API
            val response = pspRepo.getAvailablePrograms()
            mutableAvailablePrograms.value = response
        }
    }

}
