/*
 * Fetches the digital medical card on the IO dispatcher and returns the remote source's untyped
 * result, which may be null.
 */
package com.lorvonex.se7etak.digital_medical_card.lca_digital_card.data.repository

import app.dependency.wrap.ServiceProviderWrapper
import app.insurance.NetworkManagerHolder
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.data.source.remote_data_source.getDigitalMedicalCardFromRemote
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun getDigitalMedicalCard(
    dataSource: ServiceProviderWrapper,
): Any? =
    withContext(Dispatchers.IO) {
        // The cast throws ClassCastException when the delegate is not a NetworkManagerHolder.
        getDigitalMedicalCardFromRemote((dataSource.delegate as NetworkManagerHolder))
    }
