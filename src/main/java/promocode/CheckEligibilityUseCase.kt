package promocode

import com.lorvonex.se7etak.service.model.response.RenewalPromoCodeResponse
import lca.LcaDataSourceImpl

/**
 * Checks a promo or referral code against the LCA subscription before it is applied: the reply
 * gives the fees before and after the code's discount. (The code holds no path for this call:
 * api/Lca/GetRenewalPromoCode is the backend stand-in's.)
 */
class CheckEligibilityUseCase(private val dataSource: LcaDataSourceImpl) {
    suspend fun checkEligibility(promoCode: String) = dataSource.networkManager.getRequest(
        "/api/Lca/GetRenewalPromoCode", mapOf("code" to promoCode), RenewalPromoCodeResponse::class.java
    )
}
