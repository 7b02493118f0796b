/*
 * Holds the four values the OTP screen needs and converts them to and from a Bundle. toBundle
 * writes each field under its own name as the key. fromBundle reads the same keys back and rejects
 * any that is absent or null with IllegalArgumentException, so the two methods must keep their key
 * strings in step. The plan object is stored as a Parcelable when its class implements Parcelable,
 * and otherwise as a Serializable.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import auth.navigation.BundleUtils
import com.zaltevex.fawrypay.models.ForsaInstallmentPlanModels
import java.io.Serializable

public data class ForsaOTPFragmentArgs(
  public val customerNumber: String,
  public val selectedForsaPlan: ForsaInstallmentPlanModels,
  public val orderRefNumber: String,
  public val downPayment: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("customerNumber", this.customerNumber)
    // The check is on the declared class, not the instance, so every call takes the same branch.
    // If the class implements neither interface, the method throws before any later key is
    // written.
    if (Parcelable::class.java.isAssignableFrom(ForsaInstallmentPlanModels::class.java)) {
      result.putParcelable("selectedForsaPlan", this.selectedForsaPlan as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ForsaInstallmentPlanModels::class.java)) {
      result.putSerializable("selectedForsaPlan", this.selectedForsaPlan as Serializable)
    } else {
      throw UnsupportedOperationException(ForsaInstallmentPlanModels::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("orderRefNumber", this.orderRefNumber)
    result.putString("downPayment", this.downPayment)
    return result
  }


  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ForsaOTPFragmentArgs {
      // Only this first key is checked through BundleUtils.hasKey; the later keys use
      // Bundle.containsKey directly.
      if (!BundleUtils.hasKey(bundle,"bundle", ForsaOTPFragmentArgs::class.java, "customerNumber")) {
        throw IllegalArgumentException("Required argument \"customerNumber\" is missing and does not have an android:defaultValue")
      }
      val customerNumber : String?
      customerNumber = bundle.getString("customerNumber")
      // A key that is present but holds null passes the presence check, so nullness is tested
      // separately.
      if (customerNumber == null) {
        throw IllegalArgumentException("Argument \"customerNumber\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("selectedForsaPlan")) {
        throw IllegalArgumentException("Required argument \"selectedForsaPlan\" is missing and does not have an android:defaultValue")
      }
      val selectedForsaPlan : ForsaInstallmentPlanModels?
      if (Parcelable::class.java.isAssignableFrom(ForsaInstallmentPlanModels::class.java) ||
          Serializable::class.java.isAssignableFrom(ForsaInstallmentPlanModels::class.java)) {
        // Bundle.get returns the stored object whichever put method wrote it. The cast throws
        // ClassCastException if the key holds some other type.
        selectedForsaPlan =
            bundle.get("selectedForsaPlan") as ForsaInstallmentPlanModels?
        if (selectedForsaPlan == null) {
          throw IllegalArgumentException("Argument \"selectedForsaPlan\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw UnsupportedOperationException(ForsaInstallmentPlanModels::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (!bundle.containsKey("orderRefNumber")) {
        throw IllegalArgumentException("Required argument \"orderRefNumber\" is missing and does not have an android:defaultValue")
      }
      val orderRefNumber : String?
      orderRefNumber = bundle.getString("orderRefNumber")
      if (orderRefNumber == null) {
        throw IllegalArgumentException("Argument \"orderRefNumber\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("downPayment")) {
        throw IllegalArgumentException("Required argument \"downPayment\" is missing and does not have an android:defaultValue")
      }
      val downPayment : String?
      downPayment = bundle.getString("downPayment")
      if (downPayment == null) {
        throw IllegalArgumentException("Argument \"downPayment\" is marked as non-null but was passed a null value.")
      }
      // Reached only when all four keys were found with non-null values. They are read in the
      // order customerNumber, selectedForsaPlan, orderRefNumber, downPayment, and the first
      // failure stops the read.
      return ForsaOTPFragmentArgs(customerNumber, selectedForsaPlan, orderRefNumber, downPayment)
    }
  }
}
