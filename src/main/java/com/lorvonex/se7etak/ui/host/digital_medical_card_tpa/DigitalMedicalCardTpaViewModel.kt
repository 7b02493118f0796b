/*
 * Loads the digital medical card, the TPA insurance details and a provider's details through a
 * repository, and exposes each result as LiveData. The repository is lateinit, so it must be
 * assigned before any load method runs. Each load launches a coroutine in viewModelScope. Only the
 * provider request installs the handler that passes exceptions to handleError.
 */
package com.lorvonex.se7etak.ui.host.digital_medical_card_tpa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.model.DigitalMedicalCardModel
import com.lorvonex.se7etak.model.InsuranceDetailsModel
import com.lorvonex.se7etak.model.ProviderDetailsModel
import com.lorvonex.se7etak.repo.DigitalMedicalCardRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class DigitalMedicalCardTpaViewModel : BaseViewModel() {
    lateinit var digitalMedicalCardRepo: DigitalMedicalCardRepo
    @JvmField
    val digitalMedicalCard = MutableLiveData<BaseResponse<DigitalMedicalCardModel>>()
    @JvmField
    val insuranceDetails = MutableLiveData<BaseResponse<InsuranceDetailsModel>>()
    @JvmField
    val providerDetails = MutableLiveData<BaseResponse<ProviderDetailsModel>>()

    /**
     * Returns a new LiveData on every call for that caller alone, and also posts the same response
     * to the shared providerDetails field.
     */
    fun getProviderDetails(providerId: Int, branchId: Int): MutableLiveData<BaseResponse<ProviderDetailsModel>> {

        val providerData = MutableLiveData<BaseResponse<ProviderDetailsModel>>()

        viewModelScope.launch(ExceptionHandler()) {
            var requestBody = HashMap<String, Any>()
            requestBody["providerId"] = providerId
            // A branchId of -1 means no branch, so the key is left out: (5, -1) sends only
            // providerId=5.
            if (branchId != -1) {
                requestBody["branchId"] = branchId
            }
            val providerDetails = digitalMedicalCardRepo.getProviderDetails(requestBody)
            providerData.value = providerDetails
            this@DigitalMedicalCardTpaViewModel.providerDetails.postValue(providerDetails)
        }

        return providerData
    }

    fun getDigitalMedicalCard() {
        // No exception handler is passed here, so a failure does not reach handleError.
        viewModelScope.launch {
            val digitalMedicalCardResponse = digitalMedicalCardRepo.getDigitalMedicalCard()
            digitalMedicalCard.postValue(digitalMedicalCardResponse)
        }
    }

    fun getTpaInsuranceDetails() {
        viewModelScope.launch {
            val insuranceDetailsResponse = digitalMedicalCardRepo.getTpaInsuranceDetails()
            insuranceDetails.postValue(insuranceDetailsResponse)
        }
    }

    // Forwards coroutine failures to the base view model's error handling.
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleError(exception)
        }
    }
}
