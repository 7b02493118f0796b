/*
 * Rebuilds the selected-tests argument from a navigation Bundle. It requires a non-null parcelable
 * array under "selectTests" and turns that array into an array of LabsItem.
 */
package app.labs.tests

import android.os.Bundle
import androidx.navigation.NavArgs
import com.lorvonex.se7etak.emr.prescriptions.domain.model.LabsItem

data class SelectTestsArgs(
    val selectTests: Array<LabsItem>
) : NavArgs {
    /**
     * contentToString lists each element, where an array's own toString would print only its
     * identity.
     */
    override fun toString(): String = "TestFragmentArgs(selectTests=${selectTests.contentToString()})"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectTestsArgs {
            // The class loader is set before reading so that the LabsItem parcelables in the array
            // can be recreated.
            bundle.classLoader = SelectTestsArgs::class.java.classLoader
            val __selectTests : Array<com.lorvonex.se7etak.emr.prescriptions.domain.model.LabsItem>
            if (bundle.containsKey("selectTests")) {
                val parcelableArray = bundle.getParcelableArray("selectTests")
                if (parcelableArray != null) {
                    // Each element is cast, so any element that is not a LabsItem throws
                    // ClassCastException.
                    __selectTests = parcelableArray.map{ v -> v as com.lorvonex.se7etak.emr.prescriptions.domain.model.LabsItem}.toTypedArray()
                } else {
                    throw IllegalArgumentException("Argument \"selectTests\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectTests\" is missing and does not have an android:defaultValue")
            }
            return SelectTestsArgs(__selectTests)
        }
    }
}
