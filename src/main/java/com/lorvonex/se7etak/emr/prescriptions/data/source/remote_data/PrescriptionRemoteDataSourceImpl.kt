/*
 * Wraps the prescription calls of PrescriptionService as suspend extension functions on
 * PrescriptionDataSourceImpl, and each returns a Resource. All six follow the same path. They
 * switch to the IO dispatcher, refresh the headers on networkManager, build a service from
 * ApiClient's Retrofit and send the request. They then branch on the exact HTTP status: 200 goes
 * through parseResponse to a SuccessResult, 400 goes through parseErrorBody to a message-bearing
 * error, and 401, 429 and 500 map to fixed ApiError values. Exceptions raised inside the try block
 * are caught and turned into localized ErrorResult values. The three functions that take a
 * PrescriptionRequest first flatten it into a Map<String, String> through Gson.
 */
package com.lorvonex.se7etak.emr.prescriptions.data.source.remote_data

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.prescriptions.domain.model.BooleanResponse
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PersonalPrescriptionDetails
import com.lorvonex.se7etak.emr.prescriptions.domain.model.Prescription
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionDetailsResponse
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionFile
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionPaginationResponse
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionRequest
import app.common.LocalizationManager
import errors.ApiError
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ApiClient
import org.json.JSONException
import org.json.JSONObject
import prescriptions.api.PrescriptionDataSourceImpl
import prescriptions.api.PrescriptionService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.result.Resource
import retrofit2.HttpException
import retrofit2.Response
import com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection

// Converts the body into a BaseResponse of T, or throws an ErrorResponse built from the error body.
private inline fun <reified T : Any> Response<out BaseResponse<*>>.parseResponse(): BaseResponse<T?> {
    try {
        // The lenient Gson built here is used only to decode the success data at the end; the
        // error path below parses with a plain Gson instead.
        val builder = GsonBuilder()
        builder.setLenient()
        val gson = builder.create()
        // Retrofit's isSuccessful is true for any status from 200 to 299, so only other statuses
        // take the error path.
        if (!isSuccessful) {
            // The default instance is kept when there is no error body, when the body is not a
            // JSON object, or when Gson rejects it.
            var errorResponse = ErrorResponse()
            if (errorBody() != null) {
                try {
                    // string() reads and consumes the body stream, so the body can be read only
                    // once. Parsing it into a JSONObject first means text that is not a JSON
                    // object fails here with JSONException before Gson sees it.
                    val json = JSONObject(errorBody()!!.string())
                    try {
                        // The JSONObject is printed back to text so that Gson maps it onto
                        // ErrorResponse by field name.
                        val parsedError = Gson().fromJson(json.toString(), ErrorResponse::class.java)
                        // Gson can return null for a JSON null; the check keeps the default object
                        // in that case.
                        if (parsedError != null) {
                            errorResponse = parsedError
                        }
                    } catch (e: IllegalStateException) {
                        // keep the default error response
                    }
                } catch (e: JSONException) {
                    // keep the default error response
                }
            }
            // Code and detail are overwritten after parsing, whatever the body held. For example,
            // a 404 whose reason phrase is "Not Found" ends with code 404 and detail "Not Found",
            // even if the body carried its own detail.
            errorResponse.code = code()
            errorResponse.detail = message()
            // ErrorResponse is thrown, so it must be a Throwable. In the callers below it lands in
            // the generic catch branch, where its message becomes the error text.
            throw errorResponse
        }
        // A fresh BaseResponse is built, and only data is copied into it, so any message or error
        // list in the original body is not carried over.
        val baseResponse = BaseResponse<T?>()
        // The data is typed only as a star projection, so it is written back to JSON and re-read
        // as T by field name. If body() or its data is null, Gson writes the text "null" and reads
        // it back as null, which gives a SuccessResult holding null.
        baseResponse.data = gson.fromJson(Gson().toJson(body()?.data), T::class.java)
        return baseResponse
    } catch (e: Exception) {
        // Exceptions, including the ErrorResponse thrown above, pass on unchanged, so the caller's
        // catch decides how each one is reported.
        throw e
    }
}

// Reads the error body as a BaseResponse, or returns an empty one when it cannot be read.
private fun Response<*>.parseErrorBody(): BaseResponse<*> {
    return try {
        // Gson returns null for a null string, so a missing error body yields an empty
        // BaseResponse rather than a null. The raw BaseResponse class is used, so data stays
        // untyped; only message and errorList are read later.
        Gson().fromJson(errorBody()?.string(), BaseResponse::class.java) ?: BaseResponse<Any?>()
    } catch (e: Exception) {
        // Malformed JSON or a read failure also gives an empty response, which sends the 400
        // branch to its localized fallback text.
        BaseResponse<Any?>()
    }
}

