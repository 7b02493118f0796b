/*
 * Web view client that closes the loader on each URL override check. It hands any URL beginning
 * with the activity's return URL to MigsAuthenticationActivity instead of loading it.
 */
package app.network;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltevex.fawrypay.ui.activities.MigsAuthenticationActivity;
import com.zaltevex.fawrypay.utils.ZaltevexUtils;

import java.util.Objects;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import web.WebHost;

public class WebNavigationClient extends WebViewClient {
    public final WebPaymentView owner;

    public WebNavigationClient(WebPaymentView webPaymentView) {
        this.owner = webPaymentView;
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        WebHost webHost = this.owner.host;
        // requireNonNull throws NullPointerException if the owner has no host; apart from the
        // default handling, these callbacks do nothing else.
        Objects.requireNonNull(webHost);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        Objects.requireNonNull(this.owner.host);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        WebHost webHost = this.owner.host;
        Objects.requireNonNull(webHost);
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // Closes the loader on every navigation attempt, including ones that then load normally.
        ZaltevexUtils.INSTANCE.dismissLoader();
        String returnUrl = ((MigsAuthenticationActivity) webHost.activity).returnUrl;
        // A null return URL throws here rather than failing to match, so the activity must set it
        // before any navigation.
        Intrinsics.checkNotNull(returnUrl);
        // Only a redirect that starts with the return URL is handed back to the activity
        if (!StringsKt.startsWith(url, returnUrl, false)) {
            return false;
        }
        ((MigsAuthenticationActivity) webHost.activity).handleRedirectUrl(url);
        // Returning true stops the web view from loading the return URL itself, while false above
        // lets the page load as usual.
        return true;
    }
}
