/*
 * Launch settings for a ZaltevexSdk payment: constructor parameters carry the customer, merchant,
 * items and flags, while body fields hold nullable extras that can be set later.
 */
package payment.model

import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.models.ShippingAddress
import java.util.ArrayList
import java.util.Date

/**
 * Defaults are all payment methods, login skipped and card-token payment on, with every other flag
 * off.
 */
data class ZaltevexLaunchModel(
    var launchCustomerModel: LaunchCustomerModel? = LaunchCustomerModel("","","","",null),
    val launchMerchantModel: LaunchMerchantModel? = null,
    val chargeItems: ArrayList<ChargeItem>? = null,
    val paymentMethods: ZaltevexSdk.PaymentMethods = ZaltevexSdk.PaymentMethods.ALL,
    val allow3DPayment: Boolean = false,
    val skipReceipt: Boolean = false,
    val skipLogin: Boolean = true,
    val signature: String? = null,
    val allowVoucher: Boolean = false,
    val payWithCardToken: Boolean = true,
    val authCaptureMode: Boolean = false,
    val apiPath: String? = null
) {

    /**
     * Body properties are excluded from the data class's equals, hashCode and copy, and internal
     * limits their access to this module.
     */
    internal var scheduledTime: Date? = null
    internal var beneficiaryName: String? = null
    internal var beneficiaryWalletNumber: String? = null
    internal var billingAcct: String? = null
    internal var branchCode: String? = null
    internal var branchName: String? = null
    internal var tableId: Int? = null
    var serviceTypeCode: String? = null
    internal var beid: String? = null
    internal var avlInfo: AvlInfo? = null
    internal var avlFees: Double? = null
    /**
     * Both values here are fixed vals that cannot change per instance.
     */
    internal val addressHierarchy: ZaltevexSdk.AddressHierarchy = ZaltevexSdk.AddressHierarchy.GEOLOCATION

    internal val showTipsView = true
    internal var extraPaymentMethod: ArrayList<PaymentMethod>? = null
    internal var shippingAddress: ShippingAddress? = null
    internal var allowMockData: Boolean = false
}
