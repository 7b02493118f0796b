/*
 * Drives a medicine request form: it loads cities, areas for a chosen city and the current user,
 * and submits the request with photo files. Each action launches in viewModelScope and writes to
 * its own MutableStateFlow: a loading state first, then a success state carrying the data, or an
 * error state from the completion handler. The form properties are set by the caller and read only
 * when addMedicineRequest builds its multipart map, so they must be filled before that call.
 */
package com.lorvonex.se7etak.medicinerequest.presentation

import androidx.lifecycle.viewModelScope

import areas.GetAreasUseCase
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.database.model.CityModel
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.core.shared_pref.model.UserModel
import currentuser.CurrentUserUseCase as GetCurrentUserUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import state.CommonViewState as CommonViewState2
import usecase.MedicineRequestUseCase
import java.io.File

class MedicineRequestViewModel(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getCitiesUseCase: MedicineRequestUseCase,
    private val getAreasUseCase: GetAreasUseCase,
    private val addMedicineRequestUseCase: MedicineRequestUseCase
) : BaseViewModel() {

    // Every state starts with only its first flag set
    private val _citiesState =
        MutableStateFlow<CommonViewState2<List<CityModel>>>(CommonViewState2(true))
    val citiesState = _citiesState

    private val _areasState =
        MutableStateFlow<CommonViewState2<List<AreaModel>>>(CommonViewState2(true))
    val areasState: MutableStateFlow<CommonViewState2<List<AreaModel>>> = _areasState

    private val _medicineRequestState = MutableStateFlow<CommonViewState2<FlagResponse>>(CommonViewState2(true))
    val medicineRequestState: MutableStateFlow<CommonViewState2<FlagResponse>> = _medicineRequestState

    private val _currentUserState = MutableStateFlow<CommonViewState2<UserModel>>(
        CommonViewState2(true)
    )
    val currentUserState: MutableStateFlow<CommonViewState2<UserModel>> = _currentUserState

    /**
     * These form inputs are not validated here, so null or empty values go straight into the
     * request map; cityId is not part of the submitted map.
     */
    var additionalMedicines: String? = null
    var areaId: Int? = null
    var photos: MutableList<File> = mutableListOf()
    var cityId: Int? = 0
    var address: String = ""

    /**
     * This is a suspend function, so unlike resetMedicineRequestState it must be called from a
     * coroutine. It replaces the current areas value with one that has no data and isSuccess
     * false.
     */
    suspend fun resetAreasState() {
        _areasState.emit(CommonViewState2(data = null, isSuccess = false))
    }

    fun resetMedicineRequestState() {
        viewModelScope.launch {
            _medicineRequestState.emit(CommonViewState2(data = null, isSuccess = false))
        }
    }

    /**
     * Builds named RequestBody parts from the form fields and passes them, with the photo files,
     * to the use case. A null optional field is left out entirely. For example, with
     * additionalMedicines null, areaId 5 and address "", the map holds only "areaId" -> "5" and
     * "address" -> an empty body.
     */
    fun addMedicineRequest() {
        viewModelScope.launch(ExceptionHandler(this@MedicineRequestViewModel)) {
            // Loading is emitted before the map is built, so observers see it for the whole
            // upload.
            _medicineRequestState.emit(CommonViewState2(isLoading = true))
            val map = HashMap<String, RequestBody>()
            if (additionalMedicines != null) {
                map["additionalMedicines"] = additionalMedicines!!.toRequestBody()
            }
            areaId?.let {
                map["areaId"] = it.toString().toRequestBody()
            }
            map["address"] = address.toRequestBody()
            val result = addMedicineRequestUseCase.invoke(map, photos)
            // When result.data is null an error state is emitted instead of success.
            if (result.data != null) {
                _medicineRequestState.emit(CommonViewState2(isSuccess = true, data = result.data))
            } else {
                _medicineRequestState.emit(CommonViewState2(error = Exception("Empty response")))
            }
        }.invokeOnCompletion { e ->
            // A failed request is reported through the state
            if (e != null) {
                // The handler also gets a non-null e when the job is cancelled. A new coroutine is
                // needed because this callback cannot suspend to call emit.
                viewModelScope.launch {
                    _medicineRequestState.emit(CommonViewState2(error = Exception(e)))
                }
            }
        }
    }

    /**
     * The cityId parameter shadows the cityId property, which this method leaves unchanged.
     */
    fun getAreas(cityId: Int) {
        viewModelScope.launch(ExceptionHandler(this@MedicineRequestViewModel)) {
            _areasState.emit(CommonViewState2(isLoading = true))
            val response = getAreasUseCase.invoke(cityId)
            _areasState.emit(CommonViewState2(isSuccess = true, data = response))
        }.invokeOnCompletion { e ->
            if (e != null) {
                viewModelScope.launch {
                    _areasState.emit(CommonViewState2(error = Exception(e)))
                }
            }
        }
    }

    fun getCities() {
        viewModelScope.launch(ExceptionHandler(this@MedicineRequestViewModel)) {
            _citiesState.emit(CommonViewState2(isLoading = true))
            // Unlike addMedicineRequest, no null check is made on the response before success is
            // emitted.
            val response = getCitiesUseCase.invoke()
            _citiesState.emit(CommonViewState2(isSuccess = true, data = response))
        }.invokeOnCompletion { e ->
            if (e != null) {
                viewModelScope.launch {
                    _citiesState.emit(CommonViewState2(error = Exception(e)))
                }
            }
        }
    }
    fun getCurrentUser() {
        viewModelScope.launch(ExceptionHandler(this@MedicineRequestViewModel)) {
            _currentUserState.emit(CommonViewState2(isLoading = true))
            // The let only names the result. Success is emitted with whatever the use case
            // returns, in the same way as getCities and getAreas.
            getCurrentUserUseCase.invoke().let { response ->
                _currentUserState.emit(CommonViewState2(isSuccess = true, data = response))
            }
        }.invokeOnCompletion { e ->
            if (e != null) {
                viewModelScope.launch {
                    _currentUserState.emit(CommonViewState2(error = Exception(e)))
                }
            }
        }
    }
}
