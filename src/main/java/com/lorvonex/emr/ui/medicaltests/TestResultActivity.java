/*
 * Shows one medical test result whose URL arrives in the "testResultPath" intent extra. The
 * binding is built by hand from the inflated layout, and setupViews then picks a viewer from the
 * URL's last three characters. A path ending in pdf, in any letter case, is loaded into a WebView
 * through an embedded Google Drive viewer URL; anything else goes into the ImageView through
 * Glide.
 */
package com.lorvonex.emr.ui.medicaltests;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.lorvonex.se7etak.R;

import app.main.medical.databinding.ActivityTestResultBinding;
import app.main.medical.ui.medicaltests.BaseTestResultActivity;

public final class TestResultActivity extends BaseTestResultActivity {
    /**
     * A missing image or web view throws a NullPointerException naming the resource, and the root
     * is cast to ConstraintLayout.
     */
    @Override
    public ViewBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_test_result, null, false);
        ImageView ivTestAttach = root.findViewById(R.id.iv_test_attach);
        if (ivTestAttach == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.iv_test_attach)));
        }
        WebView wvTestAttach = root.findViewById(R.id.wv_test_attach);
        if (wvTestAttach == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.wv_test_attach)));
        }
        return new ActivityTestResultBinding((ConstraintLayout) root, ivTestAttach, wvTestAttach);
    }

    @Override
    public void setupViews() {
        String str;
        Bundle extras = getIntent().getExtras();
        // With no extras or no such key, string is null, str stays null, and the image branch runs
        // with a null source.
        String string = extras != null ? extras.getString("testResultPath") : null;
        if (string != null) {
            int length = string.length();
            str = string.substring(length - 3, string.length());
        } else {
            str = null;
        }
        if (str != null) {
            // Lowercased so that "PDF" and "Pdf" both match the check below.
            str = str.toLowerCase();
        }
        // PDFs are shown through the embedded document viewer, anything else as an image.
        if ("pdf".equals(str)) {
            // Shows the WebView and removes the image from the layout with GONE.
            WebView webView = ((ActivityTestResultBinding) getBinding()).wvTestAttach;
            webView.setVisibility(0);
            ImageView imageView = ((ActivityTestResultBinding) getBinding()).ivTestAttach;
            imageView.setVisibility(8);
            WebView clientView = ((ActivityTestResultBinding) getBinding()).wvTestAttach;
            // Setting a WebViewClient keeps page navigations inside this WebView instead of
            // handing them to an external browser.
            clientView.setWebViewClient(new WebViewClient());
            WebView zoomView = ((ActivityTestResultBinding) getBinding()).wvTestAttach;
            zoomView.getSettings().setSupportZoom(true);
            WebView settingsView = ((ActivityTestResultBinding) getBinding()).wvTestAttach;
            WebSettings settings = settingsView.getSettings();
            // The embedded viewer page relies on JavaScript, so it is enabled before the URL is
            // loaded.
            settings.setJavaScriptEnabled(true);
            WebView viewerView = ((ActivityTestResultBinding) getBinding()).wvTestAttach;
            // Uri.encode percent-encodes the whole result URL, so its slashes and query characters
            // stay inside the single url parameter.
            viewerView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(string));
            return;
        }
        WebView hiddenWebView = ((ActivityTestResultBinding) getBinding()).wvTestAttach;
        // The reverse of the PDF branch: the WebView is removed and the image is shown.
        hiddenWebView.setVisibility(8);
        ImageView resultImageView = ((ActivityTestResultBinding) getBinding()).ivTestAttach;
        resultImageView.setVisibility(0);
        Glide.with(this).load(string).h(R.drawable.img_test_result).into(((ActivityTestResultBinding) getBinding()).ivTestAttach);
    }

    @Override
    public void initViewModel() {
        // Scoped to this activity, so it gets its own BelteFenViewModel instance, separate from
        // the list screen's.
        setViewModel(new ViewModelProvider(this).get(BelteFenViewModel.class));
    }
}
