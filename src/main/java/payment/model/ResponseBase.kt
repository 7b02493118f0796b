package payment.model

/** the base of the gateway's replies that carry nothing else the code reads. */
open class ResponseBase
