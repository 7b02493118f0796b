/*
 * Holds the state of one lab-test request screen. Each list or response has a MutableStateFlow of
 * CommonViewState that starts idle, then moves to loading and then to success or error. Each get
 * function launches a coroutine that runs one load helper. Callers set the plain var fields for
 * tests, city, area, lab, branch, visit type and payment. loadTestLabs, loadAreasAndProviders and
 * addLabTestRequest read those fields to build their request maps. resetRequest returns the
 * booking and area states to idle and clears the location and visit fields.
 */
package com.lorvonex.se7etak.lab_test_request.presentation.viewModel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.database.model.CityModel
import com.lorvonex.core.database.model.LabModel
import com.lorvonex.se7etak.lab_test_request.domain.model.AreaDataAndProviders
import com.lorvonex.se7etak.service.model.TestModel
import com.lorvonex.se7etak.service.model.response.BookServiceResponse
import com.lorvonex.se7etak.service.model.response.LabsResponse
import com.lorvonex.se7etak.lab_test_request.data.addLabTestRequest
import com.lorvonex.se7etak.prilania.domain.PrilaNiaLocalRepo
import currentuser.CurrentUserUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import labtest.LabTestRequestLocalRepo
import labtest.request.coroutines.LabTestRequestErrorHandler
import network.injection.NetworkManagerHolder
import usecase.GetOrangeCashFlagUseCase as OrangeCashFlagUseCase
import app.result.Resource
import usecase.GetPaymobZaltevexFlagUseCase
import state.CommonViewState as CommonViewState2

