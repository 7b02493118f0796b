package payment.model

import com.google.gson.annotations.SerializedName

/** One account type of the merchant data: its code, which the fees are looked up by, and its cards' PANs. */
data class AccountTypeDataModel(val acctTypeCode: String? = null, @SerializedName("PANs") val paNs: ArrayList<String?>? = null)
