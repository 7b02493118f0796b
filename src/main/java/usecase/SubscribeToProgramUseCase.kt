package usecase

import app.result.Resource
import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.se7etak.psp.data.PspSubscriptionRepoCall
import com.lorvonex.se7etak.psp.domain.model.PSPSubscriptionPayload
import subscription.PspApiDelegate

/**
 * Joins a program: sends the payload and its files (api/PspSubscriptions/V2/SubscribeToPsp); a
 * success carries the backend's flag.
 */
class SubscribeToProgramUseCase(private val source: PspApiDelegate) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(payload: PSPSubscriptionPayload) =
        PspSubscriptionRepoCall(source, payload)() as Resource<FlagResponse>
}