/**
 * Creates a prescription and returns the Prescription decoded from the 200 response, or an
 * ErrorResult describing why it failed.
 */
suspend fun PrescriptionDataSourceImpl.addPrescription(source: PrescriptionRequest): Resource<Prescription?> =
    withContext(Dispatchers.IO) {
        // Runs before the try, so the headers are fresh when the request reads
        // networkManager.headers. Any exception thrown here is not caught below and reaches the
        // caller.
        networkManager.updateHeaders()
        try {
            // A new service proxy is created from ApiClient's Retrofit instance on every call.
            val service = ApiClient.getRetrofit().create(PrescriptionService::class.java)
            val gson = Gson()
            // Gson omits null fields by default, so unset request fields are absent from the
            // resulting map rather than sent as empty values.
            val jsonString = gson.toJson(source)
            // The request travels as a flat string map. Numbers and booleans are read back as
            // strings, but a field holding a nested object or array makes fromJson throw, and that
            // exception is reported through the catch below.
            val response = service.addPersonalPrescription(
                networkManager.headers,
                gson.fromJson<Map<String, String>>(jsonString, object :
                    TypeToken<Map<String, String>>() {}.type)
            )
            // Codes are matched exactly. A 201 or 204 is also successful HTTP but falls to the
            // else branch and is reported as an error.
            when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    // parseResponse can throw while decoding; such an exception is caught below
                    // and its message becomes the error text.
                    val defaultResponse = response.parseResponse<Prescription>()
                    with(defaultResponse) {
                        Resource.SuccessResult(data)
                    }
                }

                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    // The body is parsed as a BaseResponse so that a server-supplied message can
                    // be shown to the user.
                    val defaultResponse = response.parseErrorBody()

                    defaultResponse.run {
                        // The message is chosen in this order: the top-level message, then the
                        // message of the first errorList entry, then the localized fallback. For
                        // example, a null message with errorList [{message: "Date required"}]
                        // yields Error("Date required", 400).
                        val messageError =
                            message ?: errorList.getOrNull(0)?.message
                            ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                        // This is the only branch that keeps the HTTP code in the error; the else
                        // branch and the catch branches pass null.
                        Resource.ErrorResult(
                            ApiError.Error(
                                message = messageError,
                                code = HttpURLConnection.HTTP_BAD_REQUEST
                            )
                        )
                    }
                }
                // A 401 becomes the dedicated Unauthorized value, so callers can tell an
                // authentication failure apart from other errors.
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    Resource.ErrorResult(ApiError.Unauthorized)
                }
                // HttpURLConnection has no constant for 429, so the number is written directly.
                429 -> {
                    Resource.ErrorResult(ApiError.TooManyRequests)
                }
                // Only 500 maps to ServerError2; other 5xx codes such as 502 or 503 reach the
                // generic else branch.
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    Resource.ErrorResult(ApiError.ServerError2)
                }
                else -> {
                    // Every unmatched status gets the same localized text with a null code, so the
                    // caller cannot see which status occurred.
                    Resource.ErrorResult(
                        ApiError.Error(
                            LocalizationManager.instance.getString(R.string.something_went_wrong),
                            null
                        )
                    )
                }
            }
        } catch (ex: Throwable) {
            // HttpException and UnknownHostException get their own localized texts. Any other
            // throwable, including an ErrorResponse from parseResponse, is reported with its own
            // message, or with the fallback text when that message is null.
            when (ex) {
                is HttpException -> Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.network_error),
                        null
                    )
                )

                is UnknownHostException -> Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.no_internet),
                        null
                    )
                )

                else -> Resource.ErrorResult(
                    ApiError.Error(
                        ex.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                        null
                    )
                )
            }
        }
    }

/**
 * Deletes the prescription with the given id and returns the decoded BooleanResponse on 200.
 */
