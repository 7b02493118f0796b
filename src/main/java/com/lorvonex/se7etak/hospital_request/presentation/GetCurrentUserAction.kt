/*
 * Emits a loading state, reads the current user through the view model's use case, then emits
 * success carrying that user. If the read throws, the success emit is skipped and the throw
 * reaches the caller.
 */
package com.lorvonex.se7etak.hospital_request.presentation

import com.lorvonex.core.shared_pref.model.UserModel
import state.CommonViewState as CommonViewState2

class GetCurrentUserAction(
    private val viewModel: HospitalRequestViewModel
) {
    suspend operator fun invoke() {
        viewModel.currentUserState.emit(
            CommonViewState2<UserModel>(
                isLoading = true
            )
        )
        val currentUser = viewModel.getCurrentUserUseCase.getCurrentUser()
        viewModel.currentUserState.emit(
            CommonViewState2<UserModel>(
                data = currentUser,
                isSuccess = true
            )
        )
    }

}
