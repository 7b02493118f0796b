package com.lorvonex.se7etak.prilania.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.database.model.CityModel
import com.lorvonex.core.database.model.ScanModel
import com.lorvonex.se7etak.lab_test_request.data.getTestAreasAndLabs
import com.lorvonex.se7etak.lab_test_request.domain.model.AreaDataAndProviders
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.BaseServicesPaymentViewModel
import com.lorvonex.se7etak.prilania.data.source.remote.addRadiologyTestRequest
import com.lorvonex.se7etak.prilania.data.source.remote.getRadiologyCenters
import com.lorvonex.se7etak.prilania.domain.PrilaNiaLocalRepo
import com.lorvonex.se7etak.prilania.domain.model.RadiologyCenterResponse
import com.lorvonex.se7etak.prilania.domain.model.RadiologyTestRequestResponse
import app.result.Resource
import currentuser.CurrentUserUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import network.injection.NetworkManagerHolder
import radiology.api.RadiologyNetworkSource
import state.CommonViewState as CommonViewState2
import usecase.GetOrangeCashFlagUseCase
import usecase.GetPaymobZaltevexFlagUseCase

/**
 * Holds one radiology request, filled in by its screens (the scans, the city and areas, the centre
 * and branch, the payment), and exposes each load as a state flow that starts idle. The radiology
 * twin of LabTestRequestViewModel: the areas with their centres and prices come from the same
 * lookup with ServiceType 2.
 */
