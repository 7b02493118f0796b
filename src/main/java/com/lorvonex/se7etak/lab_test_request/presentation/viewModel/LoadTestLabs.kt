/*
 * Requests the labs for the selected tests, filtered by whichever of visit type, city and area are
 * set. It publishes loading, then success or error, on the test-labs state.
 */
package com.lorvonex.se7etak.lab_test_request.presentation.viewModel

import app.result.Resource
import com.lorvonex.se7etak.lab_test_request.data.getTestLabs
import state.CommonViewState as CommonViewState2

internal suspend fun LabTestRequestViewModel.loadTestLabs() {
    mutableTestLabsState.emit(CommonViewState2(isLoading = true))
    // Test ids are sent as a bracketed, comma-separated list
    var testIdsString = ""
    if(testIds.isNotEmpty()){
        // testIds [4, 9] becomes "[4,9]" and an empty list becomes "[]".
        testIds.forEach {
            testIdsString += "$it,"
        }
        testIdsString = testIdsString.removeSuffix(",")
    }


    val params = hashMapOf<String,Any>(
        "testIds" to "[$testIdsString]"
    )
    // Each filter key is sent only when its field is set. With city set and area null, the map
    // holds testIds and cityId only.
    isVisitHome?.let {
        params["isVisitHome"] = it
    }
    city?.id?.let {
        params["cityId"] = it
    }

    area?.id?.let {
        params["areaId"] = it
    }



    when(val result = getTestLabsUseCase.getTestLabs(params)){
        is Resource.SuccessResult ->{
            mutableTestLabsState.emit(CommonViewState2(data = result.value, isSuccess = true))

        }
        is Resource.ErrorResult->{
            val error = result.error?:return
            emitEvent(error)
            mutableTestLabsState.emit(CommonViewState2(error = Exception()))
        }
    }

}
