/*
 * Runs session preference work on the IO dispatcher: logout clears the stored session, and
 * isLoggedIn reports whether the phone is verified.
 */
package com.lorvonex.core.repo

import base.BaseRepo
import app.database.dao.CityDao2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.session.ConfigStore
import app.session.UserSession

class PrefRepo(userPref: UserSession,
               versionPref: ConfigStore, val citiesDao: CityDao2) : BaseRepo(4) {
    var userPref: UserSession = userPref
    var versionPref: ConfigStore = versionPref

    suspend fun logout() {
        withContext(Dispatchers.IO) { userPref.clearSession() }
    }

    suspend fun isLoggedIn() = withContext(Dispatchers.IO) { userPref.isPhoneVerified() }

}
