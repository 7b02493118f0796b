package com.lorvonex.se7etak.service.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.state4.CommonViewState2
import app.ui.LoginViewModel
import app.usecase.UserGetUseCase
import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.database.model.BundleModel
import com.lorvonex.core.database.model.CityModel
import com.lorvonex.core.database.model.CovidModel
import com.lorvonex.core.database.model.LabModel
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.service.repo.TestsRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TestsViewModel(
    val repo: TestsRepo,
    getCurrentUserUseCase: UserGetUseCase

) : LoginViewModel() {

    /**
     * City and area are read when building lab and branch requests; null leaves that choice unset.
     */
    var selectedCity: CityModel? = null
    var selectedArea: AreaModel? = null
    var selectedCovid: CovidModel? = null
    var searchQuery: String? = null

    var testIds: List<Int> = arrayListOf()
    var labs: List<LabModel> = arrayListOf()
    val testIdsLiveData = MutableLiveData<List<Int>>()
    var bundles: List<BundleModel> = arrayListOf()

    var isVisitHome = true

    var searchResults = MutableLiveData<List<LabModel>>()

    /**
     * Only lowers the count: with count 5, passing 3 sets 3 and passing 7 keeps 5. Since the count
     * starts at 0, only a negative value changes it.
     */
    fun setCountIfSmaller(count: Int){
        if (countLiveData.value!=null && count < countLiveData.value!!){
            countLiveData.value = count
        }
    }

    /**
     * Unconditional, unlike setCountIfSmaller, so use this to raise or reset the count.
     */
    fun setCount(count: Int){
        countLiveData.value = count
    }

    var selectedTab = 2
    val labsLiveData: MutableLiveData<List<LabModel>> = MutableLiveData()
    val labsState: LiveData<List<LabModel>> = labsLiveData

    private val countLiveData: MutableLiveData<Int> = MutableLiveData(0)
    val countState: LiveData<Int> = countLiveData


    /**
     * Starts idle; userFlow exposes it read-only.
     */
    private var userMutableFlow: MutableStateFlow<CommonViewState2<UserModel>> = MutableStateFlow(CommonViewState2(isIdle = true))
    val userFlow: StateFlow<CommonViewState2<UserModel>> = userMutableFlow

    val toastLiveData = MutableLiveData<Event<CommonString>>()

}
