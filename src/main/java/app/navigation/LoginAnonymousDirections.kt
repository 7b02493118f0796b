package app.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.ViewIds

/**
 * The navigation of the payment SDK's anonymous-login screen (LoginAnonymousFragment, start of
 * login_anonymous_payment_nav): on to the payment screen, with no arguments.
 */
class LoginAnonymousDirections private constructor() {
    companion object {
        fun actionLoginAnonymousFragmentToPaymentFragment(): NavDirections =
            ActionOnlyNavDirections(ViewIds.action_loginAnonymousFragment_to_paymentFragment)
    }
}
