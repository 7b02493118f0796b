package na

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible

/**
 * Shows the card page of a payment in this web view. onPageFinished runs after each page the card
 * page loads (the last one follows the payment), so the caller can have the user refreshed.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.setupWebView(url: String?, onPageFinished: () -> Unit) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            onPageFinished()
        }
    }
    isVisible = true
    url?.let { loadUrl(it) }
}
