/*
 * Shows one test-result attachment whose location comes from the launching intent's
 * "testResultPath" extra. createBinding inflates the layout and wraps its image view and web view
 * in a WebViewBinding. setupViews reads the last three characters of the path and makes only one
 * of the two views visible: the WebView for PDFs, the ImageView filled through Glide for anything
 * else. setupViews casts getBinding to WebViewBinding, so it needs the binding from createBinding
 * to be in place first.
 */
package com.lorvonex.core.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.core.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvonex.core.base.BaseViewModel;
import com.lorvonex.se7etak.R;

import app.ui.include.WebViewBinding;

import java.util.Locale;
import java.util.Objects;

public final class TestResultActivity extends BaseActivity {
    @Override
    public ViewBinding createBinding() {
        // id always names the view currently being looked up, so a failed lookup reports the right
        // one; if the image view exists but the web view does not, id has already moved to
        // wv_test_attach.
        View rootView = getLayoutInflater().inflate(R.layout.activity_test_result, null, false);
        int id = R.id.iv_test_attach;
        ImageView ivTestAttach = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_test_attach);
        if (ivTestAttach != null) {
            id = R.id.wv_test_attach;
            WebView wvTestAttach = (WebView) ViewBindings.findChildViewById(rootView, R.id.wv_test_attach);
            if (wvTestAttach != null) {
                // The cast requires the layout's root view to be a ConstraintLayout.
                return new WebViewBinding((ConstraintLayout) rootView, ivTestAttach, wvTestAttach);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void setupViews() {
        Bundle extras = getIntent().getExtras();
        String path = null;
        if (extras != null) {
            path = extras.getString("testResultPath");
        }
        String type = null;
        if (path != null) {
            // Needs a path of at least three characters; for "scan.PDF" this yields "PDF".
            type = path.substring((path).length() - 3, (path).length());
        }
        // extType stays null when there is no extra or no path, and Objects.equals below then
        // sends that case to the image branch instead of throwing.
        String extType = null;
        if (type != null) {
            Locale locale = Locale.getDefault();
            // Lowercasing makes the check case-insensitive, so "PDF" and "pdf" both pick the
            // WebView branch, where navigation stays inside the view and Uri.encode turns the
            // whole path into one url query value.
            extType = type.toLowerCase(locale);
        }
        // PDFs are shown through the Google Drive viewer, everything else is loaded as an image.
        if (Objects.equals(extType, "pdf")) {
            ((WebViewBinding) getBinding()).web.setVisibility(View.VISIBLE);
            ((WebViewBinding) getBinding()).image.setVisibility(View.GONE);
            ((WebViewBinding) getBinding()).web.setWebViewClient(new WebViewClient());
            ((WebViewBinding) getBinding()).web.getSettings().setSupportZoom(true);
            ((WebViewBinding) getBinding()).web.getSettings().setJavaScriptEnabled(true);
            ((WebViewBinding) getBinding()).web.loadUrl(
                "https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(path));
        } else {
            ((WebViewBinding) getBinding()).web.setVisibility(View.GONE);
            ((WebViewBinding) getBinding()).image.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(this).load(path).placeholder(R.drawable.placeholder))
                .into(((WebViewBinding) getBinding()).image);
        }
    }

    @Override
    public void initViewModel() {
        // A plain BaseViewModel scoped to this activity, so ViewModelProvider hands back the same
        // instance across configuration changes.
        setViewModel(new ViewModelProvider(this).get(BaseViewModel.class));
    }

}
