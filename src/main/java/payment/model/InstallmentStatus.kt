package payment.model

/** the state of an installment plan (its values come from the gateway; the code names none). */
enum class InstallmentStatus
