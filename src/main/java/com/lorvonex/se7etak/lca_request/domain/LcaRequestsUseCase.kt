package com.lorvonex.se7etak.lca_request.domain

import app.base.core.LcaRequestsRepo
import app.result.Resource
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import errors.ApiError
import java.net.HttpURLConnection

/**
 * The requests tab's calls as results: the data of a reply, or the backend's refusal (401 as
 * Unauthorized, any other code with its message) and a failed connection as an ErrorResult.
 */
class LcaRequestsUseCase(private val repo: LcaRequestsRepo) {
    suspend fun loadData() = result { repo.getLcaPatientRequestsHistory() }

    suspend fun startCall(params: HashMap<String, Int>) = result { repo.startCall(params) }

    private suspend fun <T> result(call: suspend () -> BaseResponse<T>): Resource<T?> = try {
        Resource.SuccessResult(call().data)
    } catch (e: ErrorResponse) {
        Resource.ErrorResult(if (e.code == HttpURLConnection.HTTP_UNAUTHORIZED) ApiError.Unauthorized else ApiError.Error(e.message, e.code))
    } catch (e: java.io.IOException) {
        Resource.ErrorResult(ApiError.Error(e.message))
    }
}
