/*
 * AvlInfo is an immutable value holder for bill-type codes, allowed international BANs, a BAN
 * validation size, on-us and off-us fees and a min/max value range. Every field is nullable and
 * defaults to null.
 */
package payment.model

import java.util.ArrayList

/**
 * It has no Gson name annotations, so any JSON mapping relies on the Kotlin property names as
 * written. internationalBANs is a mutable ArrayList even though the reference is a val.
 */
data class AvlInfo(val billTypeCodeWithFees: Int? = null,
                   val billTypeCodeWithoutFees: Int? = null,
                   val internationalBANs: ArrayList<String>? = null,
                   val BANValidationSize: Int? = null,
                   val onUsAvlFees: Double? = null,
                   val offUsAvlFees: Double? = null,
                   val minValue:Double? = null,
                   val maxValue: Double? = null) {

    /**
     * This replaces the generated toString, and the text starts with "AVLInfo(" rather than the
     * class name's casing.
     */
    override fun toString(): String {
        return "AVLInfo(billTypeCodeWithFees=$billTypeCodeWithFees," +
                " billTypeCodeWithoutFees=$billTypeCodeWithoutFees," +
                " internationalBANs=$internationalBANs, BANValidationSize=$BANValidationSize," +
                " onUsAvlFees=$onUsAvlFees, offUsAvlFees=$offUsAvlFees," +
                " minValue=$minValue, maxValue=$maxValue)"
    }
}
