package com.lorvonex.se7etak.emr.prescriptions.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One prescribed medicine of a prescription's details (doctor prescriptions and the older medications screen). */
@Parcelize
data class MedicinesModel(
    @JvmField val productName: String?,
    @JvmField val frequency: String?,
    @JvmField val frequencyDuration: String?,
    @JvmField val unit: String?,
    @JvmField val drugTime: String?,
    @JvmField val period: String?,
    @JvmField val periodDuration: String?,
    @JvmField val isChronic: Boolean,
) : Parcelable
