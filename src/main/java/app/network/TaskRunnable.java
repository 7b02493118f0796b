/*
 * Wraps one deferred call as a Runnable. Each constructor fixes kind and stores a receiver in
 * target and two arguments in first and second; run casts them back and dispatches on kind. Kind 0
 * loads fetched HTML into a payment web view, kinds 1 to 6 forward to Firebase messaging,
 * performance and remote-config methods, and kinds 7 and 8 deliver a Retrofit callback result.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.zaltevex.fawrypay.utils.ZaltevexUtils;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.io.IOException;
import java.net.URL;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.e_2$b_2$a;

import web.WebHost;

import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.common.util.BiConsumer;

// Runs one of several actions; kind selects which one and how the stored objects are used
public final class TaskRunnable implements Runnable {
    /**
     * Set only by the constructors, to one of 0 through 8. It is final, so a task's action never
     * changes after creation.
     */
    public final int kind;
    /**
     * Receiver of the call. first and second hold its arguments typed only as Object, so each
     * case's casts must match what its constructor stored.
     */
    public final Object target;
    public final Object first;
    public final Object second;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Loads the fetched HTML with the page's URL as base, so relative links and resources
            // in it resolve against that address, then closes the loader.
            case 0:
                WebPaymentView webPaymentView = (WebPaymentView) this.target;
                URL url = (URL) this.first;
                String content = (String) this.second;
                WebHost webHost = webPaymentView.host;
                String baseUrl = url.toString();
                Objects.requireNonNull(webHost);
                Intrinsics.checkNotNullParameter(baseUrl, "url");
                Intrinsics.checkNotNullParameter(content, "content");
                ((WebView) webHost.webView).loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null);
                ZaltevexUtils.INSTANCE.dismissLoader();
                return;
            case 1:
                ((EnhancedIntentService) this.target).lambda$processIntent$0((Intent) this.first, (TaskCompletionSource) this.second);
                return;
            case 2:
                // Kinds 2 through 5 pass target and both arguments to the static method in the
                // same order the constructor received them.
                SessionManager.a((SessionManager) this.target, (Context) this.first, (PerfSession) this.second);
                return;
            case 3:
                TransportManager.e((TransportManager) this.target, (NetworkRequestMetric) this.first, (ApplicationProcessState) this.second);
                return;
            case 4:
                TransportManager.f((TransportManager) this.target, (TraceMetric) this.first, (ApplicationProcessState) this.second);
                return;
            case 5:
                TransportManager.a((TransportManager) this.target, (GaugeMetric) this.first, (ApplicationProcessState) this.second);
                return;
            case 6:
                // The key sits in second and the container in first, the reverse of the
                // constructor's parameter order, so the listener receives the key and then the
                // container.
                ConfigGetParameterHandler.lambda$callListeners$0((BiConsumer) this.target, (String) this.second, (ConfigContainer) this.first);
                return;
            case 7:
                // Kind 7 reports the stored throwable to the callback, passing this$0 from the
                // enqueue callback as the call argument.
                e_2$b_2$a enqueueCallback = (e_2$b_2$a) this.target;
                Callback callback = (Callback) this.first;
                Throwable th = (Throwable) this.second;
                callback.onFailure(enqueueCallback.this$0, th);
                return;
            // Reached only for kind 8, the one constructor value that no case above matches.
            default:
                e_2$b_2$a enqueueCallback2 = (e_2$b_2$a) this.target;
                Callback callback2 = (Callback) this.first;
                Response response = (Response) this.second;
                // A cancellation seen by the time this runs takes priority over the stored
                // response. The callback gets onFailure with IOException("Canceled") and the
                // response is dropped.
                if (enqueueCallback2.this$0.b.isCanceled()) {
                    callback2.onFailure(enqueueCallback2.this$0, new IOException("Canceled"));
                    return;
                } else {
                    callback2.onResponse(enqueueCallback2.this$0, response);
                    return;
                }
        }
    }

    public TaskRunnable(EnhancedIntentService enhancedIntentService, Intent intent, TaskCompletionSource taskCompletionSource) {
        this.kind = 1;
        this.target = enhancedIntentService;
        this.first = intent;
        this.second = taskCompletionSource;
    }

    public TaskRunnable(SessionManager sessionManager, Context context, PerfSession perfSession) {
        this.kind = 2;
        this.target = sessionManager;
        this.first = context;
        this.second = perfSession;
    }

    /**
     * The three TransportManager constructors differ only in the metric type, so overload
     * resolution on the second argument picks kind 5, 3 or 4.
     */
    public TaskRunnable(TransportManager transportManager, GaugeMetric gaugeMetric, ApplicationProcessState applicationProcessState) {
        this.kind = 5;
        this.target = transportManager;
        this.first = gaugeMetric;
        this.second = applicationProcessState;
    }

    public TaskRunnable(TransportManager transportManager, NetworkRequestMetric networkRequestMetric, ApplicationProcessState applicationProcessState) {
        this.kind = 3;
        this.target = transportManager;
        this.first = networkRequestMetric;
        this.second = applicationProcessState;
    }

    public TaskRunnable(TransportManager transportManager, TraceMetric traceMetric, ApplicationProcessState applicationProcessState) {
        this.kind = 4;
        this.target = transportManager;
        this.first = traceMetric;
        this.second = applicationProcessState;
    }

    public TaskRunnable(WebPaymentView webPaymentView, URL url, String content) {
        this.kind = 0;
        this.target = webPaymentView;
        this.first = url;
        this.second = content;
    }

    public TaskRunnable(e_2$b_2$a enqueueCallback, Callback callback, Throwable throwable) {
        this.kind = 7;
        this.target = enqueueCallback;
        this.first = callback;
        this.second = throwable;
    }

    public TaskRunnable(e_2$b_2$a enqueueCallback, Callback callback, Response response) {
        this.kind = 8;
        this.target = enqueueCallback;
        this.first = callback;
        this.second = response;
    }

    /**
     * Stores key in second and the container in first, the order case 6 reads them back in.
     */
    public TaskRunnable(BiConsumer listener, String key, ConfigContainer configContainer) {
        this.kind = 6;
        this.target = listener;
        this.second = key;
        this.first = configContainer;
    }
}
