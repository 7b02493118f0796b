package usecase

import lca.LcaRepositoryImpl

/**
 * Subscribes the user to an LCA plan; ChoosePaymentMethodViewModel sends the request through the
 * repository's data source.
 */
class ApplyLcaSubscriptionUseCase(val repository: LcaRepositoryImpl)
