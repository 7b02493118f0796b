/*
 * Turns the current filter choices into query maps, calls the repository for either a paged
 * provider list or a branch list around a map location, and posts the results into LiveData for
 * the screen. Filter choices live in one FilterRequestParams StateFlow, and the derived getters
 * read it at request time. Cities load once when the model is created, areas load on each city
 * pick, and filter criteria load on demand and are kept after they arrive. Failures in those
 * lookups go to postError through the two handler classes below.
 */
package com.lorvonex.se7etak.network_providers.staff_id.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.se7etak.repo.TorvaDexRepo
import com.lorvonex.se7etak.network_providers.provider_filter.data.remote.ProviderFilterCriteriaRemoteDataSourceImpl
import app.torvadex.ui.FilterRequestParams
import app.torvadex.ui.TorvaDexRetryErrorHandler
import app.torvadex.ui.TorvaDexSyncErrorHandler
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.database.model.entity.AreaEntity
import com.lorvonex.core.database.model.entity.CityEntity
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.model.response.TorvaDexBranchesResponse
import com.lorvonex.se7etak.model.response.TorvaDexResponse
import com.lorvonex.se7etak.network_providers.provider_filter.data.data.ProviderFilterCriteriaModel
import com.lorvonex.se7etak.network_providers.provider_filter.data.data.ProviderFilterCriteriaResponse
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import com.lorvonex.se7etak.repo.getTorvaDex
import com.lorvonex.se7etak.repo.getTorvaDexBranches
import com.lorvonex.se7etak.network_providers.provider_filter.data.remote.getProviderFiltersCriteria
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import location.lookup.LocationLookupRepository

