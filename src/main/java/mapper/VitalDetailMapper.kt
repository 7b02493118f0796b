package mapper

import com.lorvonex.se7etak.emr.vital.domain.model.Vital
import com.lorvonex.se7etak.emr.vital.presentation.quadevel.QuadeVel

/** A vitals record as the form's editable details. */
fun Vital.toVitalDetail(): QuadeVel = QuadeVel(
    id, doctorName, addedBy, bloodPressure, creationDate, emergencyContact, heartRate, height,
    isAlcoholic, isSmoker, oxygenSaturation, respiratoryRate, temperature, weight, randomBloodSugar, channel,
).also { it.lastUpdate = lastUpdate }
