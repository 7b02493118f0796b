/*
 * Builds the navigation request that carries a phone string and a ForsaPlansBundle from the
 * customer-number screen to the plans screen. The companion factory wraps both values in the
 * nested data class. Its arguments getter packs them into a new Bundle on every read.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources.ViewIds
import com.zaltevex.fawrypay.models.ForsaPlansBundle
import java.io.Serializable

class ForsaCustomerNumberFragmentDirections private constructor() {
  public companion object {
    /**
     * Returns the action as plain NavDirections, so callers can navigate with it without naming
     * the nested class.
     */
    public fun actionForsaCustomerNumberFragmentToForsaPlansFragment(phone: String,
        forsaPlansBundle: ForsaPlansBundle): NavDirections =
        ActionForsaCustomerNumberFragmentToForsaPlansFragment(phone, forsaPlansBundle)
  }


  public data class ActionForsaCustomerNumberFragmentToForsaPlansFragment(
    public val phone: String,
    public val forsaPlansBundle: ForsaPlansBundle
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_forsaCustomerNumberFragment_to_forsaPlansFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("phone", this.phone)
        // Parcelable is tested first, so a class that implements both interfaces is stored as a
        // Parcelable. These keys are the same ones that ForsaPlansFragmentArgs.fromBundle reads
        // back.
        if (Parcelable::class.java.isAssignableFrom(ForsaPlansBundle::class.java)) {
          result.putParcelable("forsaPlansBundle", this.forsaPlansBundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ForsaPlansBundle::class.java)) {
          result.putSerializable("forsaPlansBundle", this.forsaPlansBundle as Serializable)
        } else {
          throw UnsupportedOperationException(ForsaPlansBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
