/*
 * Sends the cups drunk today to the repository under the key "achieved" and sets the given
 * LiveData to the response. It runs inside viewModelScope, so the value is set on the main thread.
 */
package com.lorvonex.se7etak.emr.health.presentation

import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.call.model.response.RateCallResponse
import com.lorvonex.se7etak.emr.health.domain.repo.putWater

class PutWaterLoader(private val model: HealthViewModel, private val achieved : Int, private val data : MutableLiveData<BaseResponse<RateCallResponse>>) {
    suspend operator fun invoke()
    {
        val map = hashMapOf("achieved" to achieved)
        data.value = model.userRepo.putWater(map)
    }
}
