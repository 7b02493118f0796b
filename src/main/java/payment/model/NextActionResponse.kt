/*
 * Pairs a required action type with an optional redirect URL.
 */
package payment.model

 data class NextActionResponse(
    val type: String,
    val redirectUrl: String?
)
