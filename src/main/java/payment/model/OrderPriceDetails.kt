/*
 * Carries an order's price breakdown as nullable Doubles that Gson fills from same-named JSON
 * keys.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class OrderPriceDetails(

    @SerializedName("subTotal") var subTotal: Double? = null,
    @SerializedName("totalAmount") var totalAmount: Double? = null,
    @SerializedName("zaltevexFees") var zaltevexFees: Double? = null,
    @SerializedName("taxes") var taxes: Double? = null

)
