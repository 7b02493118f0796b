package observers

import androidx.lifecycle.Observer
import app.checkout.Resource
import app.checkout.ToastHelper
import com.zaltevex.fawrypay.ui.activities.receipt_activity.ReceiptActivity
import com.zaltevex.fawrypay.utils.Status
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import payment.model.PaymentResponse

/**
 * The receipt's wallet payment check (verify): while it runs the receipt is verifying; its answer
 * shows the order's status, paid or unpaid; a paid order makes the receipt a success.
 */
class PaymentStatusObserver(private val activity: ReceiptActivity) : Observer<Resource<PaymentResponse>> {
    override fun onChanged(value: Resource<PaymentResponse>) {
        when (value.status) {
            Status.LOADING -> {
                activity.isVerifying = true
                ZaltevexUtils.showAppLoader(activity)
            }
            Status.SUCCESS -> {
                activity.isVerifying = false
                ZaltevexUtils.dismissLoader()
                val paid = value.data?.orderStatus == "PAID"
                if (paid) {
                    activity.isSuccess = true
                    activity.data.orderStatus = value.data?.orderStatus
                }
                activity.showPaymentStatus(paid)
            }
            Status.ERROR -> {
                activity.isVerifying = false
                ZaltevexUtils.dismissLoader()
                ToastHelper.showToast(activity, value.message.toString())
            }
        }
    }
}
