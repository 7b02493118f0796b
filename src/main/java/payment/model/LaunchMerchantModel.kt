/*
 * Holds a required merchant code plus optional reference, secret and sub-merchant codes.
 */
package payment.model

data class LaunchMerchantModel(
    val merchantCode: String,
    val merchantRefNum: String? = null,
    var secretCode: String? = null,
    val subMerchantCode: String? = null
)
