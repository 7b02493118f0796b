package payment.model

/**
 * The gateway's answer to a charge or a reference-number request (payments/charge): its status
 * code and description, as BillResponse carries them.
 */
class ExternalPaymentSuccessData : BillResponse()
