package payment.model

/** the customer's properties on a payment transaction (no member is read). */
class CustomerProperties
