/*
 * Holds the fields of a program subscription form, checks them, and sends them as one payload to
 * the subscription use case. The form writes the public fields, then calls validateInputs, whose
 * verdict is also pushed to validationErrorsState. subscribeToPsp reads the same fields when it is
 * called and reports progress through uiStateFlow. getRelations fills a caller-supplied list with
 * relation options taken from the repository.
 */
package com.lorvonex.se7etak.psp.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.database.model.RelationModel
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.utils.ValidationUtil
import com.lorvonex.se7etak.psp.domain.model.ProgramModel
import com.lorvonex.se7etak.psp.domain.model.PSPSubscriptionPayload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.lorvonex.se7etak.psp.domain.repository.PSPRepo
import com.lorvonex.se7etak.psp.domain.repository.getRelations
import selection.SelectModel
import app.result.Resource
import usecase.SubscribeToProgramUseCase
import state.CommonViewState
import java.io.File

class SubscribeToProgramViewModel(
    private val pspRepo: PSPRepo,
    private val pSPSubscriptionUseCase: SubscribeToProgramUseCase
) : BaseViewModel() {
    // The form's watchers (Java) set these fields directly.
    @JvmField
    var name: String? = null
    @JvmField
    var nationalId: String? = null
    @JvmField
    var passportId: String? = null
    @JvmField
    var relationCode: String? = null
    var guardianId: String? = null
    @JvmField
    var guardianName: String? = null
    var relationId: Int? = null
    var document: File? = null
    @JvmField
    var program: ProgramModel? = null
    var subscriptionType: Int = 1
    /**
     * Starts idle, moves to loading when a subscription starts, then to success with the response
     * or back to idle on error.
     */
    private var uiState = MutableStateFlow<CommonViewState<FlagResponse>>(CommonViewState(isIdle = true))
    val uiStateFlow: StateFlow<CommonViewState<FlagResponse>> = uiState
    var files: MutableList<File> = mutableListOf()
    var extraFiles: MutableList<File> = mutableListOf()
    /**
     * Starts true, so the form reads as invalid until validateInputs first runs.
     */
    private val validationErrors = MutableLiveData(true)
    val validationErrorsState: LiveData<Boolean> = validationErrors

    /**
     * Returns true when the input is invalid, not when it is valid.
     */
    fun validateInputs(): Boolean {
        val nameType = ValidationUtil.ValidationType.NAME

        // The when stops at the first failing rule. A null relationCode trims to length 0 and
        // fails the three-character rule, so it is required even when name is set.
        val isInvalid = when {
            (passportId.isNullOrEmpty() && nationalId != null && (nationalId?.trim()?.length
                ?: 0) < 14) -> true

            // Without a national ID, a given passport ID must pass the PASSPORT_ID check.
            nationalId.isNullOrEmpty() && (passportId?.let {
                !ValidationUtil.validate(it, ValidationUtil.ValidationType.PASSPORT_ID).first
            } ?: false) -> true

            (document == null || files.isEmpty()) || (name == null && relationCode == null) -> true

            (name?.let { !ValidationUtil.validate(it, nameType).first } ?: false) -> true

            ((relationCode?.trim()?.length ?: 0) < 3) -> true

            // Subscription type 2 also requires valid guardian details
            else -> if (subscriptionType != 2) {
                false
            } else {
                (guardianId == null || relationId == null || (guardianName?.let {
                    // A null guardianName falls through to the ?: true and fails, and a present
                    // one must pass the NAME check.
                    !ValidationUtil.validate(it, nameType).first
                } ?: true))
            }
        }

        // Published so that observers of validationErrorsState see the same verdict that is
        // returned.
        validationErrors.value = isInvalid

        return isInvalid
    }

    fun getRelations(data: MutableLiveData<ArrayList<SelectModel>>) {
        viewModelScope.launch {
            // Takes only the first emission of the relations flow and copies id, enName and arName
            // into each RelationModel.
            data.value = ArrayList(pspRepo.getRelations().first().map {
                RelationModel(
                    it.id,
                    it.enName,
                    it.arName,
                )
            })
        }
    }

    fun subscribeToPsp() {
        viewModelScope.launch {
            // Loading is emitted before the use case runs, and the payload takes the field values
            // as they are at this moment.
            uiState.emit(CommonViewState(isLoading = true))
            val result = pSPSubscriptionUseCase(
                PSPSubscriptionPayload(
                    program?.programId,
                    subscriptionType,
                    nationalId,
                    passportId,
                    name,
                    relationCode,
                    document,
                    files,
                    extraFiles,
                    guardianName,
                    guardianId,
                    relationId
                )
            )
            if (result is Resource.SuccessResult) {

                uiState.emit(CommonViewState(data = result.data, isSuccess = true))

            } else if (result is Resource.ErrorResult) {
                // On error the state goes back to idle rather than holding the error. The error,
                // if present, is sent out once through emitEvent.
                uiState.emit(CommonViewState(isIdle = true))
                result.error?.let {
                    emitEvent(it)
                }
            }
        }
    }
}
