/*
 * Uploads a radiology prescription's files and notes through the network source, and loads the
 * current user, exposing each as a view state flow. Callers set notes and files before calling
 * addRadiologyPrescription. Each operation emits a loading state first, then a success state
 * carrying the data. resetPrescriptionState restores the prescription flow's starting value, so a
 * past success is not observed again.
 */
package com.lorvonex.se7etak.prilania.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.shared_pref.model.UserModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import com.lorvonex.se7etak.prilania.data.source.remote.addRadiologyPrescription
import radiology.api.RadiologyNetworkSource
import app.result.Resource
import state.CommonViewState
import currentuser.CurrentUserUseCase as GetCurrentUserUseCase
import java.io.File

class RadiologyPrescriptionViewModel(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val addRadiologyPrescriptionUseCase: RadiologyNetworkSource
) : BaseViewModel() {
    private var prescriptionStateFlow = MutableStateFlow(CommonViewState<FlagResponse>(true))
    val prescriptionState = prescriptionStateFlow

    private var currentUserStateFlow = MutableStateFlow(CommonViewState<UserModel>(true))
    val currentUserState = currentUserStateFlow

    var notes: String? = null
    /**
     * These are not cleared after an upload, so a second call sends the same files again.
     */
    var files: MutableList<File> = mutableListOf()

    fun addRadiologyPrescription() {
        viewModelScope.launch {
            prescriptionStateFlow.emit(CommonViewState(isLoading = true))
            val map = hashMapOf("TypeId" to "3".toRequestBody())
            // When notes is null the Notes part is left out entirely rather than sent empty.
            notes?.let { map["Notes"] = it.toRequestBody() }
            when (val response = addRadiologyPrescriptionUseCase.addRadiologyPrescription(files, map)) {
                is Resource.SuccessResult -> {
                    prescriptionStateFlow.emit(
                        CommonViewState(data = response.value, isSuccess = true)
                    )
                }

                is Resource.ErrorResult -> {
                    // Failures go to emitEvent rather than the prescription flow, so that flow
                    // keeps its loading state; a null error emits nothing.
                    response.error?.let { emitEvent(it) }
                }
            }
        }
    }

    fun getCurrentUser() {
        viewModelScope.launch {
            currentUserStateFlow.emit(CommonViewState(isLoading = true))
            try {
                val user = getCurrentUserUseCase.getCurrentUser()
                currentUserStateFlow.emit(CommonViewState(data = user, isSuccess = true))
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope is not turned into an error state by
                // the general catch below.
                throw e
            } catch (e: Exception) {
                currentUserStateFlow.emit(CommonViewState(error = Exception(e)))
            }
        }.invokeOnCompletion { error ->
            // A failed lookup is reported as an error state
            error?.let {
                viewModelScope.launch {
                    currentUserStateFlow.emit(CommonViewState(error = Exception(it)))
                }
            }
        }
    }

    fun resetPrescriptionState() {
        viewModelScope.launch {
            // This is the same value the flow starts with, which clears an earlier success before
            // another upload.
            prescriptionStateFlow.emit(CommonViewState(true))
        }
    }

}
