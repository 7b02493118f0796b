package usecase

import com.lorvonex.se7etak.repo.ConfigRepo

/**
 * Whether the Orange Cash wallet is offered: the "ShowOcAndroid" flag that the splash saved from
 * the downloaded configuration (false until one was saved).
 */
class GetOrangeCashFlagUseCase(private val configRepo: ConfigRepo) {
    operator fun invoke(): Boolean =
        configRepo.versionPref.preferences.getBoolean("ShowOcAndroid", false)
}
