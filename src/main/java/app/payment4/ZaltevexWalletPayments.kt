/*
 * Starts two kinds of mobile-wallet payment through the repository from RepositoryModule: a QR
 * payment, and a request-to-pay charged to a given mobile number. Each entry point takes the base
 * MWALLET parameter map and adds a signature, which is either the one already on the launch model
 * or a SHA-256 hash of the merchant and payment fields. It then subscribes a success handler and
 * an error handler. The handlers report each outcome to PaymentCallback by calling
 * onPaymentCompleted first and then onSuccess or onFailure.
 */
package app.payment4

import app.checkout.Sha256Hasher
import app.di.RepositoryModule
import app.network.NetworkException
import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import com.google.gson.Gson
import payment.PaymentCallback
import payment.model.PaymentResponse
import io.reactivex.functions.Consumer

class ZaltevexWalletPayments {

    fun hitQRWalletPayment(callback: PaymentCallback) {
        val viewModel = RepositoryModule.getMainRepository()
        val launchModel = ZaltevexSdk.zaltevexLaunchModel
        // The profile id stays empty when there is no customer profile, so it adds nothing to the
        // hashed string.
        var profileId = ""
        if (launchModel?.launchCustomerModel?.customerProfileId != null) {
            profileId = launchModel.launchCustomerModel?.customerProfileId.toString()
        }
        val params = ZaltevexUtils.getBasePaymentModel("MWALLET")

        // A signature supplied on the launch model is used as is. Otherwise one is computed here,
        // and the concatenation order below fixes the hashed value.
        if (launchModel?.signature == null) {
            // For example, merchant code M1, reference R9, an empty profile and amount 50 give
            // M1R9MWALLET50 followed by the secret code.
            val signature = launchModel?.launchMerchantModel?.merchantCode +
                    launchModel?.launchMerchantModel?.merchantRefNum +
                    profileId + "MWALLET" +
                    params["amount"] +
                    launchModel?.launchMerchantModel?.secretCode

            params["signature"] =
                Sha256Hasher.encryptToSHA256(signature)
        } else {
            params["signature"] = launchModel.signature!!
        }

        viewModel.screenlessQRWalletPayment(params)
            .subscribe(
                QrPaymentSuccessHandler(callback),
                QrPaymentErrorHandler(callback)
            )
    }

    /**
     * Converts a QR payment response to JSON and routes it to the success or failure callbacks.
     */
    class QrPaymentSuccessHandler(private val callback: PaymentCallback) :
        Consumer<PaymentResponse> {
        override fun accept(t: PaymentResponse) {
            try {
                val paymentResponse = Gson().toJson(t)
                // Only status code 200 counts as success. Any other code, or a missing one, takes
                // the failure path with the full JSON.
                if (t.statusCode != null && t.statusCode == 200) {
                    callback.onPaymentCompleted(t.statusCode.toString(), paymentResponse)
                    callback.onSuccess(t.statusCode.toString(), paymentResponse)
                } else {
                    callback.onPaymentCompleted("failure", paymentResponse)
                    callback.onFailure(paymentResponse.toString())
                }
            } catch (e: Exception) {
                // Any exception from Gson or from the callbacks above is reported here with the
                // prefix 112.
                callback.onPaymentCompleted("failure 112 " + e.message)
                callback.onFailure("112 " + e.message)
            }
        }
    }

    class QrPaymentErrorHandler(private val callback: PaymentCallback) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Network errors get code 113 with a fixed message. All other throwables get 112 with
            // the throwable's own message.
            if (t is NetworkException) {
                callback.onPaymentCompleted("failure 113 Check internet")
                callback.onFailure("113 Check internet")
            } else {
                callback.onPaymentCompleted("failure 112 " + t.message)
                callback.onFailure("112 " + t.message)
            }
        }
    }

    /**
     * Follows the same flow as the QR payment, except that the mobile number is appended to the
     * hashed string right after the amount and is also sent as debitMobileWalletNo.
     */
    fun hitR2PWalletPayment(mobileNumber: String, callback: PaymentCallback) {
        val viewModel = RepositoryModule.getMainRepository()
        val launchModel = ZaltevexSdk.zaltevexLaunchModel
        var profileId = ""
        if (launchModel?.launchCustomerModel?.customerProfileId != null) {
            profileId = launchModel.launchCustomerModel?.customerProfileId.toString()
        }
        val params = ZaltevexUtils.getBasePaymentModel("MWALLET")

        if (launchModel?.signature == null) {
            val signature = launchModel?.launchMerchantModel?.merchantCode +
                    launchModel?.launchMerchantModel?.merchantRefNum +
                    profileId + "MWALLET" +
                    params["amount"] + mobileNumber +
                    launchModel?.launchMerchantModel?.secretCode

            params["signature"] =
                Sha256Hasher.encryptToSHA256(signature)
        } else {
            params["signature"] = launchModel.signature!!
        }

        // This is set after the signature step, so the field is sent whichever signature branch
        // ran.
        params["debitMobileWalletNo"] = mobileNumber

        viewModel.screenlessR2PWalletPayment(params)
            .subscribe(
                R2pPaymentSuccessHandler(callback),
                R2pPaymentErrorHandler(callback)
            )
    }

    /**
     * Handles the request-to-pay response with the same 200-only success rule and 112 exception
     * reporting as the QR handler.
     */
    class R2pPaymentSuccessHandler(private val callback: PaymentCallback) :
        Consumer<PaymentResponse> {
        override fun accept(t: PaymentResponse) {
            try {
                val paymentResponse = Gson().toJson(t)
                if (t.statusCode != null && t.statusCode == 200) {
                    callback.onPaymentCompleted(t.statusCode.toString(), paymentResponse)
                    callback.onSuccess(t.statusCode.toString(), paymentResponse)
                } else {
                    callback.onPaymentCompleted("failure", paymentResponse)
                    callback.onFailure(paymentResponse.toString())
                }
            } catch (e: Exception) {
                callback.onPaymentCompleted("failure 112 " + e.message)
                callback.onFailure("112 " + e.message)
            }
        }
    }

    /**
     * Maps request-to-pay errors the same way as the QR error handler: 113 for network errors and
     * 112 for everything else.
     */
    class R2pPaymentErrorHandler(private val callback: PaymentCallback) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            if (t is NetworkException) {
                callback.onPaymentCompleted("failure 113 Check internet")
                callback.onFailure("113 Check internet")
            } else {
                callback.onPaymentCompleted("failure 112 " + t.message)
                callback.onFailure("112 " + t.message)
            }
        }
    }
}
