package com.lorvonex.core.repo

import base.BaseRepo
import dao.CityDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.session.ConfigStore
import app.session.UserSession

class PrefRepo(userPref: UserSession,
               versionPref: ConfigStore, private val citiesDao: CityDao) : BaseRepo(4) {
    private var userPref: UserSession = userPref
    private var versionPref: ConfigStore = versionPref

    /**
     * Suspends until the session is cleared on the IO dispatcher.
     */
    suspend fun logout() {
        withContext(Dispatchers.IO) { userPref.clearSession() }
    }

    /**
     * A user counts as logged in once their phone is verified.
     */
    suspend fun isLoggedIn() = withContext(Dispatchers.IO) { userPref.isPhoneVerified() }

}
