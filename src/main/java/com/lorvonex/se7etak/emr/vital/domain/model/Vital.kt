package com.lorvonex.se7etak.emr.vital.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One vitals record as api/vitals returns and takes it: the readings as entered (blood pressure
 * as "systolic/diastolic"), who added it (channel 5 = the patient) and when. createdAt and
 * lastUpdate are the app's own stamps on a record it saved.
 */
@Parcelize
data class Vital(
    @JvmField val id: Int? = null,
    @JvmField val doctorName: String? = null,
    @JvmField val addedBy: String? = null,
    @JvmField val bloodPressure: String? = null,
    @JvmField val creationDate: String? = null,
    @JvmField val emergencyContact: String? = null,
    @JvmField val heartRate: String? = null,
    @JvmField val height: String? = null,
    @JvmField val isAlcoholic: Boolean? = null,
    @JvmField val isSmoker: Boolean? = null,
    @JvmField val oxygenSaturation: String? = null,
    @JvmField val respiratoryRate: String? = null,
    @JvmField val temperature: String? = null,
    @JvmField val weight: String? = null,
    @JvmField val randomBloodSugar: String? = null,
    @JvmField val channel: Int? = null,
    @JvmField var createdAt: String? = null,
    @JvmField var lastUpdate: String? = null,
) : Parcelable
