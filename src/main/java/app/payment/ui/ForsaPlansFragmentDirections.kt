/*
 * Builds the navigation action from the Forsa plans screen to the Forsa OTP screen. It packs the
 * customer number, the chosen installment plan, the order reference and the down payment into a
 * Bundle. The companion factory returns the data class typed as NavDirections, and a navigation
 * controller reads actionId and arguments from it.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvonex.se7etak.R
import com.zaltevex.fawrypay.models.ForsaInstallmentPlanModels
import java.io.Serializable

class ForsaPlansFragmentDirections private constructor() {
  data class ActionForsaPlansFragmentToForsaOTPFragment(
    val customerNumber: String,
    val selectedForsaPlan: ForsaInstallmentPlanModels,
    val orderRefNumber: String,
    val downPayment: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_forsaPlansFragment_to_forsaOTPFragment

    /**
     * Each read builds a fresh Bundle, storing every value under its property name.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("customerNumber", this.customerNumber)
        // Parcelable is checked before Serializable, so a plan model type that implements both is
        // stored with putParcelable. A type that implements neither makes this getter throw.
        if (Parcelable::class.java.isAssignableFrom(ForsaInstallmentPlanModels::class.java)) {
          result.putParcelable("selectedForsaPlan", this.selectedForsaPlan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ForsaInstallmentPlanModels::class.java)) {
          result.putSerializable("selectedForsaPlan", this.selectedForsaPlan as Serializable)
        } else {
          throw UnsupportedOperationException(ForsaInstallmentPlanModels::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("orderRefNumber", this.orderRefNumber)
        result.putString("downPayment", this.downPayment)
        return result
      }
  }

  companion object {
    public fun actionForsaPlansFragmentToForsaOTPFragment(
      customerNumber: String,
      selectedForsaPlan: ForsaInstallmentPlanModels,
      orderRefNumber: String,
      downPayment: String,
    ): NavDirections = ActionForsaPlansFragmentToForsaOTPFragment(customerNumber,
        selectedForsaPlan, orderRefNumber, downPayment)
  }
}
