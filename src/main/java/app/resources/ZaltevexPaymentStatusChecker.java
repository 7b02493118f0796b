/*
 * Requests the payment status for one order reference from the main repository and routes the
 * result to the given callback.
 */
package app.resources;

import com.zaltevex.fawrypay.utils.ZaltevexUtils;

import app.di.RepositoryModule;

import payment.PaymentCallback;

public final class ZaltevexPaymentStatusChecker {

    public void checkPaymentStatus(String orderRefNumber, final PaymentCallback paymentCallback) {

        // Each emitted response goes to PaymentStatusResponseHandler and a stream error to
        // PaymentErrorHandler, both reporting to the same callback.
        RepositoryModule.getMainRepository()
                .checkPaymentStatus(ZaltevexUtils.INSTANCE.getBaseRequestForPaymentVerification(orderRefNumber))
                .subscribe(new PaymentStatusResponseHandler<>(paymentCallback), new PaymentErrorHandler<>(paymentCallback));

    }
}
