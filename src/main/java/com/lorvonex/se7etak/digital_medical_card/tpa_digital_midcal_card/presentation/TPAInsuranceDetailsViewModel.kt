/*
 * Loads insurance details for the digital medical card and publishes them as MVI results. Creating
 * the view model dispatches a Refresh intent. handleAction turns that intent into a flow that
 * first emits a loading result and then emits either the use case's data or an error event.
 */
package com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation

import app.result.Resource
import state.CommonViewState
import com.lorvonex.core_mvi.presentation.viewmodel.MVIBaseViewModel
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel.LcaDigitalCardIntent
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel.LcaDigitalCardResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import presentation.state.DigitalMedicalCardViewState
import usecase.GetInsuranceDetailsUseCase

class TPAInsuranceDetailsViewModel constructor(
    private val getTPAInsuranceDetailsUseCase: GetInsuranceDetailsUseCase
) : MVIBaseViewModel<LcaDigitalCardIntent, LcaDigitalCardResult, DigitalMedicalCardViewState>() {
    init {
        // Refresh is dispatched during construction, so the details are requested as soon as the
        // view model exists, without the screen sending an intent.
        executeAction(LcaDigitalCardIntent.Refresh.INSTANCE)
    }


    override fun initialState() = DigitalMedicalCardViewState(true)

    override fun handleAction(action: LcaDigitalCardIntent): Flow<LcaDigitalCardResult> {
        return flow {
            when (action) {
                is LcaDigitalCardIntent.Refresh -> {
                    getTPAInsuranceDetails(this)
                }

            }
        }
    }

    private suspend fun getTPAInsuranceDetails(collector: FlowCollector<LcaDigitalCardResult>) {

        // The loading result is emitted before the suspending use case call, so the state shows
        // progress while the request is running.
        collector.emit(
            LcaDigitalCardResult.GetInsuranceDetailsResult(
                CommonViewState(
                    isLoading = true
                )
            )
        )
        when (val response = getTPAInsuranceDetailsUseCase()) {
            is Resource.SuccessResult -> collector.emit(
                LcaDigitalCardResult.GetInsuranceDetailsResult(
                    CommonViewState(
                        data = response.data,
                        isSuccess = true
                    )
                )
            )
            is Resource.ErrorResult -> {
                // Failures are sent as a one-off event through emitEvent, not as a result. A null
                // error sends nothing at all.
                response.error?.let { emitEvent(it) }
            }
        }
    }

}
