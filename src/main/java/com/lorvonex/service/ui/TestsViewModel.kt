/*
 * Holds the state of a test-booking flow and turns it into repository calls. Screens write the
 * chosen city, area, test ids, visit type and patient fields into public vars. getLabs,
 * getLabBranches and confirmBookService read those vars when they run, so the vars must be set
 * before these calls. Each load runs in viewModelScope and delivers its result through a LiveData.
 * getSearchList only filters what getTest last loaded into testsLiveData.
 */
package com.lorvonex.service.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.service.api.ApiResponse
import com.lorvonex.service.model.Area
import com.lorvonex.service.model.Bundle
import com.lorvonex.service.model.City
import com.lorvonex.service.model.Covid
import com.lorvonex.service.model.TestItem
import com.lorvonex.service.repo.TestsRepo
import kotlinx.coroutines.launch

/**
 * Keeps the booking choices shared across screens, and sends each load's result into the LiveData
 * the caller passes in; the forms without one (as the older lab and COVID screens call them) make it
 * and return it.
 */
class TestsViewModel constructor(val repo: TestsRepo) : BaseViewModel() {
    var selectedCity: City? = null
    var selectedArea: Area? = null
    var selectedCovid: Covid? = null

    /**
     * Sent as a plain list when booking, but as a bracketed string in getLabs.
     */
    var testIds: MutableList<Int> = mutableListOf()
    var tests: MutableList<TestItem> = mutableListOf()
    var bundles: MutableList<Bundle> = mutableListOf()

    var isVisitHome = true
    var isPersonal = true

    var patientPhone = ""
    var patientName = ""
    var patientAddress = ""

    var searchResults: MutableLiveData<List<TestItem>> = MutableLiveData()

    /**
     * Sent unchanged as testTypeId when booking; nothing in this class changes it.
     */
    var testTypeId = 2

    /**
     * Starts at 0 and is exposed read-only. setIndex assigns value directly, so it must be called
     * on the main thread.
     */
    private val mutableIndex = MutableLiveData(0)
    val index: LiveData<Int>
        get() = mutableIndex

    fun setIndex(index: Int) {
        mutableIndex.value = index
    }

    private val mutableTests = MutableLiveData<List<TestItem>>()
    val testsLiveData: LiveData<List<TestItem>>
        get() = mutableTests

    fun confirmBookService(labId: Int, branchId: Int?, result: MutableLiveData<ApiResponse>) {
        viewModelScope.launch {
            val params: HashMap<String, Any> = HashMap()
            params["tests"] = testIds
            params["testTypeId"] = testTypeId
            params["patientName"] = patientName
            params["patientPhone"] = patientPhone
            params["patientAddress"] = patientAddress
            params["isVisitHome"] = isVisitHome
            params["labId"] = labId
            params["isPersonal"] = isPersonal
            // With no branch, the branchId key is left out entirely rather than sent as null.
            if (branchId != null)
                params["branchId"] = branchId
            val resResult = repo.confirmBookService(params)
            // Direct assignment works here because viewModelScope resumes on the main thread.
            result.value = resResult
        }
    }

    /**
     * Each call makes a new LiveData and starts a new request, so callers must observe the
     * instance that is returned.
     */
    fun confirmBookService(labId: Int, branchId: Int?) =
        MutableLiveData<ApiResponse>().also { confirmBookService(labId, branchId, it) }

    fun getAreas(cityID: Int, areas: MutableLiveData<List<Area>>) {
        viewModelScope.launch {
            val resResult = repo.areaDao.getAreas(cityID)
            areas.postValue(resResult)
        }
    }

    fun getBundles(bundles: MutableLiveData<List<Bundle>>) {
        viewModelScope.launch {
            val resResult = repo.bundleDao.getBundles()
            bundles.postValue(Bundle.toModelList(resResult))
        }
    }

    fun getBundles() = MutableLiveData<List<Bundle>>().also { getBundles(it) }

    fun getCities(cities: MutableLiveData<List<City>>) {
        viewModelScope.launch {
            val resResult = repo.citiesDao.getCities()
            cities.postValue(resResult)
        }
    }

    fun getCovids(covids: MutableLiveData<List<Covid>>) {
        viewModelScope.launch {
            val resResult = repo.covidDao.getCovids()
            covids.postValue(Covid.toModelList(resResult))
        }
    }

    fun getCovids() = MutableLiveData<List<Covid>>().also { getCovids(it) }

    fun getLabBranches(labId: Int, branches: MutableLiveData<ApiResponse>) {
        viewModelScope.launch {
            // A missing city or area is sent as 0 here, while getLabs leaves those keys out.
            val cityId = selectedCity?.cityId ?: 0
            val areaId = selectedArea?.areaId ?: 0
            val resResult = repo.getLabBranches(labId, cityId, areaId)
            branches.postValue(resResult)
        }
    }

    fun getLabBranches(labId: Int) = MutableLiveData<ApiResponse>().also { getLabBranches(labId, it) }

    fun getLabs(labs: MutableLiveData<ApiResponse>) {
        viewModelScope.launch {
            // For example, testIds [3, 7] becomes "[3,7]", and an empty list becomes "[]".
            val ids = "[${testIds.joinToString(",")}]"
            val params: HashMap<String, Any> = HashMap()
            params["testIds"] = ids
            params["isVisitHome"] = isVisitHome
            // run gives access to the object's fields, so cityId and areaId are the selected
            // object's values.
            selectedCity?.run { params["cityId"] = cityId }
            selectedArea?.run { params["areaId"] = areaId }
            val resResult = repo.getLabs(params)
            labs.value = resResult
        }
    }

    fun getLabs() = MutableLiveData<ApiResponse>().also { getLabs(it) }

    fun getSearchList(query: String) {
        viewModelScope.launch {
            // Filters the loaded tests by name, ignoring case; null when no tests are loaded yet
            val newList = testsLiveData.value?.filter { it.name.startsWith(query, ignoreCase = true) }
            // This is a prefix match, so "glu" keeps "Glucose" but not "Blood glucose". An empty
            // query keeps every loaded test.
            searchResults.postValue(newList)
        }
    }

    fun getTest() {
        viewModelScope.launch {
            val test = repo.labDao.getTests()
            // This is the only writer of testsLiveData, so searches return null until this load
            // has finished.
            mutableTests.postValue(TestItem.toModelList(test))
        }
    }
}
