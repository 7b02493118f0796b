package com.lorvonex.se7etak.repo

import base.BaseRepo

/**
 * The network providers' list and map calls (getTorvaDex, getTorvaDexBranches).
 */
class TorvaDexRepo : BaseRepo(4)
