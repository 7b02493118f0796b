package com.lorvonex.se7etak.emr.personalinfo.presentation

import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.se7etak.emr.personalinfo.domain.model.PersonalInfoModel
import fetch.GetPersonalInfoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.lorvonex.se7etak.emr.personalinfo.data.PersonalInfoRepoImpl
import app.result.Resource
import state.CommonViewState
import usecase.PersonalInfoUseCase

class PersonalInfoViewModel(
    private val getPersonalInfoUseCase: GetPersonalInfoUseCase,
    private val updatePersonalInfoUseCase: PersonalInfoUseCase,
    private val getBloodTypesUseCase: PersonalInfoUseCase,
    private val getMartialStatusUseCase: PersonalInfoUseCase
) : BaseViewModel() {

    /**
     * Separate load and save states, so a save in progress does not replace loaded data.
     */
    private var mutableLoadState = MutableStateFlow(CommonViewState<PersonalInfoModel>(isIdle = true))
    val loadState: StateFlow<CommonViewState<PersonalInfoModel>> = mutableLoadState

    private var mutableSaveState = MutableStateFlow(CommonViewState<PersonalInfoModel>(isIdle = true))
    val saveState: StateFlow<CommonViewState<PersonalInfoModel>> = mutableSaveState

    var height: Double? = null
    var weight: Double? = null
    var bloodType: String? = null
    /**
     * Defaults to 0 and is always sent, like smoker and alcohol.
     */
    var maritalStatus: Int = 0
    var alcohol: Boolean = false
    var smoker: Boolean = false

    fun getBloodTypes(): List<String> {
        return getBloodTypesUseCase.getEnumNames()
    }

    fun getMaritalStatuses(): List<String> {
        return getMartialStatusUseCase.getEnumNames()
    }

    /**
     * Get personal information from repository
     */
    fun getPersonalInfo() {
        viewModelScope.launch {
            mutableLoadState.emit(CommonViewState(isLoading = true))

            val result = getPersonalInfoUseCase()
            if (result is Resource.SuccessResult) {
                mutableLoadState.emit(CommonViewState(isSuccess = true, data = result.value))
            } else if (result is Resource.ErrorResult) {
                // On error, loadState leaves loading without success or data (not idle, so the
                // screen can tell it from the start); the error reaches observers only as an
                // event, and only when it is non-null.
                mutableLoadState.emit(CommonViewState())
                result.error?.let { emitEvent(event = it) }
            }
        }
    }

    /**
     * Update personal information on repository
     */
    fun updatePersonalInfo() {
        viewModelScope.launch {
            mutableSaveState.emit(CommonViewState(isLoading = true))

            val params = hashMapOf<String, Any>(
                "smoker" to smoker,
                "alcohol" to alcohol,
                "maritalStatus" to maritalStatus
            )

            // Absent values are left out of the request rather than sent as null, since the map's
            // value type is non-null Any.
            height?.let { params["height"] = it }
            weight?.let { params["weight"] = it }
            bloodType?.let { params["bloodType"] = it }

            // The repository switches to its own dispatcher for the update
            val result = (updatePersonalInfoUseCase.repository as PersonalInfoRepoImpl).updatePersonalInfo(params)
            if (result is Resource.SuccessResult) {
                mutableSaveState.emit(CommonViewState(isSuccess = true, data = result.value))
            } else if (result is Resource.ErrorResult) {
                // As with loading, a failed save leaves loading without success or data.
                mutableSaveState.emit(CommonViewState())
                result.error?.let { emitEvent(event = it) }
            }
        }
    }
}
