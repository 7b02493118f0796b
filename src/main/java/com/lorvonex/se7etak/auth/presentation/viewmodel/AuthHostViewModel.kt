/*
 * Runs the sign-in flows of the authentication screens (phone and password login, social login,
 * registration, password reset and OTP requests) in viewModelScope against AuthRepo. Results reach
 * the UI through two SharedFlows that keep no replay and buffer one value: view states for login
 * progress and results, and AuthState events. onAction is the entry point for AuthAction. Login
 * checks the account status first and then keeps the returned UserModel only in memory until
 * setUserData() or persistUserModel() writes it to preferences. loadVersions must finish before
 * loadConfigurations, which reads the cached version response.
 */
package com.lorvonex.se7etak.auth.presentation.viewmodel

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.state.AuthState
import app.auth.AuthAction
import app.auth.AuthReducer
import app.auth.UserAuthenticationViewState
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.domain.FirebaseAnonymousLoginUseCase
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.core.shared_pref.model.UserPayload
import com.lorvonex.se7etak.auth.data.repository.AuthRepo
import com.lorvonex.se7etak.auth.domain.model.SendOtpModel
import com.lorvonex.se7etak.auth.domain.model.type.AccountStatus
import com.lorvonex.se7etak.model.VersionModel
import com.lorvonex.se7etak.model.response.VersionResponse
import com.lorvonex.se7etak.repo.ConfigRepo
import com.facebook.login.LoginManager
import com.google.gson.Gson
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

