/*
 * Holds one payment request as mutable, nullable properties that Gson reads and writes under the
 * JSON key in each SerializedName annotation. Each key matches its property name, and the
 * annotation keeps it fixed, so renaming a property leaves the JSON unchanged. Every property
 * defaults to null, so callers can build an empty object or use named arguments and set only the
 * fields a given payment needs. Charge items and bill data become nested JSON.
 */
package payment.model

import com.zaltevex.fawrypay.models.ValUBillData
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode, toString and copy cover all constructor properties.
 * Because each one is a var, changing a field after the object goes into a hash set or becomes a
 * map key breaks lookups.
 */
data class PaymentRequest(
    @SerializedName("merchantCode")
    var merchantCode: String? = null,

    @SerializedName("merchantRefNum")
    var merchantRefNum: String? = null,

    @SerializedName("customerProfileId")
    var customerProfileId: String? = null,

    @SerializedName("customerMobile")
    var customerMobile: String? = null,

    @SerializedName("customerEmail")
    var customerEmail: String? = null,

    @SerializedName("customerName")
    var customerName: String? = null,

    @SerializedName("chargeItems")
    var chargeItems: ArrayList<ChargeItem>? = null,

    @SerializedName("signature")
    var signature: String? = null,

    @SerializedName("authCaptureModePayment")
    var authCaptureModePayment: Boolean? = null,

    @SerializedName("enable3DS")
    var enable3DS: Boolean? = null,

    @SerializedName("returnUrl")
    var returnUrl: String? = null,

    @SerializedName("paymentSource")
    var paymentSource: String? = null,

    @SerializedName("saveCardInfo")
    var saveCardInfo: Boolean? = null,

    @SerializedName("authenticationInitiated")
    var authenticationInitiated: Boolean? = null,

    @SerializedName("valuInquiryRq")
    var valuInquiryRq: Boolean? = null,

    @SerializedName("forsaInquiryRq")
    var forsaInquiryRq: Boolean? = null,

    @SerializedName("souhoolaInquiryRq")
    var souhoolaInquiryRq: Boolean? = null,

    @SerializedName("nbeOtpRequest")
    var nbeOtpRequest: Boolean? = null,

    @SerializedName("skipMailAndMobile")
    var skipMailAndMobile: Boolean? = null,

    @SerializedName("language")
    var language: String? = null,

    @SerializedName("selectedShippingAddress")
    var selectedShippingAddress: String? = null,

    @SerializedName("paymentMethod")
    var paymentMethod: String? = null,

    @SerializedName("amount")
    var amount: Double? = null,

    @SerializedName("valUBillData")
    var valUBillData: ValUBillData? = null,

    @SerializedName("otpValue")
    var otpValue: String? = null,

    @SerializedName("orderRefNumber")
    var orderRefNumber: String? = null

)
