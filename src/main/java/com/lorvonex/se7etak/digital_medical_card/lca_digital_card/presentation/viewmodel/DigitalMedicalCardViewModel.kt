/*
 * Loads a digital medical card as soon as the view model is created and turns the outcome into
 * view-state results. The init block sends the Empty intent, and handleAction maps it to a flow
 * that first reports loading and then reports either the card data or an error.
 */
package com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel

import state.CommonViewState
import com.lorvonex.core_mvi.presentation.viewmodel.MVIBaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.data.source.remote_data_source.getDigitalMedicalCard
import app.result.Resource
import insurance.api.NetworkManagerHolder
import presentation.state.DigitalMedicalCardViewState

class DigitalMedicalCardViewModel(private val getDigitalMedicalCardUseCase: NetworkManagerHolder) :
    MVIBaseViewModel<LcaDigitalCardIntent, LcaDigitalCardResult, DigitalMedicalCardViewState>() {
    override fun initialState() = DigitalMedicalCardViewState(true)

    init {
        // Starts the load once per view model instance, during construction, so no screen has to
        // send an intent first.
        executeAction(LcaDigitalCardIntent.Empty.INSTANCE)
    }

    override fun handleAction(action: LcaDigitalCardIntent): Flow<LcaDigitalCardResult> = flow {
        // Only the Empty intent triggers a load; any other intent gives a flow that emits nothing.
        if (action is LcaDigitalCardIntent.Empty) {
            handleGetDigitalMedicalCard()
        }
    }

    private suspend fun FlowCollector<LcaDigitalCardResult>.handleGetDigitalMedicalCard() {
        // Loading is emitted before the suspending call so progress shows while the request is in
        // flight.
        emit(LcaDigitalCardResult.GetMedicalCardResult(CommonViewState(isLoading = true)))
        // On error a result without loading replaces the loading one, and a non-null error is
        // also sent as an event.
        when (val result = getDigitalMedicalCard(getDigitalMedicalCardUseCase)) {
            is Resource.SuccessResult -> emit(
                LcaDigitalCardResult.GetMedicalCardResult(
                    CommonViewState(
                        data = result.data,
                        isSuccess = true
                    )
                )
            )

            is Resource.ErrorResult -> {
                emit(LcaDigitalCardResult.GetMedicalCardResult(CommonViewState()))
                result.error?.let { emitEvent(it) }
            }
        }
    }
}
