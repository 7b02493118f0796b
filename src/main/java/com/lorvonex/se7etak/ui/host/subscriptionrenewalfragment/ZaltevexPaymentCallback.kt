/*
 * Receives the outcome of a payment operation for the renewal fragment. Success opens the
 * fragment's success sheet, and failure shows an error through the fragment.
 */
package com.lorvonex.se7etak.ui.host.subscriptionrenewalfragment

import androidx.navigation.fragment.findNavController

import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.payment.PaymentOperationListener

class ZaltevexPaymentCallback(val fragment: SubscriptionRenewalFragment) :
    PaymentOperationListener {
    override fun onPaymentOperationSuccess(message: String?) {
        fragment.showSubscriptionSuccess(
            title = fragment.getString(R.string.you_ve_enrolled_to_limitless_care_assurance),
            message = fragment.getString(R.string.thank_you_you_can_enjoy_the_service_once_the_transaction_is_verified),
            ctaText = fragment.getString(R.string.home),
            onCTAClicked = {
                fragment.findNavController().popBackStack()
                fragment.subscriptionSuccessBottomSheet.dismiss()
            }
        )
    }

    /**
     * A null message falls back to the localized payment_failed text.
     */
    override fun onPaymentOperationFailed(message: String?) = fragment.showError(
        message ?: LocalizationManager.instance.getString(R.string.payment_failed)
    )
}
