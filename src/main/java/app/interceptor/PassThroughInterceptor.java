/*
 * An OkHttp interceptor that changes nothing: each request goes on down the chain as is, and the
 * response comes back untouched.
 */
package app.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class PassThroughInterceptor implements Interceptor {
    // Only the context is checked; the other arguments are accepted but not used.
    public PassThroughInterceptor(Context context, Object first, Object second, Object third, Object fourth, int defaults) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Calls the next link with the original request; any IOException it throws reaches the
        // caller unchanged, and a null response fails the check below.
        Response proceed = chain.proceed(chain.request());
        Intrinsics.checkNotNullExpressionValue(proceed, "chain.proceed(request)");
        return proceed;
    }
}
