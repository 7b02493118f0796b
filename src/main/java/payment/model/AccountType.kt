package payment.model

/** the kind of account an installment plan is for (its values come from the gateway; the code names none). */
enum class AccountType
