package web;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

/**
 * The host of the payment SDK's 3-D Secure web view (app.network.WebPaymentView): the screen that
 * shows it (MigsAuthenticationActivity, which takes the redirect back to the return URL), the web
 * view itself, and the context its loader shows in.
 */
public class WebHost {
    public final Activity activity;
    public final WebView webView;
    public final Context context;

    public WebHost(Activity activity, WebView webView, Context context) {
        this.activity = activity;
        this.webView = webView;
        this.context = context;
    }
}
