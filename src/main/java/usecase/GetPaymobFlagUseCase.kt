package usecase

import com.lorvonex.se7etak.repo.ConfigRepo

/**
 * Whether card payment goes through Paymob (else through the Zaltevex SDK): the "ShowPaymobAndroid"
 * flag that the splash saved from the downloaded configuration (false until one was saved).
 */
class GetPaymobFlagUseCase(private val configRepo: ConfigRepo) {
    fun isFlagEnabled(): Boolean =
        configRepo.versionPref.preferences.getBoolean("ShowPaymobAndroid", false)
}
