package com.lorvonex.se7etak.repo

import com.lorvonex.se7etak.model.response.TorvaDexResponse

/**
 * Params pass to getRequest unchanged; the reply is parsed as TorvaDexResponse.
 */
suspend fun TorvaDexRepo.getTorvaDex(params: HashMap<String, Any>) =
    networkManager.getRequest("api/TorvaDex/GetTorvaDex", params, TorvaDexResponse::class.java)
