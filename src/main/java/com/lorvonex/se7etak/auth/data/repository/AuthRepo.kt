package com.lorvonex.se7etak.auth.data.repository

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.core.shared_pref.model.UserPayload
import com.lorvonex.se7etak.auth.domain.model.SendOtpModel
import app.prefs.PreferenceHolder

/**
 * Holds no state: every call takes the PreferenceHolder that supplies the network manager, and the
 * caller builds most param maps.
 */
class AuthRepo() {
    suspend fun checkAccountState(
        userName: String,
        email: String?,
        pref: PreferenceHolder
    ): BaseResponse<AccountStatusModel> {
        val params = hashMapOf<String, Any>().apply {
            put("userName", userName)
            // A null or empty email is left out entirely rather than sent as an empty string, so
            // the request then carries only the user name.
            if (!email.isNullOrEmpty()) put("email", email)
        }
        return pref.getNetworkManager().postRequest(
            path = "api/Patients/V2/CheckAccountStatus",
            params = params,
            c = AccountStatusModel::class.java
        )
    }

    suspend fun forgetPass(
        pref: PreferenceHolder,
        params: HashMap<String, Any>
    ): BaseResponse<UserModel> {
        // This is the only call here that uses a GET request; the others post or put their params.
        return pref.getNetworkManager().getRequest(
            path = "api/Patients/ForgotPassword",
            params = params,
            c = UserModel::class.java
        )
    }

    suspend fun linkAccount(
        pref: PreferenceHolder,
        email: String
    ): BaseResponse<UserModel> {
        return pref.getNetworkManager().putRequest(
            path = "api/Patients/LinkPatientEmail",
            params = hashMapOf<String, Any>().apply {
                put("email",email)
            },
            c = UserModel::class.java
        )
    }

    suspend fun login(
        pref: PreferenceHolder,
        params: HashMap<String, Any>
    ): BaseResponse<UserModel> {
        return pref.getNetworkManager().postRequest(
            path = "api/Patients/Login",
            params = params,
            c = UserModel::class.java
        )
    }

    suspend fun register(
        user: UserPayload,
        pref: PreferenceHolder
    ): BaseResponse<UserModel> {
        // Keys are sent exactly as written, with mixed casing ("FullName" but "appVersion"), so
        // renaming or recasing one changes the request body.
        val params = hashMapOf<String, Any>().apply {
            put("FullName", user.fullName)
            put("Password", user.password)
            put("Phone", user.phone)
            // The map holds non-null Any values, so nullable fields are added only when present
            // and their keys are left out otherwise.
            user.appVersion?.let { put("appVersion", it) }
            put("DeviceTokenId", user.deviceTokenId)
            user.referralCode?.let { put("referralCode", it) }
            put("Os", user.OS)
            put("Osversion", user.OSVersion)
        }

        return pref.getNetworkManager().postRequest(
            path = "api/Patients/Register",
            params = params,
            c = UserModel::class.java
        )
    }

    suspend fun resetPassword(pref: PreferenceHolder, newPass: String): BaseResponse<UserModel> {
        return pref.getNetworkManager().putRequest(
            path = "api/Patients/ResetPassword",
            params = hashMapOf<String, Any>().apply {
                // Only the new password is sent here; no user name or phone is added.
                put("NewPassword", newPass)
            },
            c = UserModel::class.java,
            hasResponse = true
        )
    }

    suspend fun sendOtp(
        pref: PreferenceHolder,
        params: HashMap<String, Any>
    ): BaseResponse<SendOtpModel> {
        return pref.getNetworkManager().postRequest(
            path = "api/Otp/SendOTP",
            params = params,
            c = SendOtpModel::class.java,
            hasResponse = true
        )
    }

    suspend fun socialMediaLogin(
        pref: PreferenceHolder,
        params: HashMap<String, Any>
    ): BaseResponse<UserModel> {
        return pref.getNetworkManager().postRequest(
            path = "api/Patients/LoginWithSocialMedia",
            params = params,
            c = UserModel::class.java
        )
    }

    suspend fun verifyOTP(
        pref: PreferenceHolder,
        params: HashMap<String, Any>
    ): BaseResponse<UserModel> {
        return pref.getNetworkManager().postRequest(
            path = "api/Patients/VerifyOTP",
            params = params,
            c = UserModel::class.java
        )
    }

    suspend fun verifyPhone(
        pref: PreferenceHolder,
        params: HashMap<String, Any>,
    ): BaseResponse<UserModel> {
        return pref.getNetworkManager().putRequest(
            path = "api/Patients/VerifyPhone",
            params = params,
            c = UserModel::class.java,
            hasResponse = true
        )
    }
}
