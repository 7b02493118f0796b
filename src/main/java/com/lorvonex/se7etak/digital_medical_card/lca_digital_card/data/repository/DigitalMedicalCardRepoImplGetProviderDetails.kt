package com.lorvonex.se7etak.digital_medical_card.lca_digital_card.data.repository

import app.dependency.wrap.ServiceProviderWrapper
import app.insurance.NetworkManagerHolder
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.data.source.remote_data_source.getProviderDetailsFromRemote
import lk.k_2
import qk.l0_2
import java.util.HashMap

internal suspend fun getProviderDetails(
    dataSource: ServiceProviderWrapper,
    details: HashMap<String, Any>,
): Any? =
    k_2.u(l0_2.c) {
        // This function passes details on as given. The cast throws ClassCastException when the
        // delegate is not a NetworkManagerHolder.
        getProviderDetailsFromRemote((dataSource.delegate as NetworkManagerHolder), details)
    }
