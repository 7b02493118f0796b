package com.lorvonex.se7etak.repo

import base.BaseRepo

/**
 * The account profile calls (update the profile, upload its photo), as extension functions.
 */
class ProfileRepo : BaseRepo(4)
