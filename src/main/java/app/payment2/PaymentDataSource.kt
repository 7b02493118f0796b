package app.payment2

/**
 * One of the payment SDK's singletons that RepositoryModule holds (the payment data source); nothing in
 * the code calls a member of it.
 */
class PaymentDataSource
