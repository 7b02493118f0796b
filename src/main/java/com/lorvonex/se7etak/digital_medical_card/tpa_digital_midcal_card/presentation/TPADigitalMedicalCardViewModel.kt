/*
 * Loads a digital medical card and a provider's details through one MVI view model. Each intent
 * given to executeAction reaches handleAction, which builds a flow for it. Each handler first
 * emits a loading result, then makes its call and either emits a success result or sends the error
 * as an event. Provider details are also posted to the providerDetails LiveData, so callers of
 * loadProviderDetails see the raw Resource as well as the flow results.
 */
package com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import insurance.api.NetworkManagerHolder
import com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.data.TPADigitalMedicalCardRepoImpl
import app.result.Resource
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.data.source.remote_data_source.getProviderDetails
import state.CommonViewState
import com.lorvonex.core_mvi.presentation.viewmodel.MVIBaseViewModel
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel.LcaDigitalCardIntent
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel.LcaDigitalCardResult
import com.lorvonex.se7etak.model.ProviderDetailsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import presentation.state.DigitalMedicalCardViewState

/**
 * The repository supplies the card, and the NetworkManagerHolder is only passed on to
 * getProviderDetails.
 */
class TPADigitalMedicalCardViewModel(
    private val getTPADigitalMedicalCardUseCase: TPADigitalMedicalCardRepoImpl,
    private val getProviderDetailsUseCase: NetworkManagerHolder,
) : MVIBaseViewModel<LcaDigitalCardIntent, LcaDigitalCardResult, DigitalMedicalCardViewState>() {

    override fun initialState() =
        DigitalMedicalCardViewState(true)

    /**
     * Only handleGetProviderDetails writes this, through postValue, which may be called from a
     * background thread.
     */
    val providerDetails = MutableLiveData<Resource<ProviderDetailsModel?>>()

    /** Asks for a provider's (or one of its branches') details; the answer comes in providerDetails. */
    fun loadProviderDetails(providerId: Int, branchId: Int): LiveData<Resource<ProviderDetailsModel?>> {
        executeAction(LcaDigitalCardIntent.GetProviderDetails(providerId, branchId))
        // The same LiveData object is returned on every call, so an observer first gets the last
        // value it holds and only later the answer to this request.
        return providerDetails
    }

    /**
     * The flow is cold, so nothing runs until the base class collects it, and each intent gets its
     * own flow.
     */
    override fun handleAction(action: LcaDigitalCardIntent): Flow<LcaDigitalCardResult> {
        return flow {
            when (action) {
                is LcaDigitalCardIntent.Empty -> {
                    handleGetDigitalMedicalCard(this)
                }
                is LcaDigitalCardIntent.GetProviderDetails -> {
                    handleGetProviderDetails(this, action)
                }
            }
        }
    }

    /**
     * The loading result always comes first, so the view shows progress before the repository call
     * returns.
     */
    private suspend fun handleGetDigitalMedicalCard(collector: FlowCollector<LcaDigitalCardResult>) {
        collector.emit(
            LcaDigitalCardResult.GetMedicalCardResult(
                CommonViewState(
                    isLoading = true,
                )
            )
        )
        // Only SuccessResult and ErrorResult are matched, and the data is passed on untyped as
        // result.data.
        when (val result = getTPADigitalMedicalCardUseCase.getDigitalMedicalCard()) {
            is Resource.SuccessResult<*> -> {
                collector.emit(
                    LcaDigitalCardResult.GetMedicalCardResult(
                        CommonViewState(
                            data = result.data,
                            isSuccess = true
                        )
                    )
                )
            }
            is Resource.ErrorResult -> {
                // On error a result without loading replaces the loading one, and a non-null error
                // is also sent as an event.
                collector.emit(LcaDigitalCardResult.GetMedicalCardResult(CommonViewState()))
                result.error?.let { emitEvent(it) }
            }
        }
    }

    private suspend fun handleGetProviderDetails(
        collector: FlowCollector<LcaDigitalCardResult>,
        action: LcaDigitalCardIntent.GetProviderDetails
    ) {
        collector.emit(
            LcaDigitalCardResult.ProviderDetailsResult(
                CommonViewState(
                    isLoading = true,
                )
            )
        )
        // The map holds the request parameters, and providerId is always present. For example,
        // providerId 5 with branchId -1 gives {providerId=5}, while branchId 3 gives
        // {providerId=5, branchId=3}.
        HashMap<String, Any?>().apply {
            this["providerId"] = action.providerId
            // -1 means no branch was selected
            if (action.branchId != -1) {
                put("branchId", action.branchId)
            }
            val result = getProviderDetails(getProviderDetailsUseCase, this@apply)
            // The provider details screen reads the answer from providerDetails.
            @Suppress("UNCHECKED_CAST")
            providerDetails.postValue(result as Resource<ProviderDetailsModel?>)
            // The result is posted before this branch, so the LiveData receives errors too, while
            // the flow gets a result only on success.
            when (result) {
                is Resource.SuccessResult<*> -> {
                    // This replaces the loading result emitted at the start with the data and
                    // isSuccess set.
                    collector.emit(
                        LcaDigitalCardResult.ProviderDetailsResult(
                            CommonViewState(
                                data = result.data,
                                isSuccess = true
                            )
                        )
                    )
                }
                is Resource.ErrorResult -> {
                    // A failure emits only an event, and nothing when the error is null.
                    result.error?.let { emitEvent(it) }
                }
            }
        }
    }
}
