/*
 * Parcelable user record whose fields all have defaults, so it can be built partially; appVersion,
 * deviceTokenId, oS and oSVersion stay mutable afterwards.
 */
package com.lorvonex.core.shared_pref.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserPayload(
    val fullName: String = "",
    val password: String = "",
    val phone: String = "",
    var appVersion: String? = "",
    var deviceTokenId: String = "",
    val referralCode: String? = null,
    var oS: String = "",
    var oSVersion: String = ""
) : Parcelable
