/*
 * Describes the navigation from the Sohola plans screen to the Sohola review screen, carrying the
 * order reference number and the selected plan. The companion factory hides the data class behind
 * NavDirections. The Bundle keys match the property names.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvonex.se7etak.R
import com.zaltevex.fawrypay.models.SoholaInstallmentPlans
import java.io.Serializable

class SoholaPlansFragmentDirections private constructor() {
  data class ActionSoholaPlansFragmentToSoholaReviewFragment(
    val orderRefNumber: String,
    val selectedSoholaPlan: SoholaInstallmentPlans
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_soholaPlansFragment_to_soholaReviewFragment

    /**
     * Each read builds a new Bundle, and orderRefNumber is written before the plan. If the plan
     * type is neither Parcelable nor Serializable, the exception is thrown after that string was
     * already put into a Bundle, which is then discarded.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("orderRefNumber", this.orderRefNumber)
        if (Parcelable::class.java.isAssignableFrom(SoholaInstallmentPlans::class.java)) {
          result.putParcelable("selectedSoholaPlan", this.selectedSoholaPlan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SoholaInstallmentPlans::class.java)) {
          result.putSerializable("selectedSoholaPlan", this.selectedSoholaPlan as Serializable)
        } else {
          throw UnsupportedOperationException(SoholaInstallmentPlans::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionSoholaPlansFragmentToSoholaReviewFragment(
      orderRefNumber: String,
      selectedSoholaPlan: SoholaInstallmentPlans,
    ): NavDirections = ActionSoholaPlansFragmentToSoholaReviewFragment(orderRefNumber,
        selectedSoholaPlan)
  }
}
