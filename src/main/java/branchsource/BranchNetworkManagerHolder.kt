package branchsource

import base.BaseRepo
import com.lorvonex.se7etak.network_providers.provider_branch_details.data.remote.fetchProviderBranches

/**
 * The provider branches' API (fetchProviderBranches): the graph sets its network manager.
 */
class BranchNetworkManagerHolder : BaseRepo(4) {
    /** One page (of 10) of a provider's branches, optionally within the staff ID's network and cities or areas. */
    suspend fun getProviderBranches(
        providerId: Int,
        currentPage: Int,
        staffId: String?,
        citiesIds: List<Int>?,
        areasIds: List<Int>?
    ) = fetchProviderBranches(this, providerId, currentPage, staffId, citiesIds, areasIds)
}
