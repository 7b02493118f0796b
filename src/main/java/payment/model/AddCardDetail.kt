package payment.model

/** The gateway's answer to saving a card (cards/cardToken): its status. */
class AddCardDetail : BillResponse()
