package payment.model

import com.google.gson.annotations.SerializedName

/**
 * The gateway's answer to saving a card (cards/cardToken): its status, the saved card, and the
 * 3-D Secure page to open first when the card still needs it (nextAction.redirectUrl).
 */
class AddCardDetail : BillResponse() {
    @SerializedName("card")
    var card: CardDetail? = null

    @SerializedName("nextAction")
    var nextAction: NextActionResponse? = null
}
