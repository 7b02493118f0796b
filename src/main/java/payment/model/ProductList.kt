/*
 * ProductList holds the Gson-mapped pricing of one product order (price, down payment, cashback,
 * financed amount, order id) together with its list of tenure options.
 */
package payment.model

import com.zaltevex.fawrypay.models.TenureList
import com.google.gson.annotations.SerializedName

/**
 * Missing JSON keys leave fields null, so an absent tenureList is null rather than an empty list.
 */
data class ProductList(
        @field:SerializedName("cashbackAmount")
        var cashbackAmount: Double? = null,
        @field:SerializedName("downPayment")
        var downPayment: Double? = null,
        @field:SerializedName("toUAmount")
        var toUAmount: Double? = null,
        @field:SerializedName("productPrice")
        var productPrice: Double? = null,
        @field:SerializedName("orderId")
        var orderId: String? = null,
        @field:SerializedName("financedAmount")
        var financedAmount: Double? = null,
        @field:SerializedName("tenureList")
        var tenureList: ArrayList<TenureList>? = null
) {
        /**
         * The tenureList part of the text comes from ArrayList.toString, which calls toString on
         * each TenureList element.
         */
        override fun toString(): String {
                return "ProductList(cashbackAmount=$cashbackAmount, downPayment=$downPayment, toUAmount=$toUAmount, productPrice=$productPrice, orderId=$orderId, financedAmount=$financedAmount, tenureList=$tenureList)"
        }
}
