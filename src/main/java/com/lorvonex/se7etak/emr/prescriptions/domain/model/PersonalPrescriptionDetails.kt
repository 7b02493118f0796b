package com.lorvonex.se7etak.emr.prescriptions.domain.model

/** A self-entered prescription as api/Ehr/GetPatientEhrPersonalPrescriptionDetails returns it. */
data class PersonalPrescriptionDetails(
    val medicineName: String?,
    val medicineNotes: String?,
    val isChronic: Boolean?,
)
