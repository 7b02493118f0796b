/*
 * Describes one navigation action, whose id comes from ViewIds, carrying an order reference number
 * and an installment plan as its arguments. Callers obtain it through the companion factory and
 * hand it to navigation. The arguments Bundle uses the same keys and the same
 * Parcelable-before-Serializable choice as SoholaReviewFragmentArgs.toBundle.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources.ViewIds
import com.zaltevex.fawrypay.models.SoholaInstallmentPlans
import java.io.Serializable

/**
 * The private constructor leaves this class as a holder for the nested action type and its factory
 * only.
 */
class SoholaReviewFragmentDirections private constructor() {
    data class ActionSoholaReviewFragmentToSoholaOTPFragment(val orderRefNumber: String, val selectedSoholaPlan: SoholaInstallmentPlans) : NavDirections {
        override val actionId: Int = ViewIds.action_soholaReviewFragment_to_soholaOTPFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderRefNumber", this.orderRefNumber)
                if (Parcelable::class.java.isAssignableFrom(SoholaInstallmentPlans::class.java)) {
                    result.putParcelable("selectedSoholaPlan",
                        this.selectedSoholaPlan as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SoholaInstallmentPlans::class.java)) {
                    result.putSerializable("selectedSoholaPlan",
                        this.selectedSoholaPlan as Serializable)
                } else {
                    // Thrown when the arguments are read, not when the action is created, if the
                    // plan type implements neither interface.
                    throw UnsupportedOperationException(SoholaInstallmentPlans::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionSoholaReviewFragmentToSoholaOTPFragment(orderRefNumber: String,
                selectedSoholaPlan: SoholaInstallmentPlans): NavDirections =
                ActionSoholaReviewFragmentToSoholaOTPFragment(orderRefNumber, selectedSoholaPlan)
    }
}
