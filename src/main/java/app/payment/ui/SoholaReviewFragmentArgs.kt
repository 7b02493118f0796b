/*
 * Packs an order reference number and a selected installment plan into a Bundle and rebuilds them
 * from one, so a screen can receive both as navigation arguments. toBundle and fromBundle must use
 * the same keys, "orderRefNumber" and "selectedSoholaPlan", because fromBundle throws on any
 * missing or null entry. The plan is stored as Parcelable when its class implements Parcelable,
 * otherwise as Serializable, and fromBundle reads either form back the same way.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltevex.fawrypay.models.SoholaInstallmentPlans
import java.io.Serializable

data class SoholaReviewFragmentArgs(
    val orderRefNumber: String,
    val selectedSoholaPlan: SoholaInstallmentPlans
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderRefNumber", this.orderRefNumber)
        // The test is on the declared class, not the runtime object, so every call takes the same
        // branch; a type implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SoholaInstallmentPlans::class.java)) {
            result.putParcelable("selectedSoholaPlan",
                this.selectedSoholaPlan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SoholaInstallmentPlans::class.java)) {
            result.putSerializable("selectedSoholaPlan",
                this.selectedSoholaPlan as Serializable)
        } else {
            // Reached only when the plan type implements neither interface, so no Bundle is
            // returned in that case.
            throw UnsupportedOperationException(SoholaInstallmentPlans::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SoholaReviewFragmentArgs {
            // Sets the class loader used when the stored plan object is unmarshalled on the read
            // below.
            bundle.setClassLoader(SoholaReviewFragmentArgs::class.java.classLoader)
            val __orderRefNumber : String?
            if (bundle.containsKey("orderRefNumber")) {
                __orderRefNumber = bundle.getString("orderRefNumber")
                // A key that is present but holds null is rejected just as a missing key is.
                if (__orderRefNumber == null) {
                    throw IllegalArgumentException("Argument \"orderRefNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderRefNumber\" is missing and does not have an android:defaultValue")
            }
            val __selectedSoholaPlan : SoholaInstallmentPlans?
            if (bundle.containsKey("selectedSoholaPlan")) {
                if (Parcelable::class.java.isAssignableFrom(SoholaInstallmentPlans::class.java) ||
                    Serializable::class.java.isAssignableFrom(SoholaInstallmentPlans::class.java)) {
                    // The untyped get returns the object in whichever form toBundle stored it, so
                    // one cast covers both; a value of another type makes this cast throw
                    // ClassCastException.
                    __selectedSoholaPlan = bundle.get("selectedSoholaPlan") as SoholaInstallmentPlans?
                } else {
                    throw UnsupportedOperationException(SoholaInstallmentPlans::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectedSoholaPlan == null) {
                    throw IllegalArgumentException("Argument \"selectedSoholaPlan\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedSoholaPlan\" is missing and does not have an android:defaultValue")
            }
            return SoholaReviewFragmentArgs(__orderRefNumber, __selectedSoholaPlan)
        }
    }
}
