/*
 * Wraps a staff ID in a one-entry map under "staffId" and passes it to the data source's
 * validation on the IO dispatcher.
 */
package com.lorvonex.se7etak.network_providers.staff_id.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Resource

suspend fun StaffIdRemoteRepoImpl.validateStaffID(staffId: String): Resource<Any?> {
        val map = hashMapOf<String, Any?>("staffId" to staffId)
        return withContext(Dispatchers.IO) { dataSource.validateStaffID(map) }
    }
