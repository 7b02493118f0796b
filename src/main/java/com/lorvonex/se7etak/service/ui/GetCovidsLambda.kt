/*
 * Takes only the first list the covid DAO's flow emits, so later database changes are not
 * followed. Each entity becomes a CovidModel with its flag false, and the list is posted.
 */
package com.lorvonex.se7etak.service.ui

import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.database.model.CovidModel
import kotlinx.coroutines.flow.first

class GetCovidsLambda(
    private val viewModel: TestsViewModel,
    private val covidsLiveData: MutableLiveData<List<CovidModel>>
) {

    suspend operator fun invoke() {
        val covids =  viewModel.repo.covidDao.getAll()
            .first().map { entity -> CovidModel(entity.name, entity.id, entity.arName, false) }

        covidsLiveData.postValue(covids)
    }
}
