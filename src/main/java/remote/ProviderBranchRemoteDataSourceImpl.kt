package remote

import branchsource.BranchNetworkManagerHolder

/**
 * The remote source of a provider's branches (ProviderBranchViewModel).
 */
class ProviderBranchRemoteDataSourceImpl(val apiService: BranchNetworkManagerHolder)
