package app.query

/**
 * One of the payment SDK's singletons that RepositoryModule holds (the gateway's query service); nothing in
 * the code calls a member of it.
 */
class QueryService
