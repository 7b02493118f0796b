/*
 * Wraps the patient account and OTP endpoints as suspend calls, each sending one request to a
 * fixed relative URL through the networkManager inherited from BaseRepo. Each call returns a
 * BaseResponse parsed into the model class it passes as responseType. Four methods build their own
 * parameter maps, and the rest forward a map supplied by the caller. Only resetPassword, sendOtp
 * and verifyPhone pass resetPassword = true to the network manager.
 */
package com.lorvonex.se7etak.auth.data.repository

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.core.shared_pref.model.UserPayload
import com.lorvonex.se7etak.auth.domain.model.SendOtpModel
import app.session.UserSession
import base.BaseRepo

/**
 * The graph sets the network manager and the session; the caller builds most param maps.
 */
@Suppress("UNCHECKED_CAST")
class AuthRepo() : BaseRepo(4) {
    /**
     * Being lateinit, it must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userPref: UserSession

    suspend fun checkAccountState(
        userName: String,
        email: String?
    ): BaseResponse<AccountStatusModel> {
        // The map always carries userName, and carries email only when it is non-null and
        // non-empty. For example, ("sam", "") sends just {userName=sam}.
        val params = hashMapOf<String, Any>().apply {
            put("userName", userName)
            if (!email.isNullOrEmpty()) put("email", email)
        }
        return networkManager.postRequest(
            url = "api/Patients/V2/CheckAccountStatus",
            params = params,
            responseType = AccountStatusModel::class.java
        )
    }

    suspend fun forgetPass(
        params: Map<String, Any?>
    ): BaseResponse<UserModel> {
        // The cast only changes the static type. It neither checks nor removes entries, so
        // whatever the caller put in the map is passed on as given.
        return networkManager.getRequest(
            url = "api/Patients/ForgotPassword",
            params = params as Map<String, Any>,
            responseType = UserModel::class.java
        )
    }

    suspend fun linkAccount(
        email: String
    ): BaseResponse<UserModel> {
        // Only the email is sent, so the server must identify the patient some other way than this
        // map.
        return networkManager.putRequest(
            url = "api/Patients/LinkPatientEmail",
            params = hashMapOf<String, Any>().apply {
                put("email",email)
            },
            responseType = UserModel::class.java
        )
    }

    suspend fun login(
        params: Map<String, Any?>
    ): BaseResponse<UserModel> {
        return networkManager.postRequest(
            url = "api/Patients/Login",
            params = params as Map<String, Any>,
            responseType = UserModel::class.java
        )
    }

    suspend fun register(
        user: UserPayload
    ): BaseResponse<UserModel> {
        // Keys are sent with the exact casing written here. appVersion and referralCode are left
        // out entirely when null rather than sent empty, while the other six fields are always
        // present.
        val params = hashMapOf<String, Any>().apply {
            put("FullName", user.fullName)
            put("Password", user.password)
            put("Phone", user.phone)
            user.appVersion?.let { put("appVersion", it) }
            put("DeviceTokenId", user.deviceTokenId)
            user.referralCode?.let { put("referralCode", it) }
            put("Os", user.oS)
            put("Osversion", user.oSVersion)
        }

        return networkManager.postRequest(
            url = "api/Patients/Register",
            params = params,
            responseType = UserModel::class.java
        )
    }

    suspend fun resetPassword(newPass: String): BaseResponse<UserModel> {
        // Only the new password goes in the body, so the target account is not named in these
        // parameters.
        return networkManager.putRequest(
            url = "api/Patients/ResetPassword",
            params = hashMapOf<String, Any>().apply {
                put("NewPassword", newPass)
            },
            responseType = UserModel::class.java,
            resetPassword = true
        )
    }

    suspend fun sendOtp(
        params: Map<String, Any?>
    ): BaseResponse<SendOtpModel> {
        // Unlike the other methods, this one parses the reply into SendOtpModel rather than
        // UserModel.
        return networkManager.postRequest(
            url = "api/Otp/SendOTP",
            params = params as Map<String, Any>,
            responseType = SendOtpModel::class.java,
            resetPassword = true
        )
    }

    suspend fun socialMediaLogin(
        params: Map<String, Any?>
    ): BaseResponse<UserModel> {
        return networkManager.postRequest(
            url = "api/Patients/LoginWithSocialMedia",
            params = params as Map<String, Any>,
            responseType = UserModel::class.java
        )
    }

    suspend fun verifyOTP(
        params: Map<String, Any?>
    ): BaseResponse<UserModel> {
        return networkManager.postRequest(
            url = "api/Patients/VerifyOTP",
            params = params as Map<String, Any>,
            responseType = UserModel::class.java
        )
    }

    suspend fun verifyPhone(
        params: Map<String, Any?>,
    ): BaseResponse<UserModel> {
        // This uses PUT rather than POST, and it passes the same resetPassword flag as
        // resetPassword and sendOtp.
        return networkManager.putRequest(
            url = "api/Patients/VerifyPhone",
            params = params as Map<String, Any>,
            responseType = UserModel::class.java,
            resetPassword = true
        )
    }
}
