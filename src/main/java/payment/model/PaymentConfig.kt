package payment.model

/** the payment configuration of a launch (no member is read). */
class PaymentConfig
