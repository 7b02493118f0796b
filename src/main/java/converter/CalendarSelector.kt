/*
 * Builds a Vital from the vitals form's details by passing each field by position in Vital's
 * constructor order, with lastUpdate passed by name.
 */
package converter

import com.lorvonex.se7etak.emr.vital.domain.model.Vital
import com.lorvonex.se7etak.emr.vital.presentation.quadevel.QuadeVel

/** The vitals form's details as the record the app sends (api/vitals). */
object CalendarSelector {
    /**
     * JvmStatic lets Java call CalendarSelector.toVital directly. Many arguments share a type, so
     * two swapped fields would still compile and quietly land in the wrong slots.
     */
    @JvmStatic
    fun toVital(details: QuadeVel): Vital = Vital(
        details.id, details.doctorName, details.addedBy, details.bloodPressure, details.creationDate,
        details.emergencyContact, details.heartRate, details.height, details.isAlcoholic, details.isSmoker,
        details.oxygenSaturation, details.respiratoryRate, details.temperature, details.weight,
        details.randomBloodSugar, details.channel, lastUpdate = details.lastUpdate,
    )
}
