package app.network;

import android.webkit.CookieManager;
import android.webkit.WebView;

import web.WebHost;

public class WebPaymentView {
    public String url;
    public WebHost host;
    public WebView webView;

    public WebPaymentView(WebView webView, String url, WebHost webHost) {
        this.url = url;
        this.host = webHost;
        this.webView = webView;
        // Both clients read host each time an event fires and fail if it is null, so host must
        // stay set while pages load.
        webView.getSettings().setJavaScriptEnabled(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        this.webView.setWebViewClient(new WebNavigationClient(this));
        this.webView.setWebChromeClient(new LoaderChromeClient(this));
    }
}
