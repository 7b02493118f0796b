/*
 * Builds the navigation request from the Valu plans screen to its OTP screen, carrying a
 * ValUBillData and a TenureList. The factory wraps them in the nested data class. Its arguments
 * getter writes each value under its own key, valuBilldata and tenureList. It chooses Parcelable
 * over Serializable for each declared class and throws UnsupportedOperationException if a class
 * supports neither.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources.ViewIds
import com.zaltevex.fawrypay.models.TenureList
import com.zaltevex.fawrypay.models.ValUBillData
import java.io.Serializable

class ValuPlansFragmentDirections private constructor() {
  public companion object {
    public fun actionValuPlansFragmentToValuOTPFragment(valuBilldata: ValUBillData,
        tenureList: TenureList): NavDirections = ActionValuPlansFragmentToValuOTPFragment(valuBilldata, 
        tenureList)
  }


  public data class ActionValuPlansFragmentToValuOTPFragment(
    public val valuBilldata: ValUBillData,
    public val tenureList: TenureList
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_valuPlansFragment_to_valuOTPFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // ValUBillData is written first, so if its class fails the check, the exception is thrown
        // before tenureList is looked at.
        if (Parcelable::class.java.isAssignableFrom(ValUBillData::class.java)) {
          result.putParcelable("valuBilldata", this.valuBilldata as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValUBillData::class.java)) {
          result.putSerializable("valuBilldata", this.valuBilldata as Serializable)
        } else {
          throw UnsupportedOperationException(ValUBillData::class.java.name + 
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(TenureList::class.java)) {
          result.putParcelable("tenureList", this.tenureList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TenureList::class.java)) {
          // TenureList is written as a Serializable only when it does not implement Parcelable.
          result.putSerializable("tenureList", this.tenureList)
        } else {
          throw UnsupportedOperationException(TenureList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
