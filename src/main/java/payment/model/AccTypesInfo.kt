package payment.model

import com.google.gson.annotations.SerializedName

/** the merchant's account types, as the gateway sends them with its data: whether Mastercard goes through 3-D Secure. */
class AccTypesInfo(@SerializedName("MC") val MC: Boolean? = null)
