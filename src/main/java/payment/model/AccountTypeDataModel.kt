package payment.model

import com.google.gson.annotations.SerializedName

/** One account type of the merchant data: its code, which the fees are looked up by. */
data class AccountTypeDataModel(
    val acctTypeCode: String? = null,
    /** the card number beginnings (BINs) of this account type, e.g. the yellow card's */
    @SerializedName("PANs") val paNs: ArrayList<String?>? = null
)
