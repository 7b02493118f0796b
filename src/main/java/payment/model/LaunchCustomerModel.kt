/*
 * Holds customer identity, contact and login fields; only constructor properties count in equals,
 * hashCode and copy.
 */
package payment.model

data class LaunchCustomerModel(
    val customerName: String? = null,
    var customerMobile: String? = null,
    val customerProfileId: String = "",
    var customerEmail: String? = null,
    val customerPassword: String? = null
) {
    val customerCif: String? = null
    val customerToken: String = ""
}
