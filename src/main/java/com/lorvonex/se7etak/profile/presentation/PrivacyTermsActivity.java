/*
 * Shows a privacy policy, terms of service or consent page in a WebView, chosen by the integer
 * type extra. Callers start it through open or Companion.start$default, which put the type and an
 * optional consent URL into the intent. initViews then reads both, sets the title, finds the page
 * URL and loads it. For the policy and terms pages, the URL comes from the ConfigStore
 * preferences, keyed by page and by whether the current language is Arabic. The consent pages load
 * the URL passed in the intent.
 */
package com.lorvonex.se7etak.profile.presentation;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.se7etak.R;

import health.ui.ActionClickListener;


import app.ui.binding2.WebViewBinding2;

import app.ui.include.ActionBarBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.LocalizationManager;

import app.prefs2.SecurePreferences;

import app.profile.ui.HiltBaseActivity;

import app.session.ConfigStore;

public final class PrivacyTermsActivity extends HiltBaseActivity {
    public static final Companion companion = new Companion(null);
    /**
     * Must be assigned before initViews reads the policy or terms URL; getVersionPref throws
     * otherwise.
     */
    public ConfigStore versionPref;

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_privacy_terms, null, false);
        int missingId = R.id.header;
        View header = ViewBindings.findChildViewById(view, R.id.header);
        if (header != null) {
            ActionBarBinding headerBinding = ActionBarBinding.bind(header);
            WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webview);
            if (webView != null) {
                return new WebViewBinding2((LinearLayout) view, headerBinding, webView);
            }
            missingId = R.id.webview;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        ((WebViewBinding2) getBinding()).contentInclude.backButton.setVisibility(View.VISIBLE);
        ((WebViewBinding2) getBinding()).contentInclude.backButton.setOnClickListener(new ActionClickListener(this));

        // A missing type extra counts as 1, the privacy policy. consent is null when the caller
        // passed none, as open does.
        int type = getIntent().getIntExtra("type", 1);
        String consent = getIntent().getStringExtra("consent");
        String termsUrl = null;

        switch (type) {
            case 1: {
                TextView titleView = ((WebViewBinding2) getBinding()).contentInclude.titleView;
                LocalizationManager localization = LocalizationManager.instance;
                if (localization == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                titleView.setText(localization.getString(R.string.privacy_policy));
                LocalizationManager languageSource = LocalizationManager.instance;
                if (languageSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                // Any language other than exactly "ar", including null, selects the English key.
                if (Intrinsics.areEqual(languageSource.getLanguage(), "ar")) {
                    termsUrl = SecurePreferences.getStringOrDefault(getVersionPref().preferences, "config_PrivacyPolicy_ar", null, 2);
                    // With no stored URL, the method returns after setting the title and leaves
                    // the WebView empty.
                    if (termsUrl == null) {
                        return;
                    }
                } else {
                    termsUrl = SecurePreferences.getStringOrDefault(getVersionPref().preferences, "config_PrivacyPolicy_en", null, 2);
                    if (termsUrl == null) {
                        return;
                    }
                }
                break;
            }

            case 2: {
                TextView titleView = ((WebViewBinding2) getBinding()).contentInclude.titleView;
                LocalizationManager localization = LocalizationManager.instance;
                if (localization == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                titleView.setText(localization.getString(R.string.terms_of_service));
                LocalizationManager languageSource = LocalizationManager.instance;
                if (languageSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                // Same language choice and early return as the privacy-policy branch, using the
                // terms keys.
                if (Intrinsics.areEqual(languageSource.getLanguage(), "ar")) {
                    termsUrl = SecurePreferences.getStringOrDefault(getVersionPref().preferences, "config_TermsAndConditions_ar", null, 2);
                    if (termsUrl == null) {
                        return;
                    }
                } else {
                    termsUrl = SecurePreferences.getStringOrDefault(getVersionPref().preferences, "config_TermsAndConditions_en", null, 2);
                    if (termsUrl == null) {
                        return;
                    }
                }
                break;
            }

            case 3:
                // A null consent URL leaves the page blank, and the WebView keeps its default
                // settings here.
                if (consent != null) {
                    ((WebViewBinding2) getBinding()).webView.loadUrl(consent);
                }
                return;

            case 4:
                if (consent != null) {
                    // Unlike type 3, the consent page gets a WebChromeClient plus JavaScript,
                    // automatic window opening, DOM storage, file and content access and zoom.
                    // These settings are applied right after loadUrl is called on the same
                    // WebView.
                    WebView webView = ((WebViewBinding2) getBinding()).webView;
                    webView.loadUrl(consent);
                    webView.setClickable(true);

                    webView.setWebChromeClient(new WebChromeClient());
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setAllowContentAccess(true);
                    webSettings.setAllowFileAccess(true);
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    webSettings.setSupportZoom(true);
                }
                return;

            // Any other type shows the header with no title set and no page.
            default:
                return;
        }

        ((WebViewBinding2) getBinding()).webView.loadUrl(termsUrl);
    }

    /**
     * Returning true lets the options menu be displayed, though nothing is added to it here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Compares with this app's R.id.home; any other item goes to the default handling.
        if (item.getItemId() == R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void createViewModel() {
        AnyViewModel viewModel = new ViewModelProvider(this).get(AnyViewModel.class);
        setViewModel(viewModel);
    }

    /**
     * Throws the uninitialized-property exception instead of returning null when versionPref has
     * not been assigned.
     */
    public final ConfigStore getVersionPref() {
        ConfigStore configStore = this.versionPref;
        if (configStore != null) {
            return configStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("versionPref");
        throw null;
    }

    /**
     * Opens the page for the given type with no consent URL, so it suits types 1 and 2; with type
     * 3 or 4 the WebView stays blank.
     */
    public static void open(Context context, int type) {
        Companion.start$default(companion, context, type, null, 4);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Builds the intent that initViews reads, with the extras "type" and "consent", and starts
         * it from the given context.
         */
        public static void start$default(Companion companion, Context context, int type, String consent, int mask) {
            Intent intent = new Intent(context, PrivacyTermsActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("consent", consent);
            context.startActivity(intent);
        }
    }
}
