/*
 * Holds card details that Gson maps to and from JSON keys of the same names; every field is
 * nullable and defaults to null, so absent keys stay null.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class CardDetail(
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("creationDate")
    var creationDate: Long? = null,
    @SerializedName("lastFourDigits")
    var lastFourDigits: String? = null,
    @SerializedName("brand")
    var brand: String? = null,
    @SerializedName("firstSixDigits")
    var firstSixDigits: String? = null,
    @SerializedName("cardHolderName")
    var cardHolderName: String? = null,
    @SerializedName("accountTypeCode")
    var accountTypeCode: String? = null
)
