/*
 * Requests the branches for the id given to the constructor, within the view model's selected city
 * and area, and posts the response to the caller's LiveData. The selections are read when invoke
 * runs, and a missing one is sent as 0.
 */
package com.lorvonex.se7etak.service.ui

import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.service.model.response.BranchesResponse
import com.lorvonex.se7etak.service.repo.getLabBranches

class GetLabBranchesLambda(
    private val viewModel: TestsViewModel,
    private val testId: Int,
    private val branchesLiveData: MutableLiveData<BaseResponse<BranchesResponse>>
) {

    suspend operator fun invoke() {
        val branches = viewModel.repo.getLabBranches(
            testId,
            viewModel.selectedCity?.id ?: 0,
            viewModel.selectedArea?.id ?: 0
        )
        branchesLiveData.postValue(branches)
    }
}
