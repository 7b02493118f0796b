/*
 * Returns the psp_first_access flag with true as the default; setFirstAccess flips it to false.
 */
package com.lorvonex.se7etak.psp.domain.repository

import preference.PspBaseActivity

suspend fun PspBaseActivity.isFirstAccess(): Boolean? {
    val prefs = getPspPref().store
    // Reads the flag
    return prefs.getBoolean("psp_first_access", true)
}
