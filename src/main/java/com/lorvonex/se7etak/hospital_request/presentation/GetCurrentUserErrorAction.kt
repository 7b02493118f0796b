/*
 * Emits the current-user error state, wrapping the given throwable as the cause of a new Exception
 * so observers of currentUserState see it.
 */
package com.lorvonex.se7etak.hospital_request.presentation

import com.lorvonex.core.shared_pref.model.UserModel
import state.CommonViewState as CommonViewState2

class GetCurrentUserErrorAction(
    private val viewModel: HospitalRequestViewModel,
    private val throwable: Throwable,
) {
    suspend operator fun invoke() {
        viewModel.currentUserState.emit(
            CommonViewState2<UserModel>(
                error = Exception(
                    throwable
                )
            )
        )
    }

}
