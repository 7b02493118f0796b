/*
 * Callback that re-runs the fragment's setupObservers, navigates with TabDirections(3), then sets
 * fulfilmentLiveData back to null so its observers next see null rather than the earlier result.
 */
package com.lorvonex.se7etak.service.ui.requestapprovals

import androidx.navigation.fragment.findNavController
import app.modules.main.screens.services.listeners.TabDirections
import com.lorvonex.se7etak.service.ui.TestsViewModel

class PrescriptionSuccessAction(val fragment: PrescriptionFulfilmentFragment): () -> Unit {
    override fun invoke() {
        fragment.apply {
            setupObservers()
            findNavController().navigate(TabDirections(3))
            (viewModel as TestsViewModel).fulfilmentLiveData.value = null
        }
    }
}
