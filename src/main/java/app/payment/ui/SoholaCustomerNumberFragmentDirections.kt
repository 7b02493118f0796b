/*
 * Describes the navigation from the Sohola customer-number screen to the Sohola plans screen, with
 * the plans response as its only argument. The "plans" key written here is the same key that
 * SoholaPlansFragmentArgs.fromBundle reads back.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvonex.se7etak.R
import com.zaltevex.fawrypay.models.SoholaInstallmentPlansResponse
import java.io.Serializable

class SoholaCustomerNumberFragmentDirections private constructor() {
  data class ActionSoholaCustomerNumberFragmentToSoholaPlansFragment(
    val plans: SoholaInstallmentPlansResponse
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_soholaCustomerNumberFragment_to_soholaPlansFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type of the plans response picks the storage path, and Parcelable wins over
        // Serializable. A type that is neither throws UnsupportedOperationException when arguments
        // is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(SoholaInstallmentPlansResponse::class.java)) {
          result.putParcelable("plans", this.plans as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SoholaInstallmentPlansResponse::class.java)) {
          result.putSerializable("plans", this.plans as Serializable)
        } else {
          throw UnsupportedOperationException(SoholaInstallmentPlansResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun
        actionSoholaCustomerNumberFragmentToSoholaPlansFragment(plans:
        SoholaInstallmentPlansResponse): NavDirections =
        ActionSoholaCustomerNumberFragmentToSoholaPlansFragment(plans)
  }
}
