/*
 * Pagination scroll listener for the provider branch details list that keeps the fragment it was
 * created for.
 */
package app.providers.branch

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvonex.se7etak.network_providers.provider_branch_details.presentation.view.ProviderBranchDetailsFragment
import pagination.PaginationScrollListener

/**
 * The layout manager must be a LinearLayoutManager, or the cast fails when the listener is
 * constructed.
 */
class EndlessScrollListener(val fragment:ProviderBranchDetailsFragment, layoutManager: RecyclerView.LayoutManager):
    PaginationScrollListener(layoutManager as LinearLayoutManager)
