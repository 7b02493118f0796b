/*
 * Sends an approval or reimbursement request as a multipart upload and turns the HTTP outcome into
 * a Resource. submitApprovalRequest builds file parts from the payload, refreshes the repository's
 * network headers, calls the TPA EHR API and branches on the status code. Only a 200 reaches
 * parseResponse, which re-reads the body's data as the requested type. Exceptions become
 * ErrorResult values, except coroutine cancellation, which is rethrown so the calling scope still
 * cancels.
 */
package com.lorvonex.se7etak.requests.approval_or_reimbursement.data.remote

import app.common.LocalizationManager
import app.network2.ApiClient
import app.result.Resource
import app.tpa.data.TpaEhrApi
import app.tpa.data.TpaEhrRepository
import approval.ApprovalOrReimbursementPayload
import errors.ApiError
import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

suspend fun submitApprovalRequest(payload: ApprovalOrReimbursementPayload,tpaEhrRepository: TpaEhrRepository
): Resource<SuccessResponse> {
    // A missing card or receipt image leaves its part null instead of sending an empty file.
    val se7etakCardFile = payload.medicalCardImage?.let { file ->
        MultipartBody.Part.createFormData("se7etakCard", file.name, file.asRequestBody(MultipartBody.FORM))
    }
    val receiptFile = payload.receiptImage?.let { file ->
        MultipartBody.Part.createFormData("receipt", file.name, file.asRequestBody(MultipartBody.FORM))
    }
    // Null entries are dropped, so [file, null, file] yields two parts, both under the field name
    // "rxImages".
    val rxImageParts = payload.rxImages.mapNotNull { file ->
        file?.let {
            MultipartBody.Part.createFormData("rxImages", it.name, it.asRequestBody(MultipartBody.FORM))
        }
    }
    // Headers are refreshed before they are read below; this call sits outside the try, so its
    // failures reach the caller.
    tpaEhrRepository.networkManager.updateHeaders()
    return try {
        val apiService = ApiClient.retrofit.create(TpaEhrApi::class.java)
        val headers=tpaEhrRepository.networkManager.headers
        var response =  apiService.addTpaEhrRequest(
            headers, hashMapOf(
                "requestTypeId" to payload.requestTypeId.toString().toRequestBody(),
                "requestTitle" to payload.requestSubject.toString().toRequestBody()
            ).apply {
                // Notes are added only when present, so an absent note omits the field instead of
                // sending an empty value.
                payload.requestNotes?.let { notes ->
                    put("additionalNotes", notes.toRequestBody())
                }
            }, rxImageParts, se7etakCardFile, receiptFile)
        when (response.code()) {
            200 -> {
                // A 200 is successful, so parseResponse takes its non-throwing branch here.
                val successResponse = parseResponse<SuccessResponse>(response)
                Resource.SuccessResult(successResponse.data)
            }
             429-> {
                Resource.ErrorResult(ApiError.TooManyRequests)
            }
            500-> {
                Resource.ErrorResult(ApiError.ServerError)
            }

            400 -> {
                // The error body is read once; an empty or malformed body gives null instead of
                // throwing.
                val errorResponse = runCatching { Gson().fromJson(response.errorBody()?.string(), BaseResponse::class.java) }.getOrNull()
                // The message comes from the top-level message, then the first errorList entry,
                // then the localized generic string.
                val message = errorResponse?.message ?: errorResponse?.errorList?.getOrNull(0)?.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                Resource.ErrorResult(ApiError.Error(message, 400))
            }
            401 -> {
                Resource.ErrorResult(ApiError.Unauthorized)
            }

            else -> {
                // Other codes, such as 403 or 404, get the generic message with no code.
                Resource.ErrorResult(ApiError.Error(LocalizationManager.instance.getString(R.string.something_went_wrong), null))
            }
        }
    } catch (e: Throwable) {
        // Any other failure ends in the last branch with its own message or the generic string.
        when (e) {
            is CancellationException -> throw e
            is HttpException -> Resource.ErrorResult(ApiError.Error(LocalizationManager.instance.getString(R.string.network_error), null))
            is UnknownHostException -> Resource.ErrorResult(ApiError.Error(LocalizationManager.instance.getString(R.string.no_internet), null))
            else -> Resource.ErrorResult(ApiError.Error(e.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong), null))
        }
    }
}

// Unsuccessful responses are thrown as an ErrorResponse built from the error body.
private inline fun <reified TargetClass : Any> parseResponse(response: Response<*>): BaseResponse<TargetClass> {
    if (!response.isSuccessful()) {
        var errorResponse = ErrorResponse()
        response.errorBody()?.let {
            try {
                // Parsing to JSONObject first means non-JSON text throws JSONException, which
                // leaves the default ErrorResponse.
                val jsonObject = JSONObject(it.string())
                try {
                    val value = Gson().fromJson(jsonObject.toString(), ErrorResponse::class.java)
                    if (value != null) {
                        errorResponse= value
                    }
                } catch (e: IllegalStateException) { }
            } catch (e: JSONException) {  }
        }
        // The HTTP status and reason always overwrite whatever the body supplied.
        errorResponse.code = response.code()
        errorResponse.detail = response.message()
        throw errorResponse
    } else {
        val gson = GsonBuilder().apply { setLenient() }.create()
        val result = BaseResponse<TargetClass>()
        // Retrofit has already decoded data without knowing TargetClass, so it is written back to
        // JSON and parsed again with lenient Gson.
        val baseResponse = (response.body() as BaseResponse<*>?)

        var targetObject: TargetClass? = null
        // A null body or null data serializes to "null", which parses back to a null targetObject.
        val dataJson = Gson().toJson(baseResponse?.data)

        targetObject = gson.fromJson(dataJson, TargetClass::class.java)

        // Only data is copied into the result; other fields of the server response keep their
        // defaults.
        result.data = targetObject

        return result
    }
}
