/*
 * A Retrofit interface with one suspending POST. It returns the whole Response, so callers can
 * check the HTTP status before they read the body.
 */
package remote

import com.lorvonex.core.model.response.SuccessResponse
import com.lorvonex.core.network.model.response.BaseResponse
import retrofit2.Response
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The user's own account calls (UserRepoImpl.onLogOut).
 */
interface UserApi {
    @POST("api/Patients/Logout")
    suspend fun logout(@HeaderMap headers: Map<String, String>): Response<BaseResponse<SuccessResponse>>
}
