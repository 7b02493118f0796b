/*
 * Holds the state behind a screen that lists network providers and their branches. It loads
 * cities, areas and filter criteria, and sends search requests built from the current filters.
 * Filters live in one state flow of FiltersState, which setFilterRequestParams replaces and the
 * get accessors read. getTorvaDex and getTorvaDexBranches build their request bodies from those
 * accessors plus staffId, providerName and location at the time they run. Results reach the UI
 * through LiveData fields that coroutines in viewModelScope fill with postValue.
 */
package com.lorvonex.se7etak.ui.network_providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.se7etak.ApplicationClass
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.data.repository.RequestRepository
import com.lorvonex.se7etak.database.model.entity.AreaEntity
import com.lorvonex.se7etak.database.model.entity.CityEntity
import com.lorvonex.se7etak.model.response.TorvaDexBranchesResponse
import com.lorvonex.se7etak.model.response.TorvaDexResponse
import com.lorvonex.se7etak.repo.TorvaDexRepo
import com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_filter.data.data.ProviderFilterCriteriaModel
import com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_filter.data.data.ProviderFilterCriteriaResponse
import com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_filter.domain.usecase.ProviderFilterCriteriaUseCase
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class TorvaDexViewModel(
        private val torvaDexRepo: TorvaDexRepo,
        private val providerFilterCriteriaUseCase: ProviderFilterCriteriaUseCase,
        private val repo: RequestRepository) : BaseViewModel() {
    var staffId: String? = null
    var location: LatLng? = null
    /**
     * Page number sent with the next getTorvaDex request. It starts at 1 and rises by one after
     * each completed request, so setting it back to 1 restarts paging from the first page of 20.
     */
    var currentPage = 1
    /**
     * Sent only when non-empty, so the empty default leaves the name out of both request bodies.
     */
    var providerName = ""
    var providersLiveData = MutableLiveData<TorvaDexResponse>()
    var branchesLiveData = MutableLiveData<TorvaDexBranchesResponse>()
    var isLoading = false
    var isFilterApplied = false
    var isFiltering = false
    var citiesLiveData = MutableLiveData<List<CityEntity>>()
    /**
     * Read-only view of citiesLiveData, which the init block fills once.
     */
    val cities: LiveData<List<CityEntity>> = citiesLiveData
    var areasLiveData = MutableLiveData<List<AreaEntity>>()
    val areas: LiveData<List<AreaEntity>> get() = areasLiveData

    /**
     * Passes any exception thrown in the loadAreas coroutine to handleError; the two handlers
     * below do the same for loadFilterCriteria and the init block.
     */
    private class AreasExceptionHandler(val model: TorvaDexViewModel) :
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.handleError(exception)
        }
    }

    /**
     * Each call starts its own coroutine and posts the returned list in place of the previous one.
     */
    fun loadAreas(cityId: Int) {
        viewModelScope.launch(AreasExceptionHandler(this)) {
            val areas = repo.getAreas(cityId)
            areasLiveData.postValue(areas)
        }
    }

    /**
     * loadFilterCriteria treats a null types on this value as criteria not yet fetched.
     */
    var filterCriteriaFlow: MutableStateFlow<ProviderFilterCriteriaResponse> =
            MutableStateFlow(ProviderFilterCriteriaResponse())

    val filterCriteria: StateFlow<ProviderFilterCriteriaResponse> = filterCriteriaFlow

    private class FilterCriteriaExceptionHandler(val model: TorvaDexViewModel) :
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.handleError(exception)
        }
    }

    private class CitiesExceptionHandler(val model: TorvaDexViewModel) :
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.handleError(exception)
        }
    }

    /**
     * Cities are requested as soon as the view model is created, so observers of cities get them
     * without an explicit call.
     */
    init {
        viewModelScope.launch(CitiesExceptionHandler(this)) {
            citiesLiveData.postValue(repo.getCities())
        }
    }

    /**
     * Builds the "all" option with id 0 and the localized label; it needs
     * ApplicationClass.instance to be set, since the !! throws otherwise.
     */
    fun createAllFilterCriteria(selected: Boolean): ProviderFilterCriteriaModel {
        return ProviderFilterCriteriaModel(0,
                ApplicationClass.instance!!.applicationContext.getString(R.string.all),
                selected)
    }

    fun loadFilterCriteria() {
        viewModelScope.launch(FilterCriteriaExceptionHandler(this)) {
            // Criteria are fetched only once
            if (filterCriteriaFlow.value.types != null) return@launch

            val response = providerFilterCriteriaUseCase.getProviderFiltersCriteria()
            // A null data ends the coroutine without emitting, which leaves types null so a later
            // call tries again.
            filterCriteriaFlow.emit(response.data ?: return@launch)
        }
    }

    /**
     * Current filters; setFilterRequestParams replaces the value, and the get accessors below read
     * it synchronously when a request is built.
     */
    private val filterRequestParamsFlow = MutableStateFlow(FiltersState())
    /**
     * Built on first access and started lazily, it replays the latest FiltersState to new
     * collectors and stays active for the life of viewModelScope.
     */
    private val _filterRequestParamsSharedFlow: SharedFlow<FiltersState> by lazy {
        filterRequestParamsFlow.shareIn(viewModelScope, SharingStarted.Lazily, 1)
    }

    var defaultRange: Int? = null

    var selectedRange: Int? = null

    fun getFilterRequestParamsSharedFlow(): SharedFlow<FiltersState> =
            _filterRequestParamsSharedFlow

    fun getProviderTypesIds(): MutableList<Int> = filterRequestParamsFlow.value.providerTypesIds

    fun getFirstSpecialities(): List<String> = filterRequestParamsFlow.value.firstSpecialities

    fun getSecondSpecialities(): List<String> = filterRequestParamsFlow.value.secondSpecialities

    fun getCitiesIds(): List<Int> = filterRequestParamsFlow.value.citiesIds

    fun getAreasIds(): List<Int> = filterRequestParamsFlow.value.areasIds

    fun getRange(): Int? = filterRequestParamsFlow.value.range

    /**
     * Replaces the LiveData instance instead of clearing its value, so anything observing the old
     * instance gets no later results; observers must attach to branchesLiveData again after this
     * call.
     */
    fun clearBranches() {
        branchesLiveData = MutableLiveData()
    }

    /**
     * Retries compareAndSet until it swaps the value it just read, so the new state is stored even
     * if another thread changes the flow between the read and the swap; the net effect equals
     * assigning value.
     */
    fun setFilterRequestParams(filterRequestParams: FiltersState) {
        var oldValue: FiltersState
        do {
            oldValue = filterRequestParamsFlow.value
        } while (!filterRequestParamsFlow.compareAndSet(
                    oldValue, filterRequestParams
            ))
    }

    /**
     * Always sends currentPage and a pageSize of 20, and adds every other key only when set, so
     * empty filters send only paging and an optional staffId.
     */
    fun getTorvaDex() {
        viewModelScope.launch {

            val body = HashMap<String, Any>()

            body["currentPage"] = currentPage
            body["pageSize"] = 20

            staffId?.let {
                body["staffId"] = it
            }

            if (providerName.isNotEmpty()) body["providerName"] = providerName

            // Provider type ids are sent as a list string without spaces
            if (getProviderTypesIds().isNotEmpty())
                // For ids [3, 7], the list string "[3, 7]" becomes "[3,7]"; the other filter lists
                // go into the body as lists.
                body["providerTypesIds"] =
                        getProviderTypesIds().toString().replace(" ", "")

            if (getFirstSpecialities().isNotEmpty())
                body["firstSpecialities"] = getFirstSpecialities()

            if (getSecondSpecialities().isNotEmpty())
                body["secondSpecialities"] = getSecondSpecialities()

            if (getCitiesIds().isNotEmpty())
                body["citiesIds"] = getCitiesIds()

            if (getAreasIds().isNotEmpty())
                body["areasIds"] = getAreasIds()

            // Only non-null data is posted; currentPage advances below whether or not data came
            // back.
            torvaDexRepo.getTorvaDex(body).data?.let {
                providersLiveData.postValue(it)
            }

            currentPage++
        }
    }

    /**
     * Uses the same filters as getTorvaDex but without paging, adding range when it is set and
     * always adding latitude and longitude.
     */
    fun getTorvaDexBranches() {
        viewModelScope.launch {

            val body = HashMap<String, Any>()

            staffId?.let {
                body["staffId"] = it
            }

            if (providerName.isNotEmpty()) body["providerName"] = providerName

            // Provider type ids are sent as a list string without spaces
            if (getProviderTypesIds().isNotEmpty())
                body["providerTypesIds"] =
                        getProviderTypesIds().toString().replace(" ", "")

            if (getFirstSpecialities().isNotEmpty())
                body["firstSpecialities"] = getFirstSpecialities()

            if (getSecondSpecialities().isNotEmpty())
                body["secondSpecialities"] = getSecondSpecialities()

            if (getCitiesIds().isNotEmpty())
                body["citiesIds"] = getCitiesIds()

            if (getAreasIds().isNotEmpty())
                body["areasIds"] = getAreasIds()

            // When no range is set, the key is left out rather than sent as null.
            if (getRange() != null) {
                getRange()?.let {
                    body["range"] = it
                }
            }

            // Default coordinates are used when no location is set
            body["latitude"] = location?.latitude ?: 30.033333
            body["longitude"] = location?.longitude ?: 31.233334

            // Posts to whichever branchesLiveData instance exists when the response arrives, so
            // after a clearBranches call in between, the result goes to the new instance.
            torvaDexRepo.getTorvaDexBranches(body).data?.let {
                branchesLiveData.postValue(it)
            }
        }
    }
}
