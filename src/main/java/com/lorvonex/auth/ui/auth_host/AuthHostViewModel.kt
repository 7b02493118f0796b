/*
 * Builds a request parameter map for each auth call (password and social login, password recovery
 * and reset, OTP send and verify, phone verification, registration) and passes it to AuthRepo
 * inside a viewModelScope coroutine. Each method returns its own new LiveData at once, and that
 * LiveData receives the repository's response when the call finishes. Every coroutine carries an
 * ErrorHandler, which routes thrown exceptions to handleError. sendOtp stores the phone number in
 * the only mutable field, and verifyOTP reads it later, so sendOtp has to run first on the same
 * instance.
 */
package com.lorvonex.auth.ui.auth_host

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.auth.model.BaseApiResponseModel
import com.lorvonex.auth.repo.AuthRepo
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.ApiResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@HiltViewModel
class AuthHostViewModel @Inject constructor(
    private val authRepo: AuthRepo,
) : BaseViewModel() {

    // Phone number of the last OTP request, sent again when the OTP is verified
    private var phoneOrEmail: String = ""

    fun login(emailOrPhone: String, password: String, deviceTokenId: String): LiveData<ApiResponse<BaseApiResponseModel>> {
        // A fresh LiveData is created per call, so two callers never share a result. It is
        // returned before the coroutine has a result and gets a value at most once. viewModelScope
        // runs on the main dispatcher, so the plain value assignment below is allowed.
        return MutableLiveData<ApiResponse<BaseApiResponseModel>>().apply {
            // If authRepo.login throws, the assignment after it never runs. The returned LiveData
            // then stays empty, and the failure reaches handleError through ErrorHandler. The
            // coroutine is cancelled when the view model is cleared.
            viewModelScope.launch(
                ErrorHandler(
                    model = this@AuthHostViewModel
                )
            ) {
                val params = hashMapOf<String, Any?>()
                params["EmailOrPhone"] = emailOrPhone
                params["Password"] = password
                params["DeviceTokenId"] = deviceTokenId
                // The same two device fields are sent by socialMediaLogin. Osversion is the
                // release string the device reports, for example "14".
                params["Os"] = "android"
                params["Osversion"] = Build.VERSION.RELEASE
                val response = authRepo.login(params)
                value = response
            }
        }
    }

    fun forgetPassword(emailOrPhone: String): LiveData<ApiResponse<BaseApiResponseModel>> {
        return MutableLiveData<ApiResponse<BaseApiResponseModel>>().apply {
            viewModelScope.launch(
                ErrorHandler(
                    model = this@AuthHostViewModel
                )
            ) {
                // Only the identifier is sent here. The new password is sent later by
                // resetPassword, which carries no identifier in its own parameters.
                val params = hashMapOf<String, Any?>()
                params["EmailOrPhone"] = emailOrPhone
                val response = authRepo.forgetPass(params)
                value = response
            }
        }
    }

    fun socialMediaLogin(provider: String, idToken: String, deviceTokenId: String): LiveData<ApiResponse<BaseApiResponseModel>> {
        return MutableLiveData<ApiResponse<BaseApiResponseModel>>().apply {
            viewModelScope.launch(
                ErrorHandler(
                    model = this@AuthHostViewModel
                )
            ) {
                // Provider and IdToken are passed through unchanged, so the server decides which
                // providers and token formats are accepted.
                val params = hashMapOf<String, Any?>()
                params["Provider"] = provider
                params["IdToken"] = idToken
                params["DeviceTokenId"] = deviceTokenId
                params["Os"] = "android"
                params["Osversion"] = Build.VERSION.RELEASE
                val response = authRepo.socialMediaLogin(params)
                value = response
            }
        }
    }

    fun sendOtp(phone:String): LiveData<ApiResponse<BaseApiResponseModel>> {
        // The phone number is stored synchronously, before the request is launched. verifyOTP
        // therefore uses it even if this OTP request fails. A later sendOtp call overwrites it.
        phoneOrEmail = phone
        return MutableLiveData<ApiResponse<BaseApiResponseModel>>().apply {
            viewModelScope.launch(
                ErrorHandler(
                    model = this@AuthHostViewModel
                )
            ) {
                val params = hashMapOf<String, Any?>()
                params["Phone"] = phone
                val response = authRepo.sendOtp(params)
                value = response
            }
        }
    }

    fun verifyPhone(otp: String): LiveData<ApiResponse<BaseApiResponseModel>> {
        return MutableLiveData<ApiResponse<BaseApiResponseModel>>().apply {
            viewModelScope.launch(
                ErrorHandler(
                    model = this@AuthHostViewModel
                )
            ) {
                val params = hashMapOf<String, Any?>()
                // Unlike verifyOTP, this request carries only the code, with no stored phone
                // number attached.
                params["OTP"] = otp
                val response = authRepo.verifyPhone(params)
                value = response
            }
        }
    }

    fun verifyOTP(otp: String): LiveData<ApiResponse<BaseApiResponseModel>> {
        return MutableLiveData<ApiResponse<BaseApiResponseModel>>().apply {
            viewModelScope.launch(
                ErrorHandler(
                    model = this@AuthHostViewModel
                )
            ) {
                val params = hashMapOf<String, Any?>()
                params["OTP"] = otp
                // This comes from the most recent sendOtp call on this instance. If sendOtp was
                // never called, the field still holds its initial value.
                params["PhoneOrEmail"] = phoneOrEmail
                val response = authRepo.verifyOTP(params)
                value = response
            }
        }
    }

    fun register(fullName: String, password: String, phone: String): LiveData<ApiResponse<BaseApiResponseModel>> {
        return MutableLiveData<ApiResponse<BaseApiResponseModel>>().apply {
            viewModelScope.launch(
                ErrorHandler(
                    model = this@AuthHostViewModel
                )
            ) {
                val params = hashMapOf<String, Any?>()
                // The phone number is passed in directly and is not taken from the value stored by
                // sendOtp.
                params["FullName"] = fullName
                params["Password"] = password
                params["Phone"] = phone
                val response = authRepo.register(params)
                value = response
            }
        }
    }

    fun resetPassword(newPassword: String): LiveData<ApiResponse<BaseApiResponseModel>> {
        return MutableLiveData<ApiResponse<BaseApiResponseModel>>().apply {
            viewModelScope.launch(
                ErrorHandler(
                    model = this@AuthHostViewModel
                )
            ) {
                val params = hashMapOf<String, Any?>()
                params["NewPassword"] = newPassword
                val response = authRepo.resetPassword(params)
                value = response
            }
        }
    }


    // Forwards uncaught coroutine failures to the view model's error handling
    class ErrorHandler(private val model: AuthHostViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * This is only called for exceptions that escape a launched block. Cancellation exceptions
         * are not delivered to coroutine exception handlers.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The handler keeps a reference to the view model. It lives only as long as the
            // coroutines of that view model's scope.
            model.handleError(exception)
        }
    }
}
