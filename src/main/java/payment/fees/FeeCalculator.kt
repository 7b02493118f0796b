/*
 * Computes the fee for a payment method from the cart total given by
 * ZaltevexUtils.getTotalOfChargeItems, as a fixed part plus a percentage part clamped between a
 * minimum and a maximum. A method without extra-fee tiers uses its own values. With tiers,
 * calculateFees first looks for a tier that matches the card's account type and the total. It then
 * falls back to calculateFixedFeesForCAF, which tries a CAF tier with no account type and finally
 * the method's own values. A tier matches when the total is above its minimum and at most its
 * maximum.
 */
package payment.fees

import com.zaltevex.fawrypay.utils.ZaltevexUtils
import payment.model.AccountTypeDataModel
import payment.model.PaymentMethod

object FeeCalculator {

    /**
     * Example: with a total of 500 and a tier for the card's account type with range 0 to 1000,
     * fixed 3, 2 percent, min 0 and max 20, the result is 3 + 10 = 13.
     */
    fun calculateFees(
        method: PaymentMethod?,
        accountTypeDataModel: ArrayList<AccountTypeDataModel>? = null,
        cardNumberSourceUrl: String? = null,
    ): Double {
        val totalOfChargeItems = ZaltevexUtils.getTotalOfChargeItems()
        var amountValue =  0.0

        if (method == null) {
            // No payment method, no fees
        } else {
            if (method.paymentMethodExtraFees.isNullOrEmpty()) {

                val percentage = method.percentageFees ?: 0.0

                val percentageMinValue = method.minPercentageFees ?: 0.0

                val percentageMaxValue = method.maxPercentageFees ?: 0.0

                val fixed = method.fixedFees ?: 0.0

                amountValue = fixed + getPercentageExtraFees(
                    percentage,
                    percentageMinValue,
                    percentageMaxValue,
                    totalOfChargeItems
                )

            } else {
                // Without a card source or an account-type list, no account can be matched, so
                // only CAF and method-level fees apply.
                if (cardNumberSourceUrl == null || accountTypeDataModel == null){
                    return calculateFixedFeesForCAF(method)
                }

                if (getAccountDataTypeModelWithPans(accountTypeDataModel,cardNumberSourceUrl) == null){
                    return calculateFixedFeesForCAF(method)
                }

                // This tier loop does not look at feesTypeLookup. The first tier with the card's
                // account type and a range that holds the total wins.
                val lastPan =  getAccountDataTypeModelWithPans(accountTypeDataModel,cardNumberSourceUrl)
                method.paymentMethodExtraFees.forEach { item ->
                    val maxTierAmount = item.maxTierAmount
                    val minTierAmount = item.minTierAmount
                    if (item.accountTypeCode != null && item.accountTypeCode == lastPan?.acctTypeCode &&
                        maxTierAmount != null && totalOfChargeItems <= maxTierAmount &&
                        minTierAmount != null && totalOfChargeItems > minTierAmount
                    ) {
                        val percentage = item.percentageFees ?: 0.0

                        val percentageMinValue = item.minPercentageFees ?: 0.0

                        val percentageMaxValue = item.maxPercentageFees ?: 0.0

                        val fixed = item.fixedFees ?: 0.0

                        amountValue = fixed + getPercentageExtraFees(
                            percentage,
                            percentageMinValue,
                            percentageMaxValue,
                            totalOfChargeItems)

                        return amountValue
                    }
                }
                // Reached when no account-type tier fits the total.
                return calculateFixedFeesForCAF(method)

            }
        }
        return amountValue

    }