open class AuthHostViewModel(
    private val authRepo: AuthRepo,
    private val firebaseAnonymousLoginUseCase: FirebaseAnonymousLoginUseCase,
    private val configRepo: ConfigRepo,
) : BaseViewModel() {
    /**
     * Holds the primary version from the last loadVersions call, set with postValue.
     */
    val versions = MutableLiveData<VersionModel>()
    /**
     * Set by login, register or setUserData(data); calling setUserData() or persistUserModel()
     * before any of these throws UninitializedPropertyAccessException.
     */
    protected lateinit var userModel: UserModel
    /**
     * Cached by loadVersions; loadConfigurations dereferences it with !!, so it throws there if
     * loadVersions has not completed yet.
     */
    private var versionResponse: VersionResponse? = null
    var pendingPhone: String? = null
    /**
     * Replay 0 with an extra buffer of 1: new collectors get no past state, and values emitted
     * while nobody collects are dropped.
     */
    private val _uiState = MutableSharedFlow<UserAuthenticationViewState>(0, 1)
    val uiStateFlow: SharedFlow<UserAuthenticationViewState> = _uiState
    private val _events = MutableSharedFlow<AuthState>(0, 1)
    val eventsFlow2: SharedFlow<AuthState> = _events

    // Reads the stored payload JSON and refreshes the cached payload when present
    fun loadUserPayload(): UserPayload? {
        val userPref = prefRepo.userPref
        // A missing key yields null, and the previously cached userPayload is returned unchanged.
        val json = userPref.preferences.getString("user_payload", null)
        if (json != null) {
            // Gson throws on malformed JSON, and nothing here catches it.
            userPref.userPayload = Gson().fromJson(json, UserPayload::class.java)
        }
        return userPref.userPayload
    }

    suspend fun handleAuthResult(result: AuthReducer) {
        when (result) {
            is AuthReducer.LoginSuccessResult -> {
                // Differs from the GoogleSignInResult state only in the fourth argument (false
                // here, true there); the first argument is false, where onAction's starting states
                // pass true.
                _uiState.emit(
                    UserAuthenticationViewState(false, result.user, true, false)
                )
            }
            is AuthReducer.GoogleSignInResult -> {
                _uiState.emit(
                    UserAuthenticationViewState(false, result.user, true, true)
                )
            }
            is AuthReducer.ResetStateReducer -> {
                _events.emit(AuthState.Success.INSTANCE)
            }
        }
    }

    fun onAction(action: AuthAction) {
        // Any exception in the action's coroutine resets the UI to a default-constructed state and
        // goes to postError; tryEmit is used because the handler cannot suspend.
        CoroutineExceptionHandler { _, throwable: Throwable ->
            _uiState.tryEmit(UserAuthenticationViewState())
            postError(throwable)
        }.also { handler ->
            viewModelScope.launch(handler) {
                when (action) {
                    is AuthAction.Login -> {
                        _uiState.emit(UserAuthenticationViewState(true, null, false, false))
                        // The returned StateFlow starts at IDLE, which is ignored. A later
                        // PASSWORD_EMPTY emits a Success event, and any other status calls login.
                        // collectLatest on a StateFlow never completes, so this coroutine lives
                        // until viewModelScope is cancelled, and equal consecutive statuses are
                        // conflated.
                        checkAccountStatus(action.userPayload.phone).collectLatest {
                            when (it) {
                                AccountStatus.IDLE.value -> { }
                                AccountStatus.PASSWORD_EMPTY.value -> {
                                    handleAuthResult(AuthReducer.ResetStateReducer.INSTANCE)
                                }
                                else -> {
                                    login(action.userPayload)
                                }
                            }
                        }
                    }

                    is AuthAction.GoogleLogin -> {
                        _uiState.emit(UserAuthenticationViewState(true, null, false, false))
                        // Suspends until the request returns; if it throws, the Facebook logout
                        // below is skipped and the handler runs instead.
                        socialMediaLogin(
                            provider = action.provider,
                            idToken = action.token,
                            deviceTokenId = prefRepo.userPref.notificationToken
                        )
                        if (action.provider == "facebook")
                            LoginManager.getInstance().logOut()
                    }

                    is AuthAction.Retry ->  { _events.emit(AuthState.Idle.INSTANCE) }
                    is AuthAction.Back ->   { _events.emit(AuthState.Loading.INSTANCE) }
                    // Reset, Dismiss and Logout are matched by equality with their INSTANCE rather
                    // than by type; Dismiss emits nothing.
                    AuthAction.Reset.INSTANCE ->  { _events.emit(AuthState.Failure.INSTANCE) }
                    AuthAction.Dismiss.INSTANCE -> { }

                    is AuthAction.NavigateOnVerifyAccount -> {
                        _events.emit(AuthState.NavigateOnVerifyAccount(action.isSocialMedia))
                    }

                    AuthAction.Logout.INSTANCE ->  { _events.emit(AuthState.Empty.INSTANCE) }
                }
            }
        }
    }

    fun updateUpsellingEligibility() {
        // An insuranceType of 0 marks the user eligible; a null userModel or any other value
        // stores false.
        if (prefRepo.userPref.userModel?.insuranceType == 0)
            authRepo.userPref.preferences.putBoolean("upselling_eligibility", true)
        else authRepo.userPref.preferences.putBoolean("upselling_eligibility", false)
    }

    fun setUserData() {
        // Writes the in-memory userModel to preferences.
        prefRepo.userPref.setUserModel(userModel)
    }
    fun setUserData(data: UserModel) {
        userModel = data
    }

    /**
     * Saves the user as setUserData() does and keeps its access token as the one the OTP calls
     * (SendOTP, VerifyPhone) authorize with.
     */
    fun persistUserModel() {
        setUserData()
        userModel.accessToken?.let {
            prefRepo.userPref.preferences.putString("reset_password_access_token", it)
        }
    }

    suspend fun login(userPayload: UserPayload) {
        // Values may be null (password, device token), so the map holds nullable strings.
        val body = hashMapOf("Os" to "android", "EmailOrPhone" to userPayload.phone, "Password" to userPayload.password,
            "Osversion" to Build.VERSION.RELEASE, "DeviceTokenId" to userPayload.deviceTokenId, "appVersion" to "${currentAppVersion}" )
        val userModel: BaseResponse<UserModel> = authRepo.login(body)
        // With no data in the response nothing is emitted, so the UI keeps the state emitted at
        // the start of the Login action.
        userModel.data?.let {
            setUserData(it)
            handleAuthResult(AuthReducer.LoginSuccessResult(it))
        }
    }

    fun register(userPayload: UserPayload?, accountCreated: MutableLiveData<Boolean>) {
        viewModelScope.launch(ExceptionHandler(this)) {
            // Each safe-call assignment is skipped when userPayload is null.
            userPayload?.deviceTokenId = prefRepo.userPref.notificationToken
            userPayload?.appVersion = currentAppVersion
            userPayload?.oS = "android"
            userPayload?.oSVersion = Build.VERSION.RELEASE
            // Throws if userPayload is null, and the next line throws if the response has no data.
            // Failures are reported through postError. accountCreated is set only when both succeed.
            val registerData = authRepo.register(userPayload as UserPayload)
            userModel = registerData.data as UserModel
            accountCreated.value = true
        }
    }

    /**
     * Returns at once with IDLE, and the launched request updates the value later. If the response
     * carries no accountStatus the flow stays IDLE, which onAction ignores. On failure the UI
     * state is reset and the error is posted.
     */
    fun checkAccountStatus(userName: String, email: String? = null): StateFlow<Int> {
        val state = MutableStateFlow(AccountStatus.IDLE.value)
        val handler = CoroutineExceptionHandler { _, throwable ->
            _uiState.tryEmit(UserAuthenticationViewState())
            postError(throwable)
        }
        viewModelScope.launch(handler) {
            val response = authRepo.checkAccountState(userName, email)
            response.data?.accountStatus?.let { state.value = it }
        }
        return state
    }

    fun resetPassword(provider: String, accepted: MutableLiveData<Boolean>) {
        viewModelScope.launch(ExceptionHandler(this)) {
            authRepo.resetPassword(provider)
            // Set only when resetPassword returns without throwing; failures go through
            // ExceptionHandler and leave accepted untouched.
            accepted.value = true
        }
    }

    /**
     * The LiveData is returned before the request runs and receives one value when it completes;
     * on failure postError is called and no value is ever set.
     */
    fun forgetPassword(emailOrPhone: String?): LiveData<BaseResponse<UserModel>> {
        val result = MutableLiveData<BaseResponse<UserModel>>()
        val handler = CoroutineExceptionHandler { _, throwable ->
            postError(throwable)
        }
        viewModelScope.launch(handler) {
            val body = hashMapOf("EmailOrPhone" to emailOrPhone)
            val response = authRepo.forgetPass(body)
            result.value = response
        }
        return result
    }

    private suspend fun socialMediaLogin(provider: String, idToken: String, deviceTokenId: String?) {
        val body = hashMapOf("Provider" to provider, "IdToken" to idToken, "Os" to "android",
            "Osversion" to Build.VERSION.RELEASE, "DeviceTokenId" to deviceTokenId, "appVersion" to "${currentAppVersion}")
        val loginData = authRepo.socialMediaLogin(body)
        loginData.data?.let {
            handleAuthResult(AuthReducer.GoogleSignInResult(it))
        }
    }

    /**
     * Same pattern as forgetPassword: the response arrives later in the returned LiveData, and it
     * stays empty on failure.
     */
    fun sendOtp(phoneNumber: String): LiveData<BaseResponse<SendOtpModel>> {
        val result = MutableLiveData<BaseResponse<SendOtpModel>>()
        val handler = CoroutineExceptionHandler { _, throwable ->
            postError(throwable)
        }
        viewModelScope.launch(handler) {
            val body = hashMapOf("Phone" to phoneNumber)
            val response = authRepo.sendOtp(body)
            result.value = response
        }
        return result
    }

    fun loadVersions() {
        viewModelScope.launch(ExceptionHandler(this)) {
            versionResponse = configRepo.getVersions().data
            // postValue lets observers on the main thread receive the value; a null data field
            // posts null.
            versions.postValue(versionResponse?.primaryVersion)
        }
    }

    fun loadConfigurations() {
        val handler = CoroutineExceptionHandler { _, throwable ->
            postError(throwable)
        }
        viewModelScope.launch(handler) {
            // Throws when versionResponse is null; the handler passes that to postError.
            val secondary = versionResponse!!.secondaryVersion
            val savedVersion = configRepo.versionPref.getConfigVersion()
            // Writes the secondary version only when it differs from the stored one; for example,
            // a saved value equal to secondary.version leaves preferences unchanged.
            if (savedVersion == null || savedVersion != secondary.version) {
                configRepo.versionPref.setConfigVersion(secondary.version)
            }
        }
    }

    fun firebaseSignInAnonymously() {
        // Unlike the other launches here, no exception handler is passed to this one.
        viewModelScope.launch {
            firebaseAnonymousLoginUseCase()
        }
    }
}