suspend fun PrescriptionDataSourceImpl.deletePrescription(
    prescriptionId: String
): Resource<BooleanResponse?> =
    withContext(Dispatchers.IO) {
        // As in addPrescription, the header refresh sits outside the try, so its failures are not
        // turned into an ErrorResult.
        networkManager.updateHeaders()
        try {
            val service = ApiClient.getRetrofit().create(PrescriptionService::class.java)
            // The id goes to the service unchanged; it is not checked for empty or blank values
            // here.
            val response = service.deletePersonalPrescription(
                networkManager.headers,
                prescriptionId
            )
            // The status mapping matches addPrescription: only 200 succeeds, 400 reads a message
            // from the body, and 401, 429 and 500 map to fixed errors.
            when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    // A 200 with no data gives SuccessResult(null), so a caller must not treat
                    // success as a confirmed deletion without checking the value.
                    val defaultResponse = response.parseResponse<BooleanResponse>()
                    with(defaultResponse) {
                        Resource.SuccessResult(data)
                    }
                }

                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    // The error body is consumed here and cannot be read again later in this call.
                    val defaultResponse = response.parseErrorBody()

                    defaultResponse.run {
                        val messageError =
                            message ?: errorList.getOrNull(0)?.message
                            ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                        Resource.ErrorResult(
                            ApiError.Error(
                                message = messageError,
                                code = HttpURLConnection.HTTP_BAD_REQUEST
                            )
                        )
                    }
                }
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    Resource.ErrorResult(ApiError.Unauthorized)
                }
                429 -> {
                    Resource.ErrorResult(ApiError.TooManyRequests)
                }
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    Resource.ErrorResult(ApiError.ServerError2)
                }
                else -> {
                    // Unmatched statuses, for example 404 on an unknown id, end here with the
                    // generic message.
                    Resource.ErrorResult(
                        ApiError.Error(
                            LocalizationManager.instance.getString(R.string.something_went_wrong),
                            null
                        )
                    )
                }
            }
        } catch (ex: Throwable) {
            // Mapped the same way as in addPrescription, with network_error for HttpException and
            // no_internet for UnknownHostException.
            when (ex) {
                is HttpException -> Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.network_error),
                        null
                    )
                )

                is UnknownHostException -> Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.no_internet),
                        null
                    )
                )

                else -> Resource.ErrorResult(
                    ApiError.Error(
                        ex.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                        null
                    )
                )
            }
        }
    }

/**
 * Updates a prescription from the request fields and returns the decoded BooleanResponse on 200.
 */
suspend fun PrescriptionDataSourceImpl.editPrescription(source: PrescriptionRequest): Resource<BooleanResponse?> =
    withContext(Dispatchers.IO) {
        // The headers are refreshed on the IO dispatcher before the request is built.
        networkManager.updateHeaders()
        try {
            val service = ApiClient.getRetrofit().create(PrescriptionService::class.java)
            val gson = Gson()
            // The request is flattened the same way as in addPrescription, so null fields are
            // dropped and nested values make the call fail in the catch branch.
            val jsonString = gson.toJson(source)
            // The flattened map is the only payload; which prescription is edited depends on the
            // fields present in the request.
            val response = service.editPersonalPrescription(
                networkManager.headers,
                gson.fromJson<Map<String, String>>(jsonString, object :
                    TypeToken<Map<String, String>>() {}.type)
            )
            when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    // The decoded value may be null when the 200 body carries no data.
                    val defaultResponse = response.parseResponse<BooleanResponse>()
                    with(defaultResponse) {
                        Resource.SuccessResult(data)
                    }
                }

                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    val defaultResponse = response.parseErrorBody()

                    defaultResponse.run {
                        // Uses the same message priority as in addPrescription: top-level message,
                        // then the first errorList message, then the fallback.
                        val messageError =
                            message ?: errorList.getOrNull(0)?.message
                            ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                        Resource.ErrorResult(
                            ApiError.Error(
                                message = messageError,
                                code = HttpURLConnection.HTTP_BAD_REQUEST
                            )
                        )
                    }
                }
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    Resource.ErrorResult(ApiError.Unauthorized)
                }
                429 -> {
                    Resource.ErrorResult(ApiError.TooManyRequests)
                }
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    Resource.ErrorResult(ApiError.ServerError2)
                }
                else -> {
                    Resource.ErrorResult(
                        ApiError.Error(
                            LocalizationManager.instance.getString(R.string.something_went_wrong),
                            null
                        )
                    )
                }
            }
        } catch (ex: Throwable) {
            // Exceptions from flattening, sending or decoding all land here and become ErrorResult
            // values.
            when (ex) {
                is HttpException -> Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.network_error),
                        null
                    )
                )

                is UnknownHostException -> Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.no_internet),
                        null
                    )
                )

                else -> Resource.ErrorResult(
                    ApiError.Error(
                        ex.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                        null
                    )
                )
            }
        }
    }

/**
 * Fetches one personal prescription using the caller's query map and returns its decoded details.
 */
