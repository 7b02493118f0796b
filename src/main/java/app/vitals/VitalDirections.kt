package app.vitals

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.vital.domain.model.Vital

/** From the vitals list to the vitals form: action "add" (no vital) or "edit" with the vital. */
class EditVitalAction(val action: String, val vital: Vital?) : NavDirections {
    override val actionId: Int get() = R.id.action_vitalsFragment_to_addEditVitalFragment
    override val arguments: Bundle get() = bundleOf("action" to action, "vital" to vital)
}

/** From the vitals list to one vitals record's details. */
class ShowVitalDetailAction(val vital: Vital) : NavDirections {
    override val actionId: Int get() = R.id.action_vitalsFragment_to_quadeVelFragment
    override val arguments: Bundle get() = bundleOf("vitalModel" to vital)
}
