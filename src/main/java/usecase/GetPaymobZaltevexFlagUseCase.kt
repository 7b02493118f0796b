package usecase

import com.lorvonex.se7etak.repo.ConfigRepo

/**
 * Whether card payments go to the Paymob card page (true) or to Zaltevex (false): the
 * "ShowPaymobAndroid" flag that the splash saved from the downloaded configuration (false until
 * one was saved).
 */
class GetPaymobZaltevexFlagUseCase(private val configRepo: ConfigRepo) {
    operator fun invoke(): Boolean =
        configRepo.versionPref.preferences.getBoolean("ShowPaymobAndroid", false)
}
