package app.sync.workers

import base.BaseRepo

/** The patient's doctor subscriptions (getSubscriptions, getSingleSubscription in com.lorvonex.se7etak.booking.repo). */
class SubscriptionsRepo : BaseRepo(4)
