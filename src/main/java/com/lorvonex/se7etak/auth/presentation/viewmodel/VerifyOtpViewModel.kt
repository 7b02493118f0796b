/*
 * Drives OTP verification through one state flow. verifyPhone and verifyOTP each post a loading
 * state, call AuthRepo, save the returned user or reset token to preferences, then emit a success
 * state. Exceptions from the repository calls reach postError through a CoroutineExceptionHandler.
 * A 90-second CountDownTimer writes to the same flow, so its ticks and the verify results
 * overwrite each other. initTimer must run before stopTimer.
 */
package com.lorvonex.se7etak.auth.presentation.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.domain.FirebaseAnonymousLoginUseCase
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.auth.data.repository.AuthRepo
import com.lorvonex.se7etak.repo.ConfigRepo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import auth.state.OtpState
import state.CommonViewState
class VerifyOtpViewModel(
    private val authRepo: AuthRepo,
    firebaseAnonymousLoginUseCase: FirebaseAnonymousLoginUseCase,
    configRepo: ConfigRepo
) : AuthHostViewModel(authRepo, firebaseAnonymousLoginUseCase, configRepo) {
    /**
     * Starts idle. Each emit replaces the whole state, so a timer tick can overwrite a loading or
     * success state.
     */
    private val mutableState = MutableStateFlow(CommonViewState<OtpState>(isIdle = true))
    val state: StateFlow<CommonViewState<OtpState>> = mutableState

    fun saveResetToken(token: String) {
        prefRepo.userPref.preferences.putString("reset_password_access_token", token)
    }

    /**
     * The phone key is left out of the request body when phone is null. A non-null email triggers
     * an account link after verification.
     */
    fun verifyPhone(otp: String, phone: String?, email: String?) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            postError(throwable)
        }
        viewModelScope.launch(exceptionHandler) {
            viewModelScope.launch { mutableState.emit(CommonViewState(isLoading = true)) }
            val body = hashMapOf<String, String?>("OTP" to otp)
            phone?.let { body["PhoneOrEmail"] = it }
            // res is a var because a linkAccount result replaces it, and clearVerified then acts
            // on the linked user.
            var res = authRepo.verifyPhone(body)
            res.data?.let {
                userModel = it
            }
            persistUserModel()
            email?.let {
                res = authRepo.linkAccount(it)
            }
            clearVerified(res.data)
            mutableState.emit(
                CommonViewState(
                    data = OtpState(null, null, null, true, null, 0), isSuccess = true
                )
            )
        }
    }

    fun verifyOTP(otp: String, phoneOrEmail: String?) {
        // A wrong or expired code goes to postError, as in verifyPhone.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> postError(throwable) }) {
            viewModelScope.launch { mutableState.emit(CommonViewState(isLoading = true)) }
            // Unlike verifyPhone, PhoneOrEmail is sent even when it is null.
            val body = hashMapOf<String, String?>("OTP" to otp, "PhoneOrEmail" to phoneOrEmail)
            val res = authRepo.verifyOTP(body)
            // The token is saved only when both data and accessToken are non-null.
            res.data?.accessToken?.let {
                saveResetToken(it)
            }
            clearVerified(res.data)
            mutableState.emit(
                CommonViewState(
                    data = OtpState(null, null, true, null, null, 0), isSuccess = true
                )
            )
        }
    }

    /**
     * On null data this returns without saving anything. Otherwise the model is saved only after
     * setVerified(false) has been called on it.
     */
    private fun clearVerified(data: UserModel?) {
        if (data == null) return
        data?.setVerified(false)
        prefRepo.userPref.setUserModel(data)
    }

    /**
     * Back to the idle state, so a later visit of the (activity-scoped) screen starts afresh.
     */
    fun resetState() {
        mutableState.value = CommonViewState(isIdle = true)
    }

    fun stopTimer() {
        timer.cancel()
    }

    /**
     * Calling stopTimer before initTimer throws UninitializedPropertyAccessException.
     */
    lateinit var timer: CountDownTimer

    // Counts down 90 seconds, emitting the remaining time as mm:ss each second
    fun initTimer() {
        timer = object : CountDownTimer(90000, 1000) {
            override fun onFinish() {
                viewModelScope.launch {
                    mutableState.emit(
                        CommonViewState(
                            data = OtpState(null, 2, null, null, null, 0), isFinished = true
                        )
                    )
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // The seconds part is the total seconds minus the whole minutes. For example,
                // 75,400 ms gives 1 minute and 75 − 60 = 15 seconds, shown as "01:15".
                val time = String.format(
                    "%02d:%02d",

                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )

                viewModelScope.launch {
                    mutableState.emit(
                        CommonViewState(
                            data = OtpState(time, null, null, null, null, 0), isSuccess = true
                        )
                    )
                }
            }

        }
    }
}
