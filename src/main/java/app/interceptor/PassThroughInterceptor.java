package app.interceptor;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.Response;

import runtime.Intrinsics;

/**
 * Forwards the request unchanged and returns the response as is, with no retry, rewrite or body
 * access.
 */
public final class PassThroughInterceptor implements Interceptor {
    // Only the context is checked; the other arguments are accepted but not used.
    public PassThroughInterceptor(Context context, Object first, Object second, Object third, Object fourth, int defaults) {
        Intrinsics.j(context, "context");
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) {
        Intrinsics.j(chain, "chain");
        Response proceed = chain.proceed(chain.request());
        Intrinsics.i(proceed, "chain.proceed(request)");
        return proceed;
    }
}
