/*
 * Holds the phone string passed to the plans screen and converts it to and from a Bundle under the
 * key "phone", the same key ValuCustomerNumberFragmentDirections writes.
 */
package app.payment.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ValuPlansFragmentArgs(
    val phone: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValuPlansFragmentArgs {
            bundle.setClassLoader(ValuPlansFragmentArgs::class.java.classLoader)
            val __phone : String?
            if (bundle.containsKey("phone")) {
                __phone = bundle.getString("phone")
                // getString returns null when the key holds null or a non-String value, and both
                // cases are rejected here.
                if (__phone == null) {
                    throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            return ValuPlansFragmentArgs(__phone)
        }
    }
}
