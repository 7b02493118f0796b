package com.lorvonex.se7etak.digital_medical_card.lca_digital_card.data.repository

import app.dependency.wrap.ServiceProviderWrapper
import app.insurance.NetworkManagerHolder
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.data.source.remote_data_source.getDigitalMedicalCardFromRemote
import lk.k_2
import qk.l0_2

internal suspend fun getDigitalMedicalCard(
    dataSource: ServiceProviderWrapper,
): Any? =
    k_2.u(l0_2.c) {
        // The cast throws ClassCastException unless the wrapper's delegate is a
        // NetworkManagerHolder.
        getDigitalMedicalCardFromRemote((dataSource.delegate as NetworkManagerHolder))
    }
