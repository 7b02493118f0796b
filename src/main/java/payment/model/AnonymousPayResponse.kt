package payment.model

/** The gateway's answer to an anonymous biller request (service/): its status. */
class AnonymousPayResponse : BillResponse()
