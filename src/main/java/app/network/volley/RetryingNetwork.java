/*
 * Performs one Volley request synchronously, retrying in a loop until it gets a usable response or
 * the request's retry policy runs out. Each pass sends the request through the wrapped HTTP stack
 * with cache-validation headers, turns a 304 into a not-modified response, and reads any other
 * body into bytes using the shared buffer pool. A non-2xx status or an I/O failure is either
 * sorted into a retryable case, with a log prefix and a VolleyError, or thrown at once. Retryable
 * cases advance the DefaultRetryPolicy's count and timeout before looping.
 */
package app.network.volley;

import android.os.SystemClock;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

// A network client that does retries
public class RetryingNetwork implements com.android.volley.Network {

    public final com.android.volley.toolbox.BaseHttpStack httpStack;
    /**
     * Passed to the body reader on every request, so all requests on this instance share it;
     * ByteArrayPool.returnToPool discards any buffer longer than its 4096-byte limit.
     */
    public final ByteArrayPool pool;

    public RetryingNetwork(com.android.volley.toolbox.BaseHttpStack httpStack) {
        // 4k byte array pool size
        this.pool = new ByteArrayPool(4096);
        this.httpStack = httpStack;
    }

    // rethrows checked Volley errors without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast is erased at runtime, so the original Throwable, including a checked
        // VolleyError, is thrown unchanged; the RuntimeException return type only lets callers
        // write throw rethrow(t).
        throw (T) th;
    }

    @Override
    public com.android.volley.NetworkResponse performRequest(Request<?> request) {
        try {
            // Measured once before the loop, so the durations given to responses and to
            // slow-request logging include every earlier failed attempt.
            long networkStartTime = SystemClock.elapsedRealtime();
            List responseHeaders = Collections.emptyList();
            while (true) {
                byte[] responseContents = null;
                com.android.volley.toolbox.HttpResponse httpResponse = null;
                IOException e;
                try {
                    // Recomputed on each attempt from the request's cache entry, so conditional
                    // headers can produce the 304 handled below.
                    Map<String, String> headers = com.android.volley.toolbox.HttpHeaderParser.getCacheHeaders(request.getCacheEntry());
                    httpResponse = this.httpStack.executeRequest(request, headers);
                    int statusCode = httpResponse.getStatusCode();

                    // Handle cache validation.
                    List<com.android.volley.Header> responseHeaders2 = httpResponse.getHeaders();
                    if (statusCode == 304) {
                        return com.android.volley.toolbox.NetworkUtility.getNotModifiedNetworkResponse(request, SystemClock.elapsedRealtime() - networkStartTime, responseHeaders2);
                    }

                    InputStream inputStream = httpResponse.getContent();
                    if (inputStream != null) {
                        // If reading the body throws IOException, responseContents stays null, and
                        // the code below treats that as a retryable network error rather than a
                        // status error.
                        responseContents = com.android.volley.toolbox.NetworkUtility.inputStreamToBytes(inputStream, httpResponse.getContentLength(), this.pool);
                    } else {
                        // Add 0 byte response as a way of honestly representing a no-content request.
                        responseContents = new byte[0];
                    }

                    com.android.volley.toolbox.NetworkUtility.logSlowRequests(SystemClock.elapsedRealtime() - networkStartTime, request, responseContents, statusCode);

                    // Non-2xx statuses go to the same catch as transport failures; because
                    // responseContents is already set, they reach the status-code branches below.
                    if (statusCode < 200 || statusCode > 299) {
                        throw new IOException();
                    }
                    return new com.android.volley.NetworkResponse(statusCode, responseContents, false, SystemClock.elapsedRealtime() - networkStartTime, responseHeaders2);
                } catch (IOException th) {
                    e = th;
                }

                String key = "network";

                com.android.volley.toolbox.NetworkUtility.RetryInfo retryInfo;
                if (e instanceof SocketTimeoutException) {
                    retryInfo = new com.android.volley.toolbox.NetworkUtility.RetryInfo("socket", new TimeoutError(), null);
                } else {
                    if (e instanceof MalformedURLException) {
                        StringBuilder append = new StringBuilder().append("Bad URL ");
                        String url = request.getUrl();
                        // A bad URL cannot succeed on a retry, so it leaves as an unchecked
                        // exception with the URL in its message.
                        throw new RuntimeException(append.append(url).toString(), e);
                    }

                    if (httpResponse != null) {
                        int statusCode2 = httpResponse.getStatusCode();
                        com.android.volley.VolleyLog.e("Unexpected response code %d for %s", Integer.valueOf(statusCode2), request.getUrl());
                        if (responseContents != null) {
                            com.android.volley.NetworkResponse networkResponse = new com.android.volley.NetworkResponse(statusCode2, responseContents, false, SystemClock.elapsedRealtime() - networkStartTime, httpResponse.getHeaders());
                            // Example: 403 becomes an auth retry; 404 throws ClientError at once;
                            // 503 retries only if the request allows server-error retries; a
                            // status such as 302 fails every check and throws ServerError without
                            // a retry.
                            if (statusCode2 == 401 || statusCode2 == 403) {
                                retryInfo = new com.android.volley.toolbox.NetworkUtility.RetryInfo("auth", new AuthFailureError(networkResponse), null);
                            } else {
                                boolean isClientError = statusCode2 >= 400 && statusCode2 <= 499;
                                if (isClientError) {
                                    throw new ClientError(networkResponse);
                                }
                                if (statusCode2 < 500 || statusCode2 > 599 || !request.shouldRetryServerErrors()) {
                                    throw new ServerError(networkResponse);
                                }
                                retryInfo = new com.android.volley.toolbox.NetworkUtility.RetryInfo("server", new ServerError(networkResponse), null);
                            }
                        } else {
                            retryInfo = new com.android.volley.toolbox.NetworkUtility.RetryInfo(key, new NetworkError(), null);
                        }
                    } else {
                        // No response at all means the connection failed; the request decides
                        // whether that is retried.
                        if (request.shouldRetryConnectionErrors()) {
                            retryInfo = new com.android.volley.toolbox.NetworkUtility.RetryInfo("connection", new NoConnectionError(), null);
                        } else {
                            throw new NoConnectionError(e);
                        }
                    }
                }
                // retry
                com.android.volley.RetryPolicy retryPolicy = request.getRetryPolicy();
                // Read before the policy fields change, so both markers report the timeout of the
                // attempt that just failed.
                int oldTimeout = request.getTimeoutMs();
                try {
                    VolleyError actError = retryInfo.errorToRetry;
                    // The fields are updated directly on the request's policy, so the count and
                    // timeout carry over between loop passes.
                    com.android.volley.DefaultRetryPolicy retryPolicy2 = (com.android.volley.DefaultRetryPolicy) retryPolicy;
                    retryPolicy2.mCurrentRetryCount++;
                    // The timeout grows by timeout times multiplier: 2500 ms with a multiplier of
                    // 1.0 becomes 5000 ms.
                    retryPolicy2.mCurrentTimeoutMs += (int) (retryPolicy2.mCurrentTimeoutMs * retryPolicy2.mBackoffMultiplier);
                    // The check comes after the increment, so a maximum of 1 allows one retry: the
                    // first failure gives count 1 and loops, the second gives 2 and throws.
                    if (retryPolicy2.mCurrentRetryCount > retryPolicy2.mMaxNumRetries) {
                        throw actError;
                    }
                } catch (VolleyError e2) {
                    request.addMarker(String.format("%s-timeout-giveup [timeout=%s]", retryInfo.logPrefix, Integer.valueOf(oldTimeout)));
                    throw e2;
                }
                request.addMarker(String.format("%s-retry [timeout=%s]", retryInfo.logPrefix, Integer.valueOf(oldTimeout)));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
