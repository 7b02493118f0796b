package app.repository

/**
 * One of the payment SDK's singletons that RepositoryModule holds (the payment repository); nothing in
 * the code calls a member of it.
 */
class PaymentRepository
