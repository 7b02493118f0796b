package eligibility

import app.di6.NetworkManagerProvider
import com.lorvonex.se7etak.subscriptionByWallet.data.payWithWallet

/**
 * Asks for the LCA subscription to be paid from the Orange Cash wallet of a mobile number; the
 * user completes the payment in the wallet.
 */
class PayWithWalletUseCase(private val provider: NetworkManagerProvider) {
    suspend fun execute(phoneNumber: String) = provider.payWithWallet(phoneNumber)
}