suspend fun PrescriptionDataSourceImpl.getPersonalPrescriptionDetails(queryMap: HashMap<String, Any?>): Resource<PersonalPrescriptionDetails?> =
    withContext(Dispatchers.IO) {
        // The refreshed headers are read right after, when the service call is built.
        networkManager.updateHeaders()
        try {
            val service = ApiClient.getRetrofit().create(PrescriptionService::class.java)
            // The map is passed as given, so it may hold null values; how those are encoded is up
            // to PrescriptionService.
            val response = service.getPersonalPrescriptionDetails(
                networkManager.headers,
                queryMap
            )
            when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    // The data is decoded into PersonalPrescriptionDetails by field name through
                    // the JSON round trip in parseResponse.
                    val defaultResponse = response.parseResponse<PersonalPrescriptionDetails>()
                    with(defaultResponse) {
                        Resource.SuccessResult(data)
                    }
                }

                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    // An unreadable 400 body still yields an ErrorResult, carrying the localized
                    // fallback text.
                    val defaultResponse = response.parseErrorBody()

                    defaultResponse.run {
                        val messageError =
                            message ?: errorList.getOrNull(0)?.message
                            ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                        Resource.ErrorResult(
                            ApiError.Error(
                                message = messageError,
                                code = HttpURLConnection.HTTP_BAD_REQUEST
                            )
                        )
                    }
                }
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    Resource.ErrorResult(ApiError.Unauthorized)
                }
                429 -> {
                    Resource.ErrorResult(ApiError.TooManyRequests)
                }
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    Resource.ErrorResult(ApiError.ServerError2)
                }
                else -> {
                    Resource.ErrorResult(
                        ApiError.Error(
                            LocalizationManager.instance.getString(R.string.something_went_wrong),
                            null
                        )
                    )
                }
            }
        } catch (ex: Throwable) {
            // A missing host becomes the no_internet text; other failures carry their own message.
            when (ex) {
                is HttpException -> Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.network_error),
                        null
                    )
                )

                is UnknownHostException -> Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.no_internet),
                        null
                    )
                )

                else -> Resource.ErrorResult(
                    ApiError.Error(
                        ex.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                        null
                    )
                )
            }
        }
    }

/**
 * Fetches prescription details; unlike getPersonalPrescriptionDetails, this query map takes only
 * non-null values.
 */
suspend fun PrescriptionDataSourceImpl.getPrescriptionDetails(queryMap: HashMap<String, Any>): Resource<PrescriptionDetailsResponse?> =
    withContext(Dispatchers.IO) {
        networkManager.updateHeaders()
        try {
            val service = ApiClient.getRetrofit().create(PrescriptionService::class.java)
            // The query map is handed over unchanged, without copying or validation.
            val response = service.getPrescriptionDetails(
                networkManager.headers,
                queryMap
            )
            when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    // Decodes into PrescriptionDetailsResponse; a null data field gives
                    // SuccessResult(null).
                    val defaultResponse = response.parseResponse<PrescriptionDetailsResponse>()
                    with(defaultResponse) {
                        Resource.SuccessResult(data)
                    }
                }

                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    // Parses only status 400 bodies; other error statuses never read the body.
                    val defaultResponse = response.parseErrorBody()

                    defaultResponse.run {
                        val messageError =
                            message ?: errorList.getOrNull(0)?.message
                            ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                        Resource.ErrorResult(
                            ApiError.Error(
                                message = messageError,
                                code = HttpURLConnection.HTTP_BAD_REQUEST
                            )
                        )
                    }
                }
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    Resource.ErrorResult(ApiError.Unauthorized)
                }
                429 -> {
                    Resource.ErrorResult(ApiError.TooManyRequests)
                }
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    Resource.ErrorResult(ApiError.ServerError2)
                }
                else -> {
                    Resource.ErrorResult(
                        ApiError.Error(
                            LocalizationManager.instance.getString(R.string.something_went_wrong),
                            null
                        )
                    )
                }
            }
        } catch (ex: Throwable) {
            // Same catch mapping as the other functions, so callers see the same texts for the
            // same failures.
            when (ex) {
                is HttpException -> Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.network_error),
                        null
                    )
                )

                is UnknownHostException -> Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.no_internet),
                        null
                    )
                )

                else -> Resource.ErrorResult(
                    ApiError.Error(
                        ex.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                        null
                    )
                )
            }
        }
    }

/**
 * Fetches prescription files using the caller's query map, which may contain null values.
 */
