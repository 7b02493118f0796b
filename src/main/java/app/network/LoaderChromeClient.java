/*
 * Shows the app loader while the owner's web view is loading a page, and dismisses it once
 * progress reaches 100.
 */
package app.network;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zaltevex.fawrypay.utils.ZaltevexUtils;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import web.WebHost;

public class LoaderChromeClient extends WebChromeClient {
    public final WebPaymentView owner;

    public LoaderChromeClient(WebPaymentView webPaymentView) {
        this.owner = webPaymentView;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        WebHost webHost = this.owner.host;
        Objects.requireNonNull(webHost);
        Intrinsics.checkNotNullParameter(webView, "view");
        // Called repeatedly during a load, for example at 10, 70 and 100: each value below 100
        // asks for the loader again, and 100 dismisses it.
        if (newProgress < 100) {
            ZaltevexUtils.INSTANCE.showAppLoader(webHost.context);
        } else {
            ZaltevexUtils.INSTANCE.dismissLoader();
        }
    }
}
