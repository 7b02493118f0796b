/*
 * Starts a payment checkout from a FragmentActivity, billing one line item for the caller's total.
 * The display language comes from the app locale, while the base URL and security key come from
 * remote config. The merchant key comes from secure preferences. These values are packed into
 * merchant and launch models and passed to the SDK with a callback. The callback forwards the
 * SDK's success payload and failure message to the caller's lambdas, lets the pre-launch step
 * continue at once and ignores the other events.
 */
package app.payment

import androidx.fragment.app.FragmentActivity
import app.common.LocalizationManager
import app.prefs2.SecurePreferences
import com.lorvonex.se7etak.ApplicationClass
import com.zaltevex.fawrypay.ZaltevexSdk
import payment.PaymentCallback
import payment.PreLaunchContinuation
import payment.model.BillLineItem
import payment.model.ChargeItem
import payment.model.ZaltevexLaunchModel
import payment.model.LaunchMerchantModel

object ZaltevexPaymentLauncher {

    fun FragmentActivity.launchZaltevexPayment(
        merchantRefNum: String,
        description: String,
        totalFees: String,
        onSuccess: (paymentId: String) -> Unit,
        onFailure: ((error: String) -> Unit)? = null,
    ) {
        val remoteConfigManager =
            (applicationContext as ApplicationClass).remoteConfigManager
        val language2 = LocalizationManager.instance.getLanguage()
        // Any language code other than "en" selects Arabic.
        val language =
            if (language2 == "en") ZaltevexSdk.Languages.ENGLISH else ZaltevexSdk.Languages.ARABIC

        val baseUrl = remoteConfigManager.remoteConfig.getString("ZALTEVEX_LINK")

        // A missing stored key becomes an empty string instead of null, so the launch still
        // proceeds.
        val zaltevexKey =
            SecurePreferences().getString("zaltevexKey", null) ?: ""
        val securityKey = remoteConfigManager.remoteConfig.getString("ZALTEVEX_SECURITY_KEY")

        val merchant = LaunchMerchantModel(
            zaltevexKey,
            merchantRefNum,
            securityKey
        )
        // One line item carries the caller's description and totalFees strings exactly as given,
        // with no parsing or formatting.
        val billItems =
            arrayListOf<ChargeItem>(
                BillLineItem(
                    description,
                    null,
                    "1",
                    totalFees
                )
            )
        val launchModel = ZaltevexLaunchModel(null, merchant, billItems, ZaltevexSdk.PaymentMethods.ALL,true)

        ZaltevexSdk.INSTANCE.launchAnonymousSDK(
            this,
            language,
            baseUrl,
            launchModel,
            object : PaymentCallback {
                override fun onPaymentCompleted(msg: String, payload: Any?) {
                }

                override fun onSuccess(msg: String, payload: Any?) {
                    // The payload is converted to text by string templating, so a null payload
                    // reaches onSuccess as "null".
                    onSuccess.invoke("$payload")
                }

                override fun onFailure(error: String) {
                    // The failure is silently dropped when the caller passed no onFailure.
                    onFailure?.invoke(error)
                }

                override fun onPreLaunch(preLaunchContinuation: PreLaunchContinuation) {
                    // Continuing immediately means no extra work runs before the SDK opens its
                    // screen.
                    preLaunchContinuation.onContinue()
                }

                override fun onInit() {}
            }
        )
    }
}
