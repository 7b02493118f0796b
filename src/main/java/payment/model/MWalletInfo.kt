/*
 * Pairs an optional mobile number with a required wallet option choice.
 */
package payment.model

import com.zaltevex.fawrypay.models.MWalletOptions

data class MWalletInfo(
    val mobileNumber: String? = null,
    val selectedOption: MWalletOptions
)
