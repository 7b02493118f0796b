package com.lorvonex.se7etak.psp.domain.repository

import preference.PspBaseActivity

suspend fun setFirstAccess(repo: PspBaseActivity) {
    val prefs = repo.getPspPref().prefs
    val first = prefs.getBoolean("psp_first_access")
    // One-way switch: writes false only while the flag is true; otherwise nothing is written.
    if(first){
        prefs.putBoolean("psp_first_access", first.not())
    }
}
