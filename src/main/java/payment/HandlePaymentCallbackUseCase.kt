package payment

import com.lorvonex.se7etak.util.DataStoreManager

/**
 * Records the outcome of a payment that a push reported (the push's routeId: 1 paid, 22 failed);
 * its invoke is in choosepaymentmethod/domain/usecase/HandlePaymentCallbackUseCaseInvoke.kt.
 */
class HandlePaymentCallbackUseCase(val dataStoreManager: DataStoreManager)
