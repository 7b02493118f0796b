package com.lorvonex.se7etak.psp.domain.repository

import preference.PspBaseActivity

/**
 * The programs repository the PSP view models take. Its calls are the extension functions of this
 * package; the graph builds it as a PspBaseActivity (network manager, prefs, relation DAO).
 */
typealias PSPRepo = PspBaseActivity
