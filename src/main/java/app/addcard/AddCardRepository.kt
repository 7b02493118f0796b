package app.addcard

/**
 * One of the payment SDK's singletons that RepositoryModule holds (the repository of the add-card screen); nothing in
 * the code calls a member of it.
 */
class AddCardRepository
