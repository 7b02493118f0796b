/*
 * Runs a 3-D Secure page in a WebView. The caller passes a server URL, a return URL and form
 * parameters; onCreate reads them, and startRequest posts the URL-encoded parameters to the server
 * URL. When the page navigates to a URL starting with the return URL, the decoded URL goes back to
 * the caller as the 3DS_AUTHENTICATION extra with RESULT_OK, and the activity finishes. A
 * cancellable progress dialog follows page loading. Cancelling it finishes the activity without a
 * result, so the caller receives RESULT_CANCELED.
 */
package com.selvetor.android.fawryplugin.views.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvetor.android.fawryplugin.R;
import com.selvetor.android.fawryplugin.utils.MyZaltevexUtils;
import com.selvetor.android.fawryplugin.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MigsAuthenticationActivity extends Activity implements DialogInterface.OnCancelListener {


    /**
     * Extra names shared by getMigsAuthenticationActivityIntent, which writes them, and onCreate,
     * which reads them.
     */
    public static final String REQUEST_URL = "REQUEST_URL";
    public static final String RETURN_URL = "RETURN_URL";
    public static final String REQUEST_BODY_MAP = "REQUEST_BODY_MAP";


    private String requestURL = null;
    private String returnURL = null;

    private HashMap<String, String> requestBodyMap;

    private WebView migsWebView;
    private ProgressDialog progressDialog;

    /**
     * The map travels as a Serializable extra and is read back with getSerializableExtra.
     * returnUrl should be non-null because the URL checks call startsWith and contains with it.
     */
    public static Intent getMigsAuthenticationActivityIntent(Context context, String requestUrl, String returnUrl, HashMap<String, String> migsRequestParams) {
        Intent intent = new Intent(context, MigsAuthenticationActivity.class);
        intent.putExtra(REQUEST_BODY_MAP, migsRequestParams);
        intent.putExtra(RETURN_URL, returnUrl);
        intent.putExtra(REQUEST_URL, requestUrl);
        return intent;
    }

    /**
     * Builds a form-encoded body. Each key and value is URL-encoded as UTF-8 and the pairs are
     * joined by '&', so {a=1, b=x y} gives "a=1&b=x+y". Pair order follows HashMap iteration, not
     * insertion order, and an empty map gives "".
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        // The flag puts '&' only between pairs, never before the first one.
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) {
                first = false;
            } else {
                result.append("&");
            }

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }

    /**
     * The only caller is shouldOverrideUrlLoading after its startsWith check, so the contains test
     * holds there. The full URL, including any query the server appended, is decoded and returned
     * for the caller to parse. If decoding fails, the error is logged and the activity stays open.
     */
    private void handle3DSecureData(final String url) {

        if (url.contains(returnURL)) {
            try {
                String decodedUrl = URLDecoder.decode(url, "UTF-8");
                Intent data = new Intent();
                data.putExtra("3DS_AUTHENTICATION", decodedUrl);
                setResult(RESULT_OK, data);
                migsWebView.stopLoading();
                finish();
            } catch (UnsupportedEncodingException e) {
                LogUtils.log(e);
            }
        }
    }

    private void startRequest() {

        migsWebView.getSettings().setJavaScriptEnabled(true);

        migsWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Below 100 a dialog is shown only if none is showing, so progress updates don't
                // stack dialogs. At 100 the dialog is dismissed.
                if (newProgress < 100) {
                    if (progressDialog == null || !progressDialog.isShowing()) {
                        showLoading();
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        hideLoading();
                    }
                }
            }
        });

        migsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true stops the WebView from loading the return URL itself. Any other
                // URL returns false and loads normally.
                if (url.startsWith(returnURL)) {
                    handle3DSecureData(url);
                    return true;
                } else
                    return false;
            }
        });

        // Without a body map nothing is loaded and the WebView stays blank.
        if (requestBodyMap != null) {

            try {
                String postData = getPostDataString(requestBodyMap);
                // getBytes uses the default charset, but the URL-encoded string is pure ASCII, so
                // the bytes match.
                migsWebView.postUrl(requestURL, postData.getBytes());
            } catch (UnsupportedEncodingException e) {
                LogUtils.log(e);
            }
        }
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestBodyMap = (HashMap<String, String>) getIntent().getSerializableExtra(REQUEST_BODY_MAP);
        requestURL = getIntent().getStringExtra(REQUEST_URL);
        // A "?" is appended to the request URL, while the parameters still travel in the POST body
        // rather than the query.
        requestURL = requestURL + "?";
        returnURL = getIntent().getStringExtra(RETURN_URL);

        setContentView(R.layout.activity_migs_authentication);

        migsWebView = (WebView) findViewById(R.id.webView_migs);
        // startRequest configures migsWebView, so it has to follow findViewById.
        startRequest();
    }

    @Override
    public void onDestroy() {
        // Dismissing the dialog before destruction keeps it from leaking a window attached to a
        // finished activity.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showLoading() {

        // The dialog is cancelable with this activity as OnCancelListener, so a back press on it
        // reaches onCancel and finishes the screen. Touching outside is disabled on the next
        // lines, leaving back as the only way to cancel.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.alert_loading_contents), true, true, this);
        progressDialog.setContentView(R.layout.loading_dialog_layout);
        progressDialog.setCanceledOnTouchOutside(false);
        MyZaltevexUtils.adjustDialogWidth(this, progressDialog);
    }
}