    fun calculateFixedFeesForCAF(paymentMethod: PaymentMethod):Double{
        val totalOfChargeItems = ZaltevexUtils.getTotalOfChargeItems()
        // A null tier list gives 0.0 here, not the method's own fees.
        val paymentMethodExtraFees = paymentMethod.paymentMethodExtraFees ?: return  0.0

        paymentMethodExtraFees.forEach { item ->
            val maxTierAmount = item.maxTierAmount
            val minTierAmount = item.minTierAmount
            // Example: a total of 1000 matches a CAF tier with range 500 to 1000 but not one with
            // range 1000 to 2000, since the lower bound is exclusive.
            if (item.feesTypeLookup == "CAF" && item.accountTypeCode == null &&
                maxTierAmount != null && totalOfChargeItems <= maxTierAmount &&
                minTierAmount != null && totalOfChargeItems > minTierAmount
            ) {
                val percentage = item.percentageFees ?: 0.0

                val percentageMinValue = item.minPercentageFees ?: 0.0

                val percentageMaxValue = item.maxPercentageFees ?: 0.0

                val fixed = item.fixedFees ?: 0.0

                return fixed + getPercentageExtraFees(
                    percentage,
                    percentageMinValue,
                    percentageMaxValue,
                    totalOfChargeItems
                )

            }
        }

        val percentage = paymentMethod.percentageFees ?: 0.0

        val percentageMinValue = paymentMethod.minPercentageFees ?: 0.0

        val percentageMaxValue = paymentMethod.maxPercentageFees ?: 0.0

        val fixed = paymentMethod.fixedFees ?: 0.0

        return fixed + getPercentageExtraFees(
            percentage,
            percentageMinValue,
            percentageMaxValue,
            totalOfChargeItems
        )
    }


    // Returns the last account type whose PANs contain the card number
    fun getAccountDataTypeModelWithPans(
        accountTypeDataModels: ArrayList<AccountTypeDataModel>,
        cardNumber: String
    ): AccountTypeDataModel? {
        // PANs are compared by exact string equality with the card number argument. Types with
        // null paNs are skipped, and null is returned when nothing matches.
        var result: AccountTypeDataModel? = null
        accountTypeDataModels.forEach { accountType ->
            if (accountType.paNs != null) {
                if (accountType.paNs.filter { ending -> ending == cardNumber }.isEmpty()) {
                    return@forEach
                }
                result = accountType
            }
        }
        return result

    }

    fun getPercentageExtraFees(
        percentage: Double,
        percentageMinValue: Double,
        percentageMaxValue: Double,
        amount: Double
    ): Double {
        // The percentage is clamped. For example, 2 percent of 400 is 8: it is kept with min 5 and
        // max 20, and raised to 10 with min 10 and max 20. A maximum left at 0.0 by the callers'
        // null defaults turns any positive fee into 0.0.
        val feesPercentage = (percentage * amount).div(100)
        return when {
            (feesPercentage >= percentageMinValue && feesPercentage <= percentageMaxValue) -> {
                feesPercentage
            }
            (feesPercentage >= percentageMaxValue) -> {
                percentageMaxValue
            }
            (feesPercentage <= percentageMinValue) -> {
                percentageMinValue
            }
            else -> feesPercentage
        }
    }

    /**
     * Returns a percentage rate, not an amount. The first CAF tier whose range holds the total
     * gives its rate whatever its account type, otherwise the method's own rate is used, and a
     * null method gives 0.0.
     */
    fun getPercentageFees(method: PaymentMethod?): Double {

        val amount = ZaltevexUtils.getTotalOfChargeItems()

        if (method == null) {
            return 0.0
        } else {
            if (method.paymentMethodExtraFees.isNullOrEmpty()) {

                return method.percentageFees ?: 0.0
            } else {
                method.paymentMethodExtraFees.forEach { item ->
                    val maxTierAmount = item.maxTierAmount
                    val minTierAmount = item.minTierAmount
                    if (item.feesTypeLookup == "CAF" &&
                        maxTierAmount != null && amount <= maxTierAmount &&
                        minTierAmount != null && amount > minTierAmount
                    ) {
                        return item.percentageFees ?: 0.0
                    }
                }
                return method.percentageFees ?: 0.0
            }
        }
    }
}
