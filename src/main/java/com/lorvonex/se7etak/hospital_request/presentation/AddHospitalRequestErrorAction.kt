/*
 * Emits the add-request error state, wrapping the given throwable as the cause of a new Exception
 * so observers of addRequestState see the failure.
 */
package com.lorvonex.se7etak.hospital_request.presentation

import com.lorvonex.core.model.response.FlagResponse
import state.CommonViewState as CommonViewState2

class AddHospitalRequestErrorAction(
    private val viewModel: HospitalRequestViewModel,
    private val throwable: Throwable,
) {
    suspend operator fun invoke() {
        viewModel.addRequestState.emit(
            CommonViewState2<FlagResponse>(
                error = Exception(
                    throwable
                )
            )
        )
    }

}
