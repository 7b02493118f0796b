/*
 * Builds the request map for the labs call from the view model's test ids, visit type and selected
 * city and area. It sends the map through the repo and sets the response on the caller's LiveData.
 */
package com.lorvonex.se7etak.service.ui

import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.service.model.response.LabsResponse
import com.lorvonex.se7etak.service.repo.getLabs

class GetLabsLambda(
    private val viewModel: TestsViewModel,
    private val labsLiveData: MutableLiveData<BaseResponse<LabsResponse>>
) {

    suspend operator fun invoke() {
        // Test ids are sent as an array-like string, e.g. "[1,2,3]"
        val testIdsStr: String
        if (viewModel.testIds.isNotEmpty()) {
            var testIdsStrTmp = ""
            // Each id gets a trailing comma and the last comma is then stripped, so a single id 7
            // becomes "7,", then "7", and finally "[7]".
            viewModel.testIds.forEach { testId -> testIdsStrTmp += "$testId," }
            testIdsStrTmp = testIdsStrTmp.removeSuffix(",")
            testIdsStr = "[$testIdsStrTmp]"
        } else {
            testIdsStr = "[]"
        }

        val requestMap = HashMap<String, Any>()
        requestMap["testIds"] = testIdsStr
        requestMap["isVisitHome"] = viewModel.isVisitHome

        // The cityId and areaId keys are added only when a selection exists; otherwise they are
        // left out of the request.
        viewModel.selectedCity?.let { cityModel -> requestMap["cityId"] = cityModel.id }

        viewModel.selectedArea?.let { areaModel -> requestMap["areaId"] = areaModel.id }

        viewModel.repo.getLabs(requestMap)
            .let { labsLiveData.value = it }
    }
}
