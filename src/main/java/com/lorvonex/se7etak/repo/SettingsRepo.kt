package com.lorvonex.se7etak.repo

import base.BaseRepo

/**
 * The account settings calls (language, password, account deletion), as extension functions.
 */
class SettingsRepo : BaseRepo(4)
