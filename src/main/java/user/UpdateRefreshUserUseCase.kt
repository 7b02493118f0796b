package user

import com.lorvonex.se7etak.util.DataStoreManager

/**
 * Asks the main screen to take over the refreshed user (after a payment): it watches the flag in
 * the data store.
 */
class UpdateRefreshUserUseCase(private val dataStoreManager: DataStoreManager) {
    suspend operator fun invoke(refresh: Boolean) = dataStoreManager.shouldRefreshUser(refresh)
}
