package com.lorvonex.se7etak.emr.ui.diseases

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.emr.model.DiseasesModel
import com.lorvonex.se7etak.emr.repo.DiseasesRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DiseasesViewModel(
    val diseasesRepo: DiseasesRepo
):BaseViewModel() {

    val mutableData = MutableLiveData<BaseResponse<DiseasesModel>>()

    init {
        // Loads the diseases as soon as the view model is created
        // A failed load posts nothing to mutableData; the handler posts its error to errorLiveData.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            postError(throwable)
        }){
            val diseasesResult = diseasesRepo.getDiseases()
            // postValue may be called off the main thread; observers receive the value later on
            // the main thread.
            mutableData.postValue(diseasesResult)
        }
    }
}
