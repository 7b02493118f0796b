/*
 * Success flag with optional success data or error text, both defaulting to null.
 */
package payment.model

data class ExternalPaymentMethodResponse(
    val isSuccess: Boolean,
    val successData: ExternalPaymentSuccessData? = null,
    val errorMsg: String? = null
)
