package ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.prescriptions.domain.model.Prescription

/**
 * From the prescriptions list to the prescription editor: with a prescription it opens the edit
 * screen on it (its list position is what a delete from there removes), without one the add screen.
 */
class PrescriptionEditDirections(
    val prescription: Prescription? = null,
    val prescriptionPosition: Int,
) : NavDirections {
    override val actionId: Int
        get() = if (prescription == null) R.id.action_prescriptionsFragment_to_addNewEmrPrescriptionFragment
        else R.id.action_prescriptionsFragment_to_editEmrPrescriptionFragment

    override val arguments: Bundle
        get() = if (prescription == null) Bundle()
        else bundleOf("prescription" to prescription, "indexOfIdemToDelete" to prescriptionPosition)
}
