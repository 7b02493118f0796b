/*
 * Requests the areas and providers for the selected tests and city on Dispatchers.IO. It publishes
 * loading, then success or error, on the areas-and-providers state.
 */
package com.lorvonex.se7etak.lab_test_request.presentation.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Resource
import com.lorvonex.se7etak.lab_test_request.data.getTestAreasAndLabs
import state.CommonViewState as CommonViewState2

internal suspend fun LabTestRequestViewModel.loadAreasAndProviders() {
    mutableAreasAndProvidersState.emit(CommonViewState2(isLoading = true))
    // Test ids are sent as a bracketed, comma-separated list
    var testIdsString = ""
    if(testIds.isNotEmpty()){
        // For testIds [4, 9] this builds "4,9,", which becomes "[4,9]" once the trailing comma is
        // removed. An empty list sends "[]".
        testIds.forEach {
            testIdsString += "$it,"
        }
        testIdsString = testIdsString.removeSuffix(",")
    }


    val params = hashMapOf<String,Any>(
        "testIds" to "[$testIdsString]"
    )
    city?.id?.let {
        params["cityId"] = it
    }

    // ServiceType is always 1, and unlike loadTestLabs no areaId or isVisitHome is sent.
    params["ServiceType"] = 1

    when(val result = withContext(Dispatchers.IO){ getAreaAndProvidersUserCase.getTestAreasAndLabs(params)}){
        is Resource.SuccessResult ->{
            mutableAreasAndProvidersState.emit(CommonViewState2(data = result.value, isSuccess = true))
        }

        is Resource.ErrorResult ->{
            val error =result.error?:return
            emitEvent(error)
            mutableAreasAndProvidersState.emit(CommonViewState2(error = Exception()))
        }
    }

}
