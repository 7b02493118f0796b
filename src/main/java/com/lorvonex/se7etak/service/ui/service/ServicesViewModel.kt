/*
 * Loads the premium and standard services once, then publishes them filtered by the selected
 * ServiceType as LiveData state. A premium-service click checks the login and the stored user's
 * email, and either emits the requested RequestType or opens an email dialog whose state lives in
 * emailState. Email edits update that state, and a successful validation saves the email on the
 * user and then emits the pending RequestType. Coroutines run in viewModelScope, and each one has
 * its own handler that sends failures to handleError.
 */
package com.lorvonex.se7etak.service.ui.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import app.common.feature.service.repo.RequestRepository
import app.common.feature.service.ui.email.EmailState
import app.common.feature.service.ui.services.EmailStateObserver
import app.common.feature.service.ui.services.LoadErrorHandler
import app.common.feature.service.ui.services.ServiceListState
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.se7etak.service.model.ServiceModel
import com.lorvonex.se7etak.service.ui.myRequestsHistory.RequestType
import kotlinx.coroutines.launch

class ServicesViewModel(private val serviceRepository: RequestRepository, var remoteConfigManager: RemoteConfigManager) :
    BaseViewModel() {

    lateinit var serviceType: ServiceType
    private lateinit var allServices: List<ServiceModel>

    private val _state = MutableLiveData<ServiceListState>()
    val state: LiveData<ServiceListState> = _state

    private val _requestType = MutableLiveData<RequestType?>(null)
    val requestType: LiveData<RequestType?> = _requestType

    private val _loginRequired = MutableLiveData<Boolean?>(null)
    val loginRequired: LiveData<Boolean?> = _loginRequired

    private val _emailDialog = MutableLiveData<Boolean?>(null)
    val emailDialog: LiveData<Boolean?> = _emailDialog

    private val _emailState: MutableLiveData<EmailState?> = MutableLiveData<EmailState?>(null)
    val emailState: LiveData<EmailState?> = _emailState

    private val _isEmailFieldEnabled: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    val isEmailFieldEnabled: LiveData<Boolean?> = _isEmailFieldEnabled

    /**
     * The type ids 1 and 2 become the string "[1,2]". If the response data or its services is
     * null, the !! throws inside the caller's coroutine, where LoadErrorHandler receives it.
     */
    private suspend fun getAllServices(): List<ServiceModel> {
        return serviceRepository.getAllServices(
            hashMapOf(
                "ServiceTypeIds" to "[${
                    listOf(1, 2).joinToString(",", "", "").removeSuffix(",")
                }]"
            )
        ).data?.services!!
    }

    /**
     * An id other than 1 or 2 returns early and leaves serviceType unchanged.
     */
    fun setServiceType(id: Int) {
        serviceType = when (id) {
            1 -> ServiceType.Se7etak_Premium
            2 -> ServiceType.Se7etak_Standard
            else -> return
        }
    }

    /**
     * Loading is set before the fetch starts, so observers never see an empty state while the
     * request runs.
     */
    init {
        _state.value = ServiceListState.Loading

        viewModelScope.launch(LoadErrorHandler(this)) {
            allServices = getAllServices()
            filterServices(serviceType)
        }

        // observeForever is not tied to a lifecycle owner, so the observer gets every change for
        // as long as it stays registered.
        requestState().observeForever(EmailStateObserver(this))
    }

    fun filterServices(selected: ServiceType) {
        // Services may not have been loaded yet
        val services = if (::allServices.isInitialized) allServices.filter { it.typeId == selected.code } else null
        // After the first filter, both lists can only hold services whose typeId equals
        // selected.code. For example, code 1 fills the first list and leaves the second one empty.
        // The last flag is true when nothing matched.
        if (services != null) {
            _state.value = ServiceListState.Loaded(
                selected,
                services.filter { it.typeId == 1 },
                services.filter { it.typeId == 2 },
                services.isEmpty()
            )
        }
    }

    fun clearRequestType() {
        _requestType.postValue(null)
    }

    fun onPremiumServiceClicked(requestType: RequestType) {
        viewModelScope.launch(PremiumClickErrorHandler(this)) {
            // viewModelScope runs on the main dispatcher, which is why the direct .value
            // assignments below are allowed. If getUser returns null, nothing is emitted.
            if (prefRepo().isUserLoggedIn()) {
                // Prescriptions skip the email check completely.
                if (requestType == RequestType.PRESCRIPTION) {
                    _requestType.postValue(requestType)
                } else {
                    prefRepo().userStore.getUser()?.let { user ->
                        if (user.email.isNullOrBlank()) {
                            setEmailState(EmailState.Empty, requestType = requestType)
                            _emailDialog.value = true
                        } else {
                            if (user.isValidEmail()) {
                                setEmailState(EmailState.Valid, requestType = requestType)
                                // emailState was just set synchronously, so this reads back the
                                // requestType passed in.
                                _requestType.postValue(emailState.value?.requestType)
                            } else {
                                setEmailState(
                                    EmailState.Invalid,
                                    email = user.email,
                                    requestType = requestType,
                                    errorIsEnabled = true
                                )
                                _emailDialog.value = true
                            }
                        }
                    }
                }
            } else {
                // No login means no request type and no email dialog. Only loginRequired is set.
                _loginRequired.value = true
            }
        }
    }

    fun clearEmailDialog() {
        _emailDialog.postValue(null)
    }

    fun setEmailError(enteredEmail: String) {
        // Input that repeats the current email is ignored while the state is Invalid. Otherwise the
        // typed email is kept under Empty with the pending requestType.
        if (emailState.value !is EmailState.Invalid || enteredEmail != emailState.value?.email) {
            setEmailState(EmailState.Empty, email = enteredEmail, errorIsEnabled = true)
        }
    }

    fun setEmail(enteredEmail: String) {
        if (emailState.value !is EmailState.Invalid || enteredEmail != emailState.value?.email) {
            setEmailState(EmailState.Empty, email = enteredEmail, errorIsEnabled = false)
        }
    }

    /**
     * The given state object is changed in place. A null email or requestType keeps the previous
     * value, so after an Invalid state with requestType X, entering "a" gives an Empty state with
     * email "a" and requestType X.
     */
    private fun setEmailState(
        state: EmailState,
        email: String? = null,
        requestType: RequestType? = null,
        errorIsEnabled: Boolean = false
    ) {
        state.email = email ?: emailState.value?.email
        state.requestType = requestType ?: emailState.value?.requestType

        _emailState.value = state
    }

    fun onValidateEmailClicked() {
        // A null email produces an empty map instead of a map with a null value. Nothing changes
        // unless the response data is non-null.
        viewModelScope.launch(ValidateEmailErrorHandler(this)) {
            serviceRepository.validateUserEmail(
                hashMapOf(
                    "Email" to emailState.value?.email
                ).filterValues { it != null }.mapValues { it.value as Any }
            ).data?.let {
                prefRepo().userStore.getUser()?.setValidEmail(true)
                prefRepo().userStore.getUser()?.let {
                    it.email = emailState.value?.email
                    prefRepo().userStore.saveUser(it)
                }
                _emailState.postValue(null)
                _emailDialog.value = false
                // The null posted above is not applied yet, so this still reads the pending
                // requestType. The synchronous clear must come after this line.
                _requestType.postValue(emailState.value?.requestType)
                _emailState.value = null
            }
        }
    }
}
