package com.lorvonex.se7etak.service.repo

import base.BaseRepo

/**
 * The service requests' repository: its calls (labs and prices, a lab's branches, a TPA request's
 * details) are the extension functions of this package, through the shared NetworkManager.
 */
class TestsRepo : BaseRepo(4)
