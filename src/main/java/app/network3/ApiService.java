/*
 * Retrofit interface for a generic JSON API in which every call supplies its own URL and headers.
 * Each method is a Kotlin suspend function as seen from Java: the trailing Continuation receives a
 * Response that wraps a raw JsonElement, leaving status checks and parsing to callers. GET and
 * DELETE send the map as query parameters, and POST and PUT send it as a body serialized by the
 * configured converter. The multipart variants add parts from a map together with one file part or
 * a list of file parts.
 */
package app.network3;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.google.gson.JsonElement;

import retrofit2.Response;
import kotlin.coroutines.Continuation;

public interface ApiService {
    @GET
    Object getWithQuery(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> queries, Continuation<Response<JsonElement>> continuation);

    @DELETE
    Object deleteWithQuery(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> queries, Continuation<Response<JsonElement>> continuation);

    @POST
    Object postForm(@Url String url, @HeaderMap Map<String, String> headers, @Body Map<String, Object> body, Continuation<Response<JsonElement>> continuation);

    @PUT
    Object putForm(@Url String url, @HeaderMap Map<String, String> headers, @Body Map<String, Object> body, Continuation<Response<JsonElement>> continuation);

    /**
     * Here the part values are plain objects converted per part by the configured converter, while
     * the two methods below take ready-built RequestBody parts.
     */
    @Multipart
    @POST
    Object postMultipartWithParts(@Url String url, @HeaderMap Map<String, String> headers, @PartMap Map<String, Object> partsMap, @Part MultipartBody.Part files, Continuation<Response<JsonElement>> continuation);

    @Multipart
    @POST
    Object postMultipartBodies(@Url String url, @HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> partsMap, @Part List<MultipartBody.Part> files, Continuation<Response<JsonElement>> continuation);

    @Multipart
    @PUT
    Object putMultipartBodies(@Url String url, @HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> partsMap, @Part List<MultipartBody.Part> files, Continuation<Response<JsonElement>> continuation);
}
