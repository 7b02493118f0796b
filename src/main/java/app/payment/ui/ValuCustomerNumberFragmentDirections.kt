/*
 * Describes the navigation action, with its id from ViewIds, that carries a phone string under the
 * key "phone", the key ValuPlansFragmentArgs.fromBundle requires.
 */
package app.payment.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.ViewIds

class ValuCustomerNumberFragmentDirections private constructor() {
    data class ActionValuCustomerNumberFragmentToValuPlansFragment(val phone: String) : NavDirections {
        override val actionId: Int = ViewIds.action_valuCustomerNumberFragment_to_valuPlansFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle is rebuilt on every access from the immutable phone value.
                result.putString("phone", this.phone)
                return result
            }
    }

    companion object {
        fun actionValuCustomerNumberFragmentToValuPlansFragment(phone: String): NavDirections =
                ActionValuCustomerNumberFragmentToValuPlansFragment(phone)
    }
}
