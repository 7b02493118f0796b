package com.lorvonex.se7etak.psp.domain.repository

import preference.PspBaseActivity

/**
 * Shares the "psp_first_access" key with setFirstAccess, which only ever sets it to false.
 */
suspend fun isFirstAccess(repo: PspBaseActivity): Boolean? {
    val prefs = repo.getPspPref().prefs
    // Reads the flag
    return prefs.getBoolean("psp_first_access")
}
