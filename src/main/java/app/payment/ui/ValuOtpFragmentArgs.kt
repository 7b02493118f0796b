/*
 * Packs a ValUBillData and a TenureList into a Bundle and restores them, so a screen receives both
 * as navigation arguments. toBundle writes each object as Parcelable if its class implements
 * Parcelable, else as Serializable, and throws otherwise. fromBundle sets the class loader, then
 * requires each key to be present with a non-null value, checking "valuBilldata" before
 * "tenureList", so a Bundle lacking both reports only the first.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zaltevex.fawrypay.models.TenureList
import com.zaltevex.fawrypay.models.ValUBillData
import java.io.Serializable

data class ValuOtpFragmentArgs(
    val valuBilldata: ValUBillData,
    val tenureList: TenureList
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Decided by the declared class, not the runtime object, so the branch is the same for
        // every call.
        if (Parcelable::class.java.isAssignableFrom(ValUBillData::class.java)) {
            result.putParcelable("valuBilldata", this.valuBilldata as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ValUBillData::class.java)) {
            result.putSerializable("valuBilldata", this.valuBilldata as Serializable)
        } else {
            throw UnsupportedOperationException(ValUBillData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The tenure list is handled the same way; if ValUBillData was unsupported, the throw
        // above means this is never reached.
        if (Parcelable::class.java.isAssignableFrom(TenureList::class.java)) {
            result.putParcelable("tenureList", this.tenureList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TenureList::class.java)) {
            result.putSerializable("tenureList", this.tenureList as Serializable)
        } else {
            throw UnsupportedOperationException(TenureList::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValuOtpFragmentArgs {
            // Sets the loader used when the stored objects are unmarshalled on the first read
            // below.
            bundle.setClassLoader(ValuOtpFragmentArgs::class.java.classLoader)
            val __valuBilldata : ValUBillData?
            if (bundle.containsKey("valuBilldata")) {
                if (Parcelable::class.java.isAssignableFrom(ValUBillData::class.java) ||
                    Serializable::class.java.isAssignableFrom(ValUBillData::class.java)) {
                    // Both storage forms come back through the same untyped get; a value of
                    // another type makes this cast throw ClassCastException.
                    __valuBilldata = bundle.get("valuBilldata") as ValUBillData?
                } else {
                    throw UnsupportedOperationException(ValUBillData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key holding null fails here rather than producing an args object with a null
                // field.
                if (__valuBilldata == null) {
                    throw IllegalArgumentException("Argument \"valuBilldata\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"valuBilldata\" is missing and does not have an android:defaultValue")
            }
            val __tenureList : TenureList?
            if (bundle.containsKey("tenureList")) {
                if (Parcelable::class.java.isAssignableFrom(TenureList::class.java) ||
                    Serializable::class.java.isAssignableFrom(TenureList::class.java)) {
                    // Same read and cast as for the bill data, under the key toBundle used.
                    __tenureList = bundle.get("tenureList") as TenureList?
                } else {
                    throw UnsupportedOperationException(TenureList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tenureList == null) {
                    throw IllegalArgumentException("Argument \"tenureList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tenureList\" is missing and does not have an android:defaultValue")
            }
            return ValuOtpFragmentArgs(__valuBilldata, __tenureList)
        }
    }
}
