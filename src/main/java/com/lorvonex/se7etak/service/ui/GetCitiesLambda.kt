/*
 * Fetches all cities from the repo and posts them with postValue to the LiveData passed in by
 * TestsViewModel.getCities.
 */
package com.lorvonex.se7etak.service.ui

import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.database.model.entity.CityEntity

class GetCitiesLambda(
    private val viewModel: TestsViewModel,
    private val citiesLiveData: MutableLiveData<List<CityEntity>>
) {

    suspend operator fun invoke() {
        val cities = viewModel.repo.getCities()
        citiesLiveData.postValue(cities)
    }
}
