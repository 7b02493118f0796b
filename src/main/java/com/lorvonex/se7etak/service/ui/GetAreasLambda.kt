/*
 * Loads the areas of one city from the repo and posts them with postValue to the LiveData that
 * TestsViewModel.getAreas returns.
 */
package com.lorvonex.se7etak.service.ui

import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.database.model.entity.AreaEntity

class GetAreasLambda(
    private val viewModel: TestsViewModel,
    private val cityId: Int,
    private val areasLiveData: MutableLiveData<List<AreaEntity>>
) {

    suspend operator fun invoke() {
        val areas = viewModel.repo.getAreas(cityId)
        areasLiveData.postValue(areas)
    }
}
