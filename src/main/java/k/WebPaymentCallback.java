package k;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import web.WebHost;

/**
 * The 3-D Secure page's host as MigsAuthenticationActivity hands it to its WebPaymentView: the
 * activity, its web view and the loader's context.
 */
public final class WebPaymentCallback extends WebHost {
    public WebPaymentCallback(Activity activity, WebView webView, Context context) {
        super(activity, webView, context);
    }
}
