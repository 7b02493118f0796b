/*
 * Base ViewModel that reports login state, city name and errors to the UI, reading user, city and
 * version data through prefRepo. prefRepo is lateinit and must be assigned before
 * checkUserLoggedIn, currentUser or currentAppVersion are used; loadCityName quietly does nothing
 * while it is unassigned. Failures in checkUserLoggedIn's coroutine go through ExceptionHandler to
 * postError, which converts them with toErrorResponse and posts the result to errorLiveData.
 */
package com.lorvonex.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.R
import errors.ApiError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.common.LocalizationManager
import retrofit2.HttpException
import java.net.UnknownHostException

open class BaseViewModel : ViewModel() {

    val userLoggedInLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val errorLiveData: MutableLiveData<ErrorResponse> by lazy { MutableLiveData() }
    /**
     * With no replay or buffer, an event emitted while nothing is collecting is lost.
     */
    private val events: MutableSharedFlow<ApiError?> = MutableSharedFlow()
    /**
     * Exposes the mutable flow itself, so callers can emit as well as collect.
     */
    val eventsFlow = events
    lateinit var prefRepo: PrefRepo
    suspend fun emitEvent(event: ApiError?) {
        events.emit(event)
    }

    /**
     * An ErrorResponse is returned unchanged; HttpException, UnknownHostException and every other
     * throwable become a new ErrorResponse with the network_error, no_internet or
     * something_went_wrong text respectively.
     */
    fun toErrorResponse(t: Throwable) = when (t) {
        is ErrorResponse -> t
        is HttpException -> ErrorResponse(
            LocalizationManager.instance.getString(R.string.network_error), null, null, 0, 14
        )
        is UnknownHostException -> ErrorResponse(
            LocalizationManager.instance.getString(R.string.no_internet), null, null, 0, 14
        )
        else -> ErrorResponse(
            LocalizationManager.instance.getString(R.string.something_went_wrong), null, null, 0, 14
        )
    }

    var cityName: String? = null

    /**
     * No exception handler is attached here, so a failing lookup does not reach errorLiveData.
     */
    fun loadCityName() {
        viewModelScope.launch {
            if (::prefRepo.isInitialized.not())
                return@launch
            val repo = prefRepo
            val isLoggedIn = repo.isLoggedIn()
            // When logged out, cityName keeps whatever value it already had.
            if (isLoggedIn) {
                val user = repo.userPref.getUserModel()
                val cityId = user?.cityId
                cityName=  if (user == null || cityId == null) {
                    null
                } else {
                    // The city table is queried with the int id converted to a string.
                    repo.citiesDao.getCityById(cityId.toString()).enName
                }
            }
        }
    }

    fun checkUserLoggedIn() {
        // Routes failures, such as an unassigned prefRepo, to errorLiveData as
        // something_went_wrong.
        viewModelScope.launch(ExceptionHandler(this@BaseViewModel)) {
            userLoggedInLiveData.value = prefRepo.isLoggedIn()
        }
    }

    fun postError(t: Throwable) {
        // postValue lets this be called off the main thread.
        errorLiveData.postValue(toErrorResponse(t))
    }

    /**
     * Throws if prefRepo has not been assigned.
     */
    val currentUser: UserModel?
        get() = prefRepo.userPref.getUserModel()

    var currentAppVersion: String
        get() {
            return prefRepo.versionPref.preferences.getString("key_current_app_version", null)
        }
        set(appVersion) {
            prefRepo.versionPref.preferences.putString("key_current_app_version", appVersion)
        }

    // Forwards uncaught coroutine failures to errorLiveData.
    class ExceptionHandler(private val model: BaseViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            throwable: Throwable
        ) {
            model.postError(throwable)
        }
    }
}
