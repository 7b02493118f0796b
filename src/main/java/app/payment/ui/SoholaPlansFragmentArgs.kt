/*
 * Holds the plans response sent to the Sohola plans screen and converts it to and from a Bundle
 * under the "plans" key. That key matches the one written by the customer-number screen's
 * navigation action. fromBundle requires the key to be present and non-null, so no
 * SoholaPlansFragmentArgs is built without a plans response.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltevex.fawrypay.models.SoholaInstallmentPlansResponse
import java.io.Serializable

data class SoholaPlansFragmentArgs(
  public val plans: SoholaInstallmentPlansResponse,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SoholaInstallmentPlansResponse::class.java)) {
      result.putParcelable("plans", this.plans as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SoholaInstallmentPlansResponse::class.java)) {
      result.putSerializable("plans", this.plans as Serializable)
    } else {
      throw UnsupportedOperationException(SoholaInstallmentPlansResponse::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SoholaPlansFragmentArgs {
      // The loader must be set before get is called so that a parceled response of an app class
      // can be recreated.
      bundle.setClassLoader(SoholaPlansFragmentArgs::class.java.classLoader)
      val __plans : SoholaInstallmentPlansResponse?
      if (bundle.containsKey("plans")) {
        // This type check repeats the one in toBundle. A response type that is neither Parcelable
        // nor Serializable therefore fails on both sides with the same
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SoholaInstallmentPlansResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(SoholaInstallmentPlansResponse::class.java)) {
          __plans = bundle.get("plans") as SoholaInstallmentPlansResponse?
        } else {
          throw UnsupportedOperationException(SoholaInstallmentPlansResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__plans == null) {
          throw IllegalArgumentException("Argument \"plans\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"plans\" is missing and does not have an android:defaultValue")
      }
      return SoholaPlansFragmentArgs(__plans)
    }
  }
}
