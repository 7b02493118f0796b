package domain

import repository.ProviderBranchRepositoryImpl

/**
 * The use case behind the provider's branches screen (ProviderBranchViewModel).
 */
class ProviderBranchUseCase(val repository: ProviderBranchRepositoryImpl)
