package payment.model

/** the merchant's account types, as the gateway sends them with its data (no member is read). */
class AccTypesInfo
