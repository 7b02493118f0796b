package com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel

import state.CommonViewState
import com.lorvonex.core_mvi.presentation.viewmodel.MVIBaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import mvi.ViewState
import app.result.Resource
import app.payment2.DispatchingHandler
import presentation.state.DigitalMedicalCardViewState

class DigitalMedicalCardViewModel(private val getDigitalMedicalCardUseCase: DispatchingHandler) :
    MVIBaseViewModel<LcaDigitalCardIntent, ViewState, LcaDigitalCardResult>() {
    override fun getInitialState() = DigitalMedicalCardViewState(true)

    init {
        // Loading starts as soon as the view model is created, without waiting for an intent from
        // the screen.
        sendAction(LcaDigitalCardIntent.Empty)
    }

    override fun handleAction(action: LcaDigitalCardIntent): Flow<LcaDigitalCardResult> = flow {
        // Only the Empty intent does work; any other intent yields a flow that completes without
        // emitting.
        if (action is LcaDigitalCardIntent.Empty) {
            handleGetDigitalMedicalCard()
        }
    }

    private suspend fun FlowCollector<LcaDigitalCardResult>.handleGetDigitalMedicalCard() {
        emit(LcaDigitalCardResult.GetMedicalCardResult(CommonViewState(isLoading = true)))
        // On error no result follows the loading one, only an event, and a null error emits
        // nothing.
        when (val result = getDigitalMedicalCardUseCase.fetchData()) {
            is Resource.SuccessResult -> emit(
                LcaDigitalCardResult.GetMedicalCardResult(
                    CommonViewState(
                        data = result.value,
                        isSuccess = true
                    )
                )
            )

            is Resource.ErrorResult -> result.error?.let { emitEvent(it) }
        }
    }
}
