/*
 * InstallmentPlan2 is a mutable Gson-mapped record of one installment plan: loan and financed
 * amounts, tenure, installment value, down payment, fees, interest, first and last dates kept as
 * raw strings, and OTP counters. Gson fills it from JSON and code may change any field afterwards.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class InstallmentPlan2(@field:SerializedName("loanAmount")
                            var loanAmount: Double? = null,
                            @field:SerializedName("noOfMonths")
                            var noOfMonths: Int? = null,
                            @field:SerializedName("installmentValue")
                            var installmentValue: Double? = null,
                            @field:SerializedName("financedAmount")
                            var financedAmount: Double? = null,
                            @field:SerializedName("tenureNumber")
                            var tenureNumber: Int? = null,
                            @field:SerializedName("installmentAmount")
                            var installmentAmount: Double? = null,
                            @field:SerializedName("downpayment")
                            var downpayment: Double? = null,
                            @field:SerializedName("adminFees")
                            var adminFees: Double? = null,
                            @field:SerializedName("firstInstallmentDate")
                            var firstInstallmentDate: String? = null,
                            @field:SerializedName("lastInstallmentDate")
                            var lastInstallmentDate: String? = null,
                            @field:SerializedName("otpTimesCount")
                            var otpTimesCount: Int? = null,
                            @field:SerializedName("otpTrials")
                            var otpTrials: Int? = null,
                            @field:SerializedName("interestAmount")
                            var interestAmount: Double? = null) {

    // The generated text is labelled "SoholaData(" rather than the class name, so log lines for
    // this type carry that prefix.
    override fun toString(): String {
        return "SoholaData(loanAmount=$loanAmount, noOfMonths=$noOfMonths, installmentValue=$installmentValue, financedAmount=$financedAmount, tenureNumber=$tenureNumber, installmentAmount=$installmentAmount, downpayment=$downpayment, adminFees=$adminFees, firstInstallmentDate=$firstInstallmentDate, lastInstallmentDate=$lastInstallmentDate, otpTimesCount=$otpTimesCount, otpTrials=$otpTrials, interestAmount=$interestAmount)"
    }
}