class TorvaDexViewModel(private val torvaDexRepo: TorvaDexRepo
                                , private val providerFilterCriteriaUseCase: ProviderFilterCriteriaRemoteDataSourceImpl
                                , private val repository: LocationLookupRepository
) : BaseViewModel() {
    /**
     * Starts at 1 and rises by one after each getTorvaDex request that returns without throwing,
     * even when its data is null; nothing here resets it, so a fresh search needs it set back by
     * the caller.
     */
    @JvmField var currentPage = 1
    var staffId: String? = null
    var selectedCityId: Int? = null
    var selectedRange: Int? = null
    var providerName = ""
    var isLoading = false
    var isRefreshing = false
    @JvmField var isFiltering = false
    @JvmField var providersLiveData = MutableLiveData<TorvaDexResponse>()
    /**
     * This is a var because clearBranches swaps in a new instance; observers on the old instance
     * get nothing more, so they must observe again after a clear.
     */
    var branchesLiveData = MutableLiveData<TorvaDexBranchesResponse>()
    private val citiesLiveData = MutableLiveData<List<CityEntity>>()
    val cities: LiveData<List<CityEntity>> = citiesLiveData
    private val areasLiveData = MutableLiveData<List<AreaEntity>>()
    val areas: LiveData<List<AreaEntity>> = areasLiveData

    // Filter criteria state
    private val filterCriteriaState = MutableStateFlow(ProviderFilterCriteriaResponse())
    /**
     * Read-only view of filterCriteriaState; only loadFilterCriteria writes to it.
     */
    val filterCriteria: StateFlow<ProviderFilterCriteriaResponse> = filterCriteriaState
    
    // Filter request parameters state
    val filterRequestParams = MutableStateFlow(FilterRequestParams())
    /**
     * Built on first access; SharingStarted.Lazily starts collecting with the first subscriber and
     * keeps going for the life of viewModelScope, and a replay of 1 hands each new subscriber the
     * latest params at once.
     */
    val filterRequestParamsSharedFlow: SharedFlow<FilterRequestParams> by lazy {
        filterRequestParams.shareIn(viewModelScope, SharingStarted.Lazily, 1)
    }

    // Location for network providers API (defaults to Cairo)
    var location: LatLng? = null

    // The map's branches sheet: it opens for a filtered search, not again when the map comes back
    // from a branch the user opened from it.
    var navigatedToDetails = false
    var suppressBranchesSheet = false
    
    // Filter methods
    val areaIds: List<Int> get() {
        // Each of these getters reads filterRequestParams.value when it is called, so a request
        // uses the params current at launch, not those current when the screen was built.
        return filterRequestParams.value.selectedArea
    }
    
    val cityIds: List<Int> get() {
        return filterRequestParams.value.selectedCity
    }
    
    val specialities: List<String> get() {
        return filterRequestParams.value.selectedFirstSpeciality
    }
    
    val range: Int? get() {
        return filterRequestParams.value.selectedRange
    }
    
    /**
     * Returns the set held inside the current params object, so adding to it changes the stored
     * state without the StateFlow emitting; use updateFilterRequestParams for a change observers
     * must see.
     */
    val providerTypeIds: MutableSet<Int> get() {
        return filterRequestParams.value.selectedTypeOfService
    }

    /**
     * Areas depend on a city id, so init loads only cities; a failure goes to postError and leaves
     * cities without a value.
     */
    init {
        // Only load cities, areas will be loaded after city selection
        viewModelScope.launch(GetAreasExceptionHandler(this)) {
            val cities = repository.getCities()
            citiesLiveData.postValue(cities)
        }
    }

    /**
     * Each call starts its own coroutine, so if several cities are picked quickly, the request
     * that finishes last decides which areas are posted.
     */
    fun loadAreas(cityId: Int) {
        viewModelScope.launch(GetAreasExceptionHandler(this)) {
            val areas = repository.getAreas(cityId)
            areasLiveData.postValue(areas)
        }
    }
    
    fun loadFilterCriteria() {
        viewModelScope.launch(GetFilterCriteriaExceptionHandler(this)) {
            // Only load if not already loaded
            if (filterCriteriaState.value.types != null) {
                return@launch
            }
            
            val result = providerFilterCriteriaUseCase.getProviderFiltersCriteria()
            val data = result.data
            if (data != null) {
                filterCriteriaState.emit(data)
            }
        }
    }

    /**
     * Keyed by CoroutineExceptionHandler through AbstractCoroutineContextElement, so launch
     * installs it as the handler and any uncaught exception in the block reaches postError instead
     * of crashing.
     */
    private class GetAreasExceptionHandler(private val viewModel: TorvaDexViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.postError(exception)
        }
    }

    /**
     * Same mechanism as GetAreasExceptionHandler, kept as a separate type for the filter criteria
     * load.
     */
    private class GetFilterCriteriaExceptionHandler(private val viewModel: TorvaDexViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.postError(exception)
        }
    }

    /**
     * Sends the page number with a fixed page size of 20; every filter key is added only when it
     * has a value, so an empty filter yields just the paging keys plus staffId if it is set.
     */
    fun getTorvaDex() {
        viewModelScope.launch(TorvaDexRetryErrorHandler(CoroutineExceptionHandler, this)) {
            // Build query parameters
            val queryParams = hashMapOf<String, Any>(
                "currentPage" to currentPage,
                "pageSize" to 20
            )

            // Add optional filters
            staffId?.let { queryParams["staffId"] = it }
            if (providerName.isNotEmpty()) queryParams["providerName"] = providerName
            // Use selected provider types from filter state, without spaces
            val types = providerTypeIds
            if (types.isNotEmpty()) {
                // A set of 1 and 3 prints as "[1, 3]" and is sent as "[1,3]"; specialities, cities
                // and areas go in as list objects instead.
                queryParams["providerTypesIds"] = types.toString().replace(" ", "")
            }
            // Use selected specialities from filter state (can be array)
            val specialities = specialities
            if (specialities.isNotEmpty()) {
                queryParams["firstSpecialities"] = specialities
            }
            // Use selected cities from filter state
            val cities = cityIds
            if (cities.isNotEmpty()) {
                queryParams["citiesIds"] = cities
            }
            // Use selected areas from filter state
            val areas = areaIds
            if (areas.isNotEmpty()) {
                queryParams["areasIds"] = areas
            }

            val result = torvaDexRepo.getTorvaDex(queryParams)
            val data = result.data
            if (data != null) providersLiveData.postValue(data)
            // Runs only if the request did not throw, so a failed page is asked for again with the
            // same number.
            currentPage++
        }
    }

    fun getTorvaDexBranches() {
        // Unlike getTorvaDex, there is no paging here, and it adds range and coordinates to the
        // same filter keys.
        viewModelScope.launch(TorvaDexSyncErrorHandler(CoroutineExceptionHandler, this)) {
            // Build query parameters
            val queryParams = hashMapOf<String, Any>()

            // Add optional filters
            staffId?.let { queryParams["staffId"] = it }
            if (providerName.isNotEmpty()) queryParams["providerName"] = providerName
            // Use selected provider types from filter state, without spaces
            val types = providerTypeIds
            if (types.isNotEmpty()) {
                queryParams["providerTypesIds"] = types.toString().replace(" ", "")
            }
            // Use selected specialities from filter state (can be array)
            val specialities = specialities
            if (specialities.isNotEmpty()) {
                queryParams["firstSpecialities"] = specialities
            }
            // Use selected cities from filter state
            val cities = cityIds
            if (cities.isNotEmpty()) {
                queryParams["citiesIds"] = cities
            }
            // Use selected areas from filter state
            val areas = areaIds
            if (areas.isNotEmpty()) {
                queryParams["areasIds"] = areas
            }
            // Use selected range from filter state
            val range = range
            if (range != null) {
                queryParams["range"] = range
            }
            // Always send location (latitude and longitude) from map, default to Cairo if not available
            queryParams["latitude"] = location?.latitude ?: 30.033333
            queryParams["longitude"] = location?.longitude ?: 31.233334

            val result = torvaDexRepo.getTorvaDexBranches(queryParams)
            val data = result.data
            if (data != null) branchesLiveData.postValue(data)
        }
    }

    fun clearBranches() {
        // Replaces the LiveData rather than clearing its value, so a later observer sees no stale
        // branches.
        branchesLiveData = MutableLiveData()
    }

    /**
     * Creates an "All" filter option for location filters.
     * @param isSelected Whether this option should be selected by default
     * @return ProviderFilterCriteriaModel with id = 0 and the localized "all" text
     */
    fun createAllFilterModel(isSelected: Boolean): ProviderFilterCriteriaModel {
        return ProviderFilterCriteriaModel(
            0,
            LocalizationManager.instance.getString(R.string.all),
            isSelected,
        )
    }

    fun updateFilterRequestParams(params: FilterRequestParams) {
        // Replaces the whole params object; a StateFlow skips values equal to the current one, so
        // setting equal params notifies no one.
        filterRequestParams.update { params }
    }
}
