/*
 * Shows the shimmer, navigates with RequestApprovalsDirections(3), then clears wasSearchedNotFound
 * so that observer no longer sees true.
 */
package com.lorvonex.se7etak.service.ui.requestapprovals

import androidx.navigation.fragment.findNavController
import app.module.main.service.ui.requestapprovals.RequestApprovalsDirections

class ResetAndNavigateAction(private val fragment: SelectLabFragment) : () -> Unit {
    override fun invoke() {
        fragment.showShimmer()
        fragment.findNavController().navigate(RequestApprovalsDirections(3))
        fragment.viewModel.wasSearchedNotFound.value = null
    }
}
