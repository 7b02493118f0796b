/*
 * Reads the bundles once, taking only the first emission of the DAO's flow. Each one is mapped to
 * a BundleModel with its flag set to false, and the list is posted to the caller's LiveData.
 */
package com.lorvonex.se7etak.service.ui

import androidx.lifecycle.MutableLiveData
import com.lorvonex.core.database.model.BundleModel
import kotlinx.coroutines.flow.first

class GetBundlesLambda(
    private val viewModel: TestsViewModel,
    private val bundlesLiveData: MutableLiveData<List<BundleModel>>
) {

    suspend operator fun invoke() {
        val bundles = viewModel.repo.bundleDao.getAllBundles()
            .first().map { model ->
                BundleModel(model.name, model.id, model.arName, false)
            }
        bundlesLiveData.postValue(bundles)
    }
}