suspend fun PrescriptionDataSourceImpl.getPrescriptionFiles(queryMap: HashMap<String, Any?>): Resource<PrescriptionFile?> =
    withContext(Dispatchers.IO) {
        networkManager.updateHeaders()
        try {
            // The service is rebuilt from ApiClient on each call, like the other functions.
            val service = ApiClient.getRetrofit().create(PrescriptionService::class.java)
            val response = service.getPrescriptionFiles(
                networkManager.headers,
                queryMap
            )
            when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    // The data is decoded into PrescriptionFile by field name.
                    val defaultResponse = response.parseResponse<PrescriptionFile>()
                    with(defaultResponse) {
                        Resource.SuccessResult(data)
                    }
                }

                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    // The 400 branch uses parseErrorBody, not parseResponse, so a bad body falls
                    // back to defaults instead of throwing.
                    val defaultResponse = response.parseErrorBody()

                    defaultResponse.run {
                        val messageError =
                            message ?: errorList.getOrNull(0)?.message
                            ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                        Resource.ErrorResult(
                            ApiError.Error(
                                message = messageError,
                                code = HttpURLConnection.HTTP_BAD_REQUEST
                            )
                        )
                    }
                }
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    Resource.ErrorResult(ApiError.Unauthorized)
                }
                429 -> {
                    Resource.ErrorResult(ApiError.TooManyRequests)
                }
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    Resource.ErrorResult(ApiError.ServerError2)
                }
                else -> {
                    Resource.ErrorResult(
                        ApiError.Error(
                            LocalizationManager.instance.getString(R.string.something_went_wrong),
                            null
                        )
                    )
                }
            }
        } catch (ex: Throwable) {
            // Failures reached here never carry an HTTP code, because every branch passes null.
            when (ex) {
                is HttpException -> Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.network_error),
                        null
                    )
                )

                is UnknownHostException -> Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.no_internet),
                        null
                    )
                )

                else -> Resource.ErrorResult(
                    ApiError.Error(
                        ex.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                        null
                    )
                )
            }
        }
    }

/**
 * Fetches a page of prescriptions. The filters in the PrescriptionRequest are sent as a flat
 * string map, and the response is decoded into PrescriptionPaginationResponse.
 */
suspend fun PrescriptionDataSourceImpl.getPrescriptions(source: PrescriptionRequest): Resource<PrescriptionPaginationResponse?> =
    withContext(Dispatchers.IO) {
        networkManager.updateHeaders()
        try {
            val service = ApiClient.getRetrofit().create(PrescriptionService::class.java)
            val gson = Gson()
            // As in addPrescription, only non-null fields reach the map, so unset filters are left
            // out of the request.
            val jsonString = gson.toJson(source)
            // All filter values arrive at the service as strings; for example, a numeric page
            // field of 2 is sent as "2".
            val response = service.getPrescriptions(
                networkManager.headers,
                gson.fromJson<Map<String, String>>(jsonString, object :
                    TypeToken<Map<String, String>>() {}.type)
            )
            when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    // Decodes the page with parseResponse's lenient Gson; a 200 with no data gives
                    // SuccessResult(null).
                    val defaultResponse = response.parseResponse<PrescriptionPaginationResponse>()
                    with(defaultResponse) {
                        Resource.SuccessResult(data)
                    }
                }

                HttpURLConnection.HTTP_BAD_REQUEST -> {
                    val defaultResponse = response.parseErrorBody()

                    defaultResponse.run {
                        // The first errorList entry is used only when the top-level message is
                        // null.
                        val messageError =
                            message ?: errorList.getOrNull(0)?.message
                            ?: LocalizationManager.instance.getString(R.string.something_went_wrong)
                        Resource.ErrorResult(
                            ApiError.Error(
                                message = messageError,
                                code = HttpURLConnection.HTTP_BAD_REQUEST
                            )
                        )
                    }
                }
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    Resource.ErrorResult(ApiError.Unauthorized)
                }
                429 -> {
                    Resource.ErrorResult(ApiError.TooManyRequests)
                }
                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    Resource.ErrorResult(ApiError.ServerError2)
                }
                else -> {
                    // Statuses outside 200, 400, 401, 429 and 500 end with the generic text and a
                    // null code.
                    Resource.ErrorResult(
                        ApiError.Error(
                            LocalizationManager.instance.getString(R.string.something_went_wrong),
                            null
                        )
                    )
                }
            }
        } catch (ex: Throwable) {
            // Cancellation and any other throwable from the try block are also turned into an
            // ErrorResult here rather than rethrown.
            when (ex) {
                is HttpException -> Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.network_error),
                        null
                    )
                )

                is UnknownHostException -> Resource.ErrorResult(
                    ApiError.Error(
                        LocalizationManager.instance.getString(R.string.no_internet),
                        null
                    )
                )

                else -> Resource.ErrorResult(
                    ApiError.Error(
                        ex.message ?: LocalizationManager.instance.getString(R.string.something_went_wrong),
                        null
                    )
                )
            }
        }
    }
