/*
 * Sets psp_first_access to false for later isFirstAccess reads.
 */
package com.lorvonex.se7etak.psp.domain.repository

import preference.PspBaseActivity

suspend fun PspBaseActivity.setFirstAccess() {
    val prefs = getPspPref().store
    val first = prefs.getBoolean("psp_first_access", true)
    // Writes only while the flag is still true, so first.not() is always false here.
    if(first){
        prefs.putBoolean("psp_first_access", first.not())
    }
}
