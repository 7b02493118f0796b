/*
 * Carries a medical test and its postion as navigation directions to the edit medical test
 * destination. The navigation controller reads actionId and arguments. The arguments Bundle stores
 * the test under "medical_test" and the int under "postion". equals and hashCode both use the same
 * two values, so two actions holding the same pair compare equal.
 */
package app.beltefen.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTest
import java.io.Serializable

class EditMedicalTestAction(
    val medicalTest: MedicalTest,
    val postion: Int,
) : NavDirections {
    override val actionId: Int get() = R.id.action_BelteFenFragment_to_editMedicalTest

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable. A type that implements neither throws each time arguments is read.
        if (Parcelable::class.java.isAssignableFrom(MedicalTest::class.java)) {
            result.putParcelable("medical_test", this.medicalTest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MedicalTest::class.java)) {
            result.putSerializable("medical_test", this.medicalTest as Serializable)
        } else {
            throw UnsupportedOperationException(MedicalTest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("postion", this.postion)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EditMedicalTestAction) {
            return false
        }
        if (medicalTest != other.medicalTest) {
            return false
        }
        return postion == other.postion
    }

    /**
     * Uses both fields that equals compares, so equal actions get the same hash.
     */
    override fun hashCode(): Int = medicalTest.hashCode() * 31 + postion.hashCode()

    override fun toString(): String =
        "ActionBelteFenFragmentToEditMedicalTest(medicalTest=$medicalTest, postion=$postion)"

}
