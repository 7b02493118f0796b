/*
 * Runs the add-request upload and reports its progress through the view model's addRequestState.
 * It emits loading, builds the upload from the view model's notes and prescriptionFiles, runs it
 * on the IO dispatcher, then emits success with the returned data. A throw from the upload skips
 * both later steps and reaches the caller.
 */
package com.lorvonex.se7etak.hospital_request.presentation

import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.se7etak.hospital_request.data.remote.UploadServicePrescriptionsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.CommonViewState as CommonViewState2

class AddHospitalRequestAction(
    private val viewModel: HospitalRequestViewModel
) {
    suspend operator fun invoke() {
        viewModel.addRequestState.emit(
            CommonViewState2<FlagResponse>(
                isLoading = true
            )
        )
        val notes = viewModel.notes
        val files =  viewModel.prescriptionFiles
        // The blocking network work runs on Dispatchers.IO, and this coroutine resumes on its own
        // dispatcher for the emits.
        val baseResult = withContext(Dispatchers.IO) {
            // The remote data source sits behind the use case's repository
            val useCase = UploadServicePrescriptionsRequest(
                files = files,
                service = viewModel.addHospitalRequestUseCase.repository.dataSource,
                notes = notes,
            )
            useCase.invoke()
        }

        // If data is null, nothing more is emitted, so the last state observers saw is loading.
        if (baseResult.data != null) {
            val data  = baseResult.data

            viewModel.addRequestState.emit(
                CommonViewState2<FlagResponse>(
                    data = data,
                    isSuccess = true
                )
            )
        }
    }

}
