package app.network3;

import app.http.Body;
import app.http.DELETE;
import app.http.GET;
import app.http.HeaderMap;
import app.http.Multipart;
import app.http.POST;
import app.http.PUT;
import app.http.Part;
import app.http.PartMap;
import app.http.QueryMap;
import app.http.Url;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.logs.ConnectionLogs;

import app.response.ApiResponse;
import app.continuation.Continuation2;

/**
 * Each call takes its full address from the url argument, so no method has a fixed path. Every
 * method takes a Continuation2 last and returns Object.
 */
public interface ApiService {
    @GET
    Object getWithQuery(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> queries, Continuation2<ApiResponse<ConnectionLogs>> continuation);

    @DELETE
    Object deleteWithQuery(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> queries, Continuation2<ApiResponse<ConnectionLogs>> continuation);

    /**
     * postForm and putForm send the map as the request body, not as query parameters.
     */
    @POST
    Object postForm(@Url String url, @HeaderMap Map<String, String> headers, @Body Map<String, Object> body, Continuation2<ApiResponse<ConnectionLogs>> continuation);

    @PUT
    Object putForm(@Url String url, @HeaderMap Map<String, String> headers, @Body Map<String, Object> body, Continuation2<ApiResponse<ConnectionLogs>> continuation);

    /**
     * This variant takes a single file part and untyped part values. postMultipartBodies takes a
     * list of parts and RequestBody values.
     */
    @Multipart
    @POST
    Object postMultipartWithParts(@Url String url, @HeaderMap Map<String, String> headers, @PartMap Map<String, Object> partsMap, @Part MultipartBody.Part files, Continuation2<ApiResponse<ConnectionLogs>> continuation);

    @Multipart
    @POST
    Object postMultipartBodies(@Url String url, @HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> partsMap, @Part List<MultipartBody.Part> files, Continuation2<ApiResponse<ConnectionLogs>> continuation);

    @Multipart
    @PUT
    Object putMultipartBodies(@Url String url, @HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> partsMap, @Part List<MultipartBody.Part> files, Continuation2<ApiResponse<ConnectionLogs>> continuation);
}