class LabTestRequestViewModel(getCurrentUserUseCase: CurrentUserUseCase,
                              val getLabTestsUseCase: LabTestRequestLocalRepo,
                              val getCitiesUseCase: PrilaNiaLocalRepo,
                              val getAreasUseCase: PrilaNiaLocalRepo,
                              val getTestLabsUseCase: NetworkManagerHolder,
                              private val addLabTestRequestUseCase: NetworkManagerHolder,
                              getPaymobZaltevexFlagUseCase: GetPaymobZaltevexFlagUseCase,
                              getOrangeCashFlagUseCase: OrangeCashFlagUseCase,
                              val getAreaAndProvidersUserCase: NetworkManagerHolder,
                              context : Context
) :
    BaseServicesPaymentViewModel(getCurrentUserUseCase,getPaymobZaltevexFlagUseCase,getOrangeCashFlagUseCase, context) {


    /**
     * labsState, citiesState and the other public names are the same MutableStateFlow objects as
     * their mutable fields, so a collector of either sees every emission.
     */
    val mutableLabsState = MutableStateFlow(CommonViewState2<List<LabModel>>(isIdle = true))
    val labsState = mutableLabsState

    val mutableCitiesState = MutableStateFlow(CommonViewState2<List<CityModel>>(isIdle = true))
    val citiesState = mutableCitiesState

    val mutableAreasState = MutableStateFlow(CommonViewState2<List<AreaModel>>(isIdle = true))
    val areasState = mutableAreasState


    val mutableTestLabsState = MutableStateFlow(CommonViewState2<LabsResponse>(isIdle = true))
    val testLabsState = mutableTestLabsState

    val mutableAreasAndProvidersState =
        MutableStateFlow(CommonViewState2<AreaDataAndProviders>(isIdle = true))
    val areasAndProvidersState = mutableAreasAndProvidersState

    private val mutableBookServiceState = MutableStateFlow(CommonViewState2<BookServiceResponse>(isIdle = true))
    val bookServiceState = mutableBookServiceState

    fun addLabTestRequest() {
        viewModelScope.launch {
            mutableBookServiceState.emit(CommonViewState2(isLoading = true))
            // The user is read once, at send time. If it is still null, the insurance override,
            // patientName and the account phone are all skipped.
            val currentUser = userState.value.data
            // insuranceType 2 writes 5 into the paymentMethod field itself, so the value stays 5
            // for later calls until something sets it again. clearRequestFields does not reset it.
            if(currentUser != null && currentUser.insuranceType == 2){
                paymentMethod = 5
            }
            // testTypeId 2 and isPersonal true are fixed for every request. testIds goes in as the
            // list object, not as the bracketed string the load helpers build.
            val params = hashMapOf<String, Any>(
                "tests" to testIds,
                "testTypeId" to 2,
                "isPersonal" to true,
                "patientAddress" to patientAddress
            )

            currentUser?.fullName?.let { params["patientName"] = it }

            // Payment method 2 uses the phone entered for the request, the others the account phone
            when(paymentMethod){
                // With paymentMethod 2 and patientPhone null, no patientPhone key is sent. A
                // paymentMethod outside 1 to 5 also sends none.
                2 -> patientPhone?.let { params["patientPhone"] = it }
                1,3,4,5 ->currentUser?.phone?.let { params["patientPhone"] = it }
            }

            // branchId is sent only when isVisitHome is false. For example, isVisitHome false with
            // branchId 7 sends both keys, true sends isVisitHome alone, and null sends neither.
            isVisitHome?.let { isVisitHome ->
                params["isVisitHome"] = isVisitHome
                if(!isVisitHome){
                    branchId?.let { params["branchId"] = it }
                }
            }
            labId?.let { params["labId"] = it }
            area?.id?.let { params["areaId"] = it }
            params["paymentMethod"] = paymentMethod

            when(val result = addLabTestRequestUseCase.addLabTestRequest(params)){
                is Resource.SuccessResult -> {
                    mutableBookServiceState.emit(CommonViewState2(data = result.value , isSuccess = true))
                }

                is Resource.ErrorResult -> {
                    val error =result.error?:return@launch
                    // The error value goes to emitEvent before the state turns to error. The error
                    // state carries a plain Exception, so it holds none of the error's details.
                    emitEvent(error)
                    mutableBookServiceState.emit(CommonViewState2(error = Exception()))

                }
            }
        }
    }
    /**
     * Each load runs in viewModelScope; a failure of the cached lists becomes that list's error
     * state, a failure of the remote ones goes to the base error handling.
     */
    fun getLabTests() {
        // The handler is not a suspend function, so it launches a second coroutine to emit. By
        // then the load has already failed, so the error state follows its loading state.
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> viewModelScope.launch { emitLabTestsError(e) } }) { loadLabTests() }
    }

    fun getCities() {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> viewModelScope.launch { emitCitiesError(e) } }) { loadCities() }
    }

    /**
     * cityId is passed straight to loadAreas; the city field is neither read nor updated here.
     */
    fun getAreas(cityId: Int) {
        viewModelScope.launch(CoroutineExceptionHandler { _, e -> viewModelScope.launch { emitAreasError(e) } }) { loadAreas(cityId) }
    }

    fun getTestLabs() {
        viewModelScope.launch(LabTestRequestErrorHandler(CoroutineExceptionHandler, this)) { loadTestLabs() }
    }

    fun getAreasAndProviders() {
        viewModelScope.launch(LabTestRequestErrorHandler(CoroutineExceptionHandler, this)) { loadAreasAndProviders() }
    }

    /**
     * Only the booking and area states return to idle. Labs, cities, test labs and
     * areas-and-providers keep their last state.
     */
    fun resetRequest() {
        viewModelScope.launch {
            resetTestRequestState()
            clearRequestFields()
            resetAreaState()
        }
    }
    fun resetTestRequestState() {
        viewModelScope.launch {
            mutableBookServiceState.emit(CommonViewState2(isIdle = true))
        }
    }


    fun resetAreaState() {
        viewModelScope.launch {
            mutableAreasState.emit(CommonViewState2(isIdle = true))
        }
    }

    /**
     * labId, testIds, tests, patientAddress and paymentMethod are left as they are. areas is
     * cleared in place, so any holder of that list sees it empty.
     */
    fun clearRequestFields() {
        isVisitHome = null
        area = null
        city = null
        branchId = null
        latitude = null
        longitude = null
        areas.clear()
        patientPhone = null
    }

    var latitude: Double? = null
    var longitude: Double? = null
    var patientPhone: String? = null
    var city:CityModel? = null
    var area: AreaModel? = null
    var labId:Int? = null
    var branchId: Int? = null
    var isVisitHome: Boolean? = null
    /**
     * patientAddress is always sent, as an empty string if it was never set.
     */
    var patientAddress: String = ""
    /**
     * paymentMethod starts at 3. addLabTestRequest picks the phone source from it and may
     * overwrite it with 5.
     */
    var paymentMethod: Int = 3
    var testIds : MutableList<Int> = mutableListOf()
    var tests: List<TestModel> = listOf()
    var areas : MutableList<AreaModel> = mutableListOf()

    /**
     * The init block comes after every property declaration, so all flows and fields are
     * initialized before getCurrentUser runs.
     */
    init {
        getCurrentUser()
    }

}
