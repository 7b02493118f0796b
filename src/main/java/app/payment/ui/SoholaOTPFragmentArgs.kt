/*
 * Carries the order reference number and the selected Sohola plan into the Sohola OTP screen, and
 * converts them to and from a Bundle. toBundle writes both values under their property names, and
 * fromBundle rebuilds the args from those same keys. Both keys are required.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltevex.fawrypay.models.SoholaInstallmentPlans
import java.io.Serializable

data class SoholaOTPFragmentArgs(
  public val orderRefNumber: String,
  public val selectedSoholaPlan: SoholaInstallmentPlans,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderRefNumber", this.orderRefNumber)
    if (Parcelable::class.java.isAssignableFrom(SoholaInstallmentPlans::class.java)) {
      result.putParcelable("selectedSoholaPlan", this.selectedSoholaPlan as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SoholaInstallmentPlans::class.java)) {
      result.putSerializable("selectedSoholaPlan", this.selectedSoholaPlan as Serializable)
    } else {
      throw UnsupportedOperationException(SoholaInstallmentPlans::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SoholaOTPFragmentArgs {
      // Setting this class's loader lets the Bundle rebuild plan objects of app classes when it
      // was restored from a parcel.
      bundle.setClassLoader(SoholaOTPFragmentArgs::class.java.classLoader)
      val __orderRefNumber : String?
      if (bundle.containsKey("orderRefNumber")) {
        __orderRefNumber = bundle.getString("orderRefNumber")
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
          // The stored value is cast to the plan type. A value of some other type under this key
          // throws ClassCastException here, not IllegalArgumentException.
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
      return SoholaOTPFragmentArgs(__orderRefNumber, __selectedSoholaPlan)
    }
  }
}
