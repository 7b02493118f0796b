/*
 * Carries the phone string and a ForsaPlansBundle into the plans screen. toBundle writes them
 * under the keys phone and forsaPlansBundle, the same keys ForsaCustomerNumberFragmentDirections
 * writes, and fromBundle restores them. A missing or null value makes fromBundle throw
 * IllegalArgumentException. If the bundle class implements neither Parcelable nor Serializable,
 * either method throws UnsupportedOperationException.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import auth.navigation.BundleUtils
import com.zaltevex.fawrypay.models.ForsaPlansBundle
import java.io.Serializable

public data class ForsaPlansFragmentArgs(
  public val phone: String,
  public val forsaPlansBundle: ForsaPlansBundle
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phone", this.phone)
    // Parcelable wins over Serializable when the class implements both, the same order the
    // directions object uses when it builds its arguments.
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


  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ForsaPlansFragmentArgs {
      // The presence of phone is checked through BundleUtils.hasKey, while forsaPlansBundle below
      // uses containsKey.
      if (!BundleUtils.hasKey(bundle,"bundle", ForsaPlansFragmentArgs::class.java, "phone")) {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      val phone : String?
      phone = bundle.getString("phone")
      if (phone == null) {
        throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("forsaPlansBundle")) {
        throw IllegalArgumentException("Required argument \"forsaPlansBundle\" is missing and does not have an android:defaultValue")
      }
      val forsaPlansBundle : ForsaPlansBundle?
      if (Parcelable::class.java.isAssignableFrom(ForsaPlansBundle::class.java) ||
          Serializable::class.java.isAssignableFrom(ForsaPlansBundle::class.java)) {
        // The cast accepts a value stored by either putParcelable or putSerializable. A value of
        // another type fails with ClassCastException rather than IllegalArgumentException.
        forsaPlansBundle =
            bundle.get("forsaPlansBundle") as ForsaPlansBundle?
        if (forsaPlansBundle == null) {
          throw IllegalArgumentException("Argument \"forsaPlansBundle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw UnsupportedOperationException(ForsaPlansBundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return ForsaPlansFragmentArgs(phone, forsaPlansBundle)
    }
  }
}
