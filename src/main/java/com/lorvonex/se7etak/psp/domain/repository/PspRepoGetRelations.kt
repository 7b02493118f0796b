/*
 * Returns the result of relationDao's getAll(); unlike the API calls, it makes no networkManager
 * request.
 */
package com.lorvonex.se7etak.psp.domain.repository

import preference.PspBaseActivity

suspend fun PspBaseActivity.getRelations() =
    relationDao.getAll()
