package api;

import com.lorvonex.core.model.response.FlagResponse;
import com.lorvonex.core.network.model.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;

/**
 * The e-mail check before an approval or reimbursement request: the body carries "Email"; the
 * reply's flag says whether the address was accepted (and is now the user's, validated).
 */
public interface ValidateEmailApi {

    /** The code names no path for this call; this one is the backend stand-in's. */
    @PUT("api/Patients/ValidateEmail")
    Object validateEmail(@HeaderMap Map<String, String> headers, @Body HashMap<String, Object> body,
            Continuation<Response<BaseResponse<FlagResponse>>> continuation);
}
