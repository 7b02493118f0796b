package repository

import remote.ProviderBranchRemoteDataSourceImpl

/**
 * The repository of a provider's branches (ProviderBranchViewModel).
 */
class ProviderBranchRepositoryImpl(val remoteDataSource: ProviderBranchRemoteDataSourceImpl)
