/*
 * Takes the first emission of the lab DAO's flow and maps each entity to a LabModel, turning a
 * null arName into an empty string. The list is posted to viewModel.labsLiveData, the list
 * getSearchList filters.
 */
package com.lorvonex.se7etak.service.ui

import com.lorvonex.core.database.model.LabModel
import kotlinx.coroutines.flow.first

class GetTestLambda(
    private val viewModel: TestsViewModel
) {

    suspend operator fun invoke() {
        val labs =  viewModel.repo.labDao.getAll()
            .first().map { entity -> LabModel(entity.name, entity.id, entity.arName?:"", false) }

        viewModel.labsLiveData.postValue(labs)
    }
}
