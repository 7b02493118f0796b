/*
 * Fetches provider details on the IO dispatcher by passing the caller's map and the wrapper's
 * delegate to the remote data source.
 */
package com.lorvonex.se7etak.digital_medical_card.lca_digital_card.data.repository

import app.dependency.wrap.ServiceProviderWrapper
import app.insurance.NetworkManagerHolder
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.data.source.remote_data_source.getProviderDetailsFromRemote
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.util.HashMap

internal suspend fun getProviderDetails(
    dataSource: ServiceProviderWrapper,
    details: HashMap<String, Any>,
): Any? =
    withContext(Dispatchers.IO) {
        // The delegate must be a NetworkManagerHolder, or the cast throws ClassCastException.
        getProviderDetailsFromRemote((dataSource.delegate as NetworkManagerHolder), details)
    }
