package eligibility

import app.di6.NetworkManagerProvider
import com.lorvonex.se7etak.subscriptionByWallet.data.checkEligibility

/** Whether a mobile number holds an Orange Cash wallet that can pay the LCA subscription. */
class CheckEligibilityUseCase(private val provider: NetworkManagerProvider) {
    suspend fun execute(phoneNumber: String) = provider.checkEligibility(phoneNumber)
}
