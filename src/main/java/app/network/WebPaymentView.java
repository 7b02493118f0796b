package app.network;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.zaltevex.fawrypay.utils.ZaltevexUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    /**
     * Fetches the page at url (called off the main thread) and shows it in the web view on the main
     * thread, which then closes the loader; a page that cannot be fetched closes the loader too.
     */
    public void load() {
        try {
            URL page = new URL(url);
            String content;
            try (InputStream in = page.openStream()) {
                content = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            AppExecutors.getInstance().mainExecutor.execute(() -> {
                webView.loadDataWithBaseURL(page.toString(), content, "text/html", "UTF-8", null);
                ZaltevexUtils.INSTANCE.dismissLoader();
            });
        } catch (IOException e) {
            AppExecutors.getInstance().mainExecutor.execute(ZaltevexUtils.INSTANCE::dismissLoader);
        }
    }
}
