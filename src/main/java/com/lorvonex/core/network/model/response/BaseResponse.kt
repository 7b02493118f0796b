/*
 * A generic JSON envelope read by Gson, made of an optional message, an error list that defaults
 * to empty, and an optional payload of type T.
 */
package com.lorvonex.core.network.model.response

import androidx.annotation.Keep
import com.lorvonex.core.network.model.ErrorModel
import com.google.gson.annotations.SerializedName

@Keep
data class BaseResponse<T>(@SerializedName("message") var message: String? = null,
                           @SerializedName("errorList") val errorList: ArrayList<ErrorModel> = ArrayList(),
                           @SerializedName("data") var data: T? = null)
