/*
 * Holds the state of a lab test booking flow and starts its loads. UI code writes the selections
 * (city, area, test ids, visit type) into plain fields, then calls a get method that launches one
 * of the Get…Lambda classes, and that class reads those fields. getTest fills labsLiveData, which
 * getSearchList filters, so searching finds nothing until getTest has delivered.
 */
package com.lorvonex.se7etak.service.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import state.CommonViewState as CommonViewState2
import app.ui.LoginViewModel
import currentuser.CurrentUserUseCase as UserGetUseCase
import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.database.model.BundleModel
import com.lorvonex.core.database.model.CityModel
import com.lorvonex.core.database.model.CovidModel
import com.lorvonex.core.database.model.LabModel
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.service.repo.TestsRepo
import androidx.lifecycle.viewModelScope
import app.tests.ui.TestsErrorHandlerA
import app.tests.ui.TestsErrorHandlerB
import app.tests.ui.TestsErrorHandlerC
import app.tests.ui.TestsErrorHandlerD
import app.tests.ui.TestsErrorHandlerE
import app.tests.ui.TestsErrorHandlerF
import app.tests.ui.TestsErrorHandlerG
import app.tests.ui.TestsErrorHandlerH
import com.lorvonex.core.database.model.entity.AreaEntity
import com.lorvonex.core.database.model.entity.CityEntity
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.service.model.response.BranchesResponse
import com.lorvonex.se7etak.service.model.response.LabsResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TestsViewModel(
    val repo: TestsRepo,
    getCurrentUserUseCase: UserGetUseCase

) : LoginViewModel() {

    /**
     * These are read when the load's coroutine runs, so set them before calling getLabs or
     * getLabBranches; a null selection is left out of the labs request.
     */
    var selectedCity: CityModel? = null
    var selectedArea: AreaModel? = null
    var selectedCovid: CovidModel? = null
    var searchQuery: String? = null

    /**
     * GetLabsLambda joins these into a bracketed string, and an empty list is sent as "[]".
     */
    var testIds: MutableList<Int> = arrayListOf()
    var labs: List<LabModel> = arrayListOf()
    val testIdsLiveData = MutableLiveData<List<Int>>()
    var bundles: MutableList<BundleModel> = arrayListOf()

    /**
     * Sent with each labs request under the key isVisitHome.
     */
    var isVisitHome = true

    /**
     * Filled by getSearchList; it holds null if the labs had not loaded when the search ran.
     */
    var searchResults = MutableLiveData<List<LabModel>>()

    /**
     * Only ever lowers the count: with a current value of 5, count 3 sets 3 and count 7 leaves 5.
     */
    fun setCountIfSmaller(count: Int){
        if (countLiveData.value!=null && count < countLiveData.value!!){
            countLiveData.value = count
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setCount(count: Int){
        countLiveData.value = count
    }

    var selectedTab = 2
    val labsLiveData: MutableLiveData<List<LabModel>> = MutableLiveData()
    val labsState: LiveData<List<LabModel>> = labsLiveData

    /**
     * Starts at 0 so that setCountIfSmaller always has a value to compare against.
     */
    private val countLiveData: MutableLiveData<Int> = MutableLiveData(0)
    val countState: LiveData<Int> = countLiveData


    private var userMutableFlow: MutableStateFlow<CommonViewState2<UserModel>> = MutableStateFlow(CommonViewState2(isIdle = true))
    val userFlow: StateFlow<CommonViewState2<UserModel>> = userMutableFlow

    val toastLiveData = MutableLiveData<Event<CommonString>>()

    /**
     * The patient's details from the more-details step; the lab chosen on the labs step.
     */
    var patientName = ""
    var patientPhone = ""
    var patientEmail = ""
    @JvmField var selectedTests: List<LabModel> = arrayListOf()
    @JvmField val labSelection = MutableLiveData<List<Int>>()
    @JvmField var isLabPreselected = false

    /**
     * Each load runs in viewModelScope with its own handler (errors go to postError) and answers
     * through the LiveData it returns.
     */
    fun getTest() {
        // Returns nothing; the labs land in labsLiveData.
        viewModelScope.launch(TestsErrorHandlerA(CoroutineExceptionHandler.Key, this)) { GetTestLambda(this@TestsViewModel)() }
    }

    /**
     * also hands back the new LiveData at once, and it stays empty until the launched load posts.
     * Each call starts its own load, so the caller must observe the object this call returned.
     */
    fun getCovids(): LiveData<List<CovidModel>> = MutableLiveData<List<CovidModel>>().also {
        viewModelScope.launch(TestsErrorHandlerB(CoroutineExceptionHandler.Key, this)) { GetCovidsLambda(this@TestsViewModel, it)() }
    }

    fun getBundles(): LiveData<List<BundleModel>> = MutableLiveData<List<BundleModel>>().also {
        viewModelScope.launch(TestsErrorHandlerC(CoroutineExceptionHandler.Key, this)) { GetBundlesLambda(this@TestsViewModel, it)() }
    }

    fun getCities(): LiveData<List<CityEntity>> = MutableLiveData<List<CityEntity>>().also {
        viewModelScope.launch(TestsErrorHandlerD(CoroutineExceptionHandler.Key, this)) { GetCitiesLambda(this@TestsViewModel, it)() }
    }

    fun getAreas(cityId: Int): LiveData<List<AreaEntity>> = MutableLiveData<List<AreaEntity>>().also {
        viewModelScope.launch(TestsErrorHandlerE(CoroutineExceptionHandler.Key, this)) { GetAreasLambda(this@TestsViewModel, cityId, it)() }
    }

    fun getLabs(): LiveData<BaseResponse<LabsResponse>> = MutableLiveData<BaseResponse<LabsResponse>>().also {
        // The selections are read when the coroutine runs, not at the moment getLabs is called.
        viewModelScope.launch(TestsErrorHandlerF(CoroutineExceptionHandler.Key, this)) { GetLabsLambda(this@TestsViewModel, it)() }
    }

    fun getLabBranches(labId: Int): LiveData<BaseResponse<BranchesResponse>> = MutableLiveData<BaseResponse<BranchesResponse>>().also {
        // labId becomes the lambda's testId and is sent as the first argument of
        // repo.getLabBranches.
        viewModelScope.launch(TestsErrorHandlerG(CoroutineExceptionHandler.Key, this)) { GetLabBranchesLambda(this@TestsViewModel, labId, it)() }
    }

    fun getSearchList(query: String) {
        viewModelScope.launch(TestsErrorHandlerH(CoroutineExceptionHandler.Key, this)) { GetSearchListLambda(this@TestsViewModel, query)() }
    }

}
