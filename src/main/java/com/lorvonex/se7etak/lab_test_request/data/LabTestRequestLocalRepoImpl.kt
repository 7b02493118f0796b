/*
 * Builds the lab test list from a single read of the config repo's lab DAO, copying each entry
 * into a LabModel with false as the last argument.
 */
package com.lorvonex.se7etak.lab_test_request.data

import com.lorvonex.core.database.model.LabModel
import com.lorvonex.se7etak.repo.ConfigRepo
import kotlinx.coroutines.flow.first
import labtest.LabTestRequestLocalRepo

internal class LabTestRequestLocalRepoImpl (
    private val configRepo: ConfigRepo
): LabTestRequestLocalRepo {
    override suspend fun getLabTests(): List<LabModel> {
         // first() suspends until the DAO flow emits once, then stops collecting, so later
         // database changes never reach this list.
         return configRepo.labDao.getAll().first().map {
             LabModel(it.name, it.id, it.arName, false)
         }
    }
}
