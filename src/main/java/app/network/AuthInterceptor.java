/*
 * OkHttp interceptor that fails a request before it is sent when the active network has neither
 * Wi-Fi nor cellular transport. Otherwise it forwards the request with JSON Content-Type and
 * Accept headers added. Any throwable, including NetworkException, leaves intercept unchanged
 * through rethrow.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;


public final class AuthInterceptor implements Interceptor {
    public final Context context;

    public AuthInterceptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) {
        try {
            Intrinsics.checkNotNullParameter(chain, "chain");
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
            // Starts as connected and drops to 0 in three cases: the service is missing, the
            // active network reports no capabilities, or neither transport matches. An active
            // network with only another transport, such as Ethernet, therefore counts as offline.
            int connected = 1;
            NetworkCapabilities networkCapabilities;
            // Online only when the active network uses Wi-Fi (1) or cellular (0) transport
            if (connectivityManager == null
                    || (networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()))
                    == null || !networkCapabilities.hasTransport(1) && !networkCapabilities.hasTransport(0)) {
                connected = 0;
            }
            if (connected == 0) {
                // Thrown before chain.proceed, so nothing leaves the device while offline.
                throw new NetworkException();
            }
            Request request = chain.request();
            // The results of these URL checks are not used
            if (!StringsKt.contains(request.url().toString(), "cards/cardToken", false)
                    && !StringsKt.contains(request.url().toString(), "customers/auth-data", false)
                    && !StringsKt.contains(request.url().toString(), "merchant/promo/vouchers/buy", false)
                    && !StringsKt.contains(request.url().toString(), "merchant/promo/customer-vouchers", false)
                    && !StringsKt.contains(request.url().toString(), "merchant/promo/customer-points", false)) {
                StringsKt.contains(request.url().toString(), "merchant/promo/program/vouchers", false);
            }
            // Headers are added to a copy built from the chain's request. addHeader appends rather
            // than replaces, so any header already set with the same name is kept alongside these.
            return chain.proceed(chain.request().newBuilder().addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/json").build());
        } catch (Throwable thrown) {
            // rethrow lets a checked exception, such as an IOException from proceed, pass out as
            // itself without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
