package payment.model

import com.zaltevex.fawrypay.models.ValUBillData
import model.BaseResponse

/**
 * The gateway's answer to a charge or a reference-number request (payments/charge): its status
 * code and description, as BillResponse carries them, and the order the payment screens pass to
 * the receipt (amounts as the gateway writes them, the wallet's QR code, an instalment's terms).
 */
class ExternalPaymentSuccessData : BaseResponse() {
    var orderAmount: String? = null
    var zaltevexFees: Double? = null
    var paymentAmount: String? = null
    var referenceNumber: String? = null
    var shippingFees: Double? = null
    var orderStatus: String? = null
    var paymentMethod: String? = null
    var taxes: Double? = null
    var interestAmount: Double? = null
    var upFrontFees: Double? = null
    var expirationTime: String? = null
    var walletQr: String? = null
    var valUBillData: ValUBillData? = null
    var totalFinancedAmount: Double? = null
    var downPayment: Double? = null
    var loanNumber: String? = null
    var adminFees: Double? = null
    var interestRate: Double? = null
}
