package com.lorvonex.se7etak.repo

import base.BaseRepo

/**
 * The notification center's list call (getNotifications).
 */
class NotificationsRepo : BaseRepo(4)
