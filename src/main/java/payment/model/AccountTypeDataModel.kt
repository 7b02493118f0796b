package payment.model

/** One account type of the merchant data: its code, which the fees are looked up by. */
data class AccountTypeDataModel(val acctTypeCode: String? = null)