class PrilaNiaViewModel(
    getCurrentUserUseCase: CurrentUserUseCase,
    private val localRepo: PrilaNiaLocalRepo,
    private val radiologySource: RadiologyNetworkSource,
    private val areasAndProvidersSource: NetworkManagerHolder,
    getPaymobZaltevexFlagUseCase: GetPaymobZaltevexFlagUseCase,
    getOrangeCashFlagUseCase: GetOrangeCashFlagUseCase,
    context: Context
) : BaseServicesPaymentViewModel(getCurrentUserUseCase, getPaymobZaltevexFlagUseCase, getOrangeCashFlagUseCase, context) {

    val scansState = MutableStateFlow(CommonViewState2<List<ScanModel>>(isIdle = true))
    val citiesState = MutableStateFlow(CommonViewState2<List<CityModel>>(isIdle = true))
    val areasState = MutableStateFlow(CommonViewState2<List<AreaModel>>(isIdle = true))
    val areasAndProvidersState = MutableStateFlow(CommonViewState2<AreaDataAndProviders>(isIdle = true))
    val radiologyCentersState = MutableStateFlow(CommonViewState2<RadiologyCenterResponse>(isIdle = true))
    val radiologyRequestState = MutableStateFlow(CommonViewState2<RadiologyTestRequestResponse>(isIdle = true))

    /** The chosen scans, the city, its loaded areas and the areas picked from them. */
    var scanIds: MutableList<Int> = mutableListOf()
    var selectedCityId: Int? = null
    var areaList: List<AreaModel> = listOf()
    var areas: MutableList<AreaModel> = mutableListOf()

    /** The chosen centre, its branch and area, and the centre's price for the chosen scans. */
    var selectedLabId: Int? = null
    var branchId: Int? = null
    var selectedAreaId: Int? = null
    var totalPrice: Double? = null

    var patientPhone: String? = null
    var paymentMethod: Int = 3

    init {
        getCurrentUser()
    }

    fun getScans() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> viewModelScope.launch { scansState.emit(CommonViewState2(error = Exception(e))) } }) {
            scansState.emit(CommonViewState2(isLoading = true))
            scansState.emit(CommonViewState2(data = localRepo.getScans(), isSuccess = true))
        }
    }

    fun getCities() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> viewModelScope.launch { citiesState.emit(CommonViewState2(error = Exception(e))) } }) {
            citiesState.emit(CommonViewState2(isLoading = true))
            citiesState.emit(CommonViewState2(data = localRepo.getCities(), isSuccess = true))
        }
    }

    fun getAreas(cityId: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> viewModelScope.launch { areasState.emit(CommonViewState2(error = Exception(e))) } }) {
            areasState.emit(CommonViewState2(isLoading = true))
            areasState.emit(CommonViewState2(data = localRepo.getAreas(cityId), isSuccess = true))
        }
    }

    /** A new city drops the areas and the provider chosen under the old one. */
    fun clearSelection() {
        selectedCityId = null
        areaList = listOf()
        areas = mutableListOf()
        selectedLabId = null
        branchId = null
        selectedAreaId = null
        totalPrice = null
    }

    fun resetAreaState() {
        viewModelScope.launch { areasState.emit(CommonViewState2(isIdle = true)) }
    }

    fun resetRequestState() {
        viewModelScope.launch { radiologyRequestState.emit(CommonViewState2(isIdle = true)) }
    }

    /** Scan ids go as "[1,3]", like the lab lookups; no ids give "[]". */
    private fun lookupParams(): HashMap<String, Any> {
        val params = hashMapOf<String, Any>("testIds" to scanIds.joinToString(",", "[", "]"))
        selectedCityId?.let { params["cityId"] = it }
        return params
    }

    /** The city's areas with the centres that do the chosen scans and their prices. */
    fun getAreasAndProviders() {
        viewModelScope.launch {
            areasAndProvidersState.emit(CommonViewState2(isLoading = true))
            val params = lookupParams()
            params["ServiceType"] = 2
            when (val result = areasAndProvidersSource.getTestAreasAndLabs(params)) {
                is Resource.SuccessResult -> areasAndProvidersState.emit(CommonViewState2(data = result.value, isSuccess = true))
                is Resource.ErrorResult -> {
                    val error = result.error ?: return@launch
                    emitEvent(error)
                    areasAndProvidersState.emit(CommonViewState2(error = Exception()))
                }
            }
        }
    }

    /** The centres of the chosen areas that do the chosen scans, each with its price. */
    fun getRadiologyCenters() {
        viewModelScope.launch {
            radiologyCentersState.emit(CommonViewState2(isLoading = true))
            val params = lookupParams()
            if (areas.isNotEmpty()) params["areaIds"] = areas.joinToString(",", "[", "]") { it.id.toString() }
            when (val result = radiologySource.getRadiologyCenters(params)) {
                is Resource.SuccessResult -> radiologyCentersState.emit(CommonViewState2(data = result.value, isSuccess = true))
                is Resource.ErrorResult -> {
                    val error = result.error ?: return@launch
                    emitEvent(error)
                    radiologyCentersState.emit(CommonViewState2(error = Exception()))
                }
            }
        }
    }

    /**
     * Sends the request for the chosen scans at the chosen centre, as the lab request does: an
     * insured (type 2) user pays by method 5, the wallet (2) sends the number entered for it.
     */
    fun addRadiologyPrescription() {
        viewModelScope.launch {
            radiologyRequestState.emit(CommonViewState2(isLoading = true))
            val currentUser = userState.value.data
            if (currentUser != null && currentUser.insuranceType == 2) {
                paymentMethod = 5
            }
            val params = hashMapOf<String, Any>("tests" to scanIds, "testTypeId" to 3, "isPersonal" to true)
            currentUser?.fullName?.let { params["patientName"] = it }
            when (paymentMethod) {
                2 -> patientPhone?.let { params["patientPhone"] = it }
                1, 3, 4, 5 -> currentUser?.phone?.let { params["patientPhone"] = it }
            }
            selectedLabId?.let { params["labId"] = it }
            branchId?.let { params["branchId"] = it }
            selectedAreaId?.let { params["areaId"] = it }
            params["paymentMethod"] = paymentMethod
            when (val result = radiologySource.addRadiologyTestRequest(params)) {
                is Resource.SuccessResult -> radiologyRequestState.emit(CommonViewState2(data = result.value, isSuccess = true))
                is Resource.ErrorResult -> {
                    val error = result.error ?: return@launch
                    emitEvent(error)
                    radiologyRequestState.emit(CommonViewState2(error = Exception()))
                }
            }
        }
    }
}
