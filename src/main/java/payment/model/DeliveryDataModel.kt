package payment.model

/** The delivery type a payment carries to the card screen (as JSON); the screens only pass it on. */
class DeliveryDataModel
