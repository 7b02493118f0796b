package model

import payment.model.BillResponse

/** The base of the gateway's answers that the payment screens fill in: its status code and description. */
open class BaseResponse : BillResponse()
