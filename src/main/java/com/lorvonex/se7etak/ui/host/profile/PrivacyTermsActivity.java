/*
 * Shows the privacy policy, the terms of service or a given consent page in a WebView, chosen by
 * the integer type extra. Companion.start builds the launching intent with type and consent
 * extras, and loadContent, called by the base class, reads them back, sets the header title and
 * loads a URL. Policy and terms addresses come from injected version preferences under
 * language-specific keys, so versionPref must be injected before loadContent runs; getVersionPref
 * throws otherwise. The header back button and the home menu item both close the activity.
 */
package com.lorvonex.se7etak.ui.host.profile;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.core.databinding.HeaderBinding;
import com.lorvonex.core.prefs.PrefsExtensions;
import com.lorvonex.core.prefs.local.VersionPreferences;
import app.common.LocalizationManager;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.databinding.ActivityPrivacyTermsBinding;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyTermsActivity extends BasePrivacyTermsActivity {

    @Override
    @NonNull
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_privacy_terms, null, false);
        // missingId starts at the header ID and changes to the webview ID only when the header
        // exists but the webview does not, so the exception names whichever required view is
        // absent first.
        int missingId = R.id.header;
        View header = view.findViewById(R.id.header);
        if (header != null) {
            // The header is an included layout, wrapped in its own binding, which exposes the back
            // button and the title text.
            HeaderBinding headerBinding = HeaderBinding.bind(header);
            WebView webview = (WebView) view.findViewById(R.id.webview);
            if (webview != null) {
                ActivityPrivacyTermsBinding inflate = new ActivityPrivacyTermsBinding((LinearLayout) view, headerBinding, webview);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                return inflate;
            }
            missingId = R.id.webview;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViewModel() {
        // The activity is the owner, so a recreated activity receives the same AnyViewModel
        // instance.
        setViewModel(new ViewModelProvider(this).get(AnyViewModel.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the options menu show, though nothing is inflated into it here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the item whose ID is R.id.home closes the activity; other items go to the
        // superclass handling.
        if (item.getItemId() == R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadContent() {
        ((ActivityPrivacyTermsBinding) getBinding()).header.backButton.setVisibility(View.VISIBLE);
        ((ActivityPrivacyTermsBinding) getBinding()).header.backButton.setOnClickListener(v -> {
            finish();
        });
        // A missing type extra defaults to 1, so a plain launch shows the privacy policy.
        final int type = getIntent().getIntExtra("type", 1);
        final String consent = getIntent().getStringExtra("consent");
        // Types 1 and 2 set the header title and pick a stored URL; types 3 and 4 load the consent
        // URL directly and leave the title untouched; any other type loads nothing.
        switch (type) {
            case 1:
                LocalizationManager privacyTitleLocale = LocalizationManager.instance;
                if (privacyTitleLocale == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                ((ActivityPrivacyTermsBinding) getBinding()).header.titleText.setText(privacyTitleLocale.getString(R.string.privacy_policy));
                LocalizationManager privacyLanguageLocale = LocalizationManager.instance;
                if (privacyLanguageLocale == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                // An Arabic locale selects the Arabic key; every other language falls back to the
                // English key.
                if (Intrinsics.areEqual(privacyLanguageLocale.getLanguage(), "ar")) {
                    final String privacyPolicyAr = PrefsExtensions.getStringWithDefaults(getVersionPref().preferences, "config_PrivacyPolicy_ar", null, 2);
                    // With no stored URL the method returns at once, leaving the title set but the
                    // WebView empty.
                    if (privacyPolicyAr == null) return;
                    ((ActivityPrivacyTermsBinding) getBinding()).webview.loadUrl(privacyPolicyAr);
                } else {
                    final String privacyPolicyEn = PrefsExtensions.getStringWithDefaults(getVersionPref().preferences, "config_PrivacyPolicy_en", null, 2);
                    if (privacyPolicyEn == null) return;
                    ((ActivityPrivacyTermsBinding) getBinding()).webview.loadUrl(privacyPolicyEn);
                }
                break;
            case 2:
                LocalizationManager termsTitleLocale = LocalizationManager.instance;
                if (termsTitleLocale == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                ((ActivityPrivacyTermsBinding) getBinding()).header.titleText.setText(termsTitleLocale.getString(R.string.terms_of_service));
                LocalizationManager termsLanguageLocale = LocalizationManager.instance;
                if (termsLanguageLocale == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                if (Intrinsics.areEqual(termsLanguageLocale.getLanguage(), "ar")) {
                    final String termsConditionsAr = PrefsExtensions.getStringWithDefaults(getVersionPref().preferences, "config_TermsAndConditions_ar", null, 2);
                    if (termsConditionsAr == null) return;
                    ((ActivityPrivacyTermsBinding) getBinding()).webview.loadUrl(termsConditionsAr);
                } else {
                    final String termsConditionsEn = PrefsExtensions.getStringWithDefaults(getVersionPref().preferences, "config_TermsAndConditions_en", null, 2);
                    if (termsConditionsEn == null) return;
                    ((ActivityPrivacyTermsBinding) getBinding()).webview.loadUrl(termsConditionsEn);
                }
                break;
            case 3:
                // A null consent extra leaves the WebView blank for this type.
                if (consent != null) {
                    ((ActivityPrivacyTermsBinding) getBinding()).webview.loadUrl(consent);
                }
                break;
            case 4:
                if (consent != null) {
                    final WebView webView = ((ActivityPrivacyTermsBinding) getBinding()).webview;
                    webView.loadUrl(consent);
                    // Beyond loading the page, type 4 attaches a chrome client and turns on
                    // JavaScript, DOM storage, file and content access, script-opened windows and
                    // zoom.
                    webView.setClickable(true);
                    webView.setWebChromeClient(new WebChromeClient());
                    final WebSettings webSettings = webView.getSettings();
                    webSettings.setDomStorageEnabled(true);
                    webSettings.setAllowContentAccess(true);
                    webSettings.setAllowFileAccess(true);
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    webSettings.setSupportZoom(true);
                }
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Companion {

        /**
         * The marker argument is ignored; the static companion field calls this constructor with
         * null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        public static void start(
                final Companion companionInstance,
                @NonNull final Context context,
                int type,
                String consent,
                int flags
        ) {
            // Bit 4 of flags marks the consent argument as omitted
            if ((flags & 4) != 0) {
                consent = null;
            }
            // The context is checked only after consent may have been cleared, and a null consent
            // is still put as an extra, which reads back as null in loadContent.
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, PrivacyTermsActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("consent", consent);
            context.startActivity(intent);
        }
    }

    @Inject
    public VersionPreferences versionPref;
    public static final Companion companion = new Companion(null);

    /**
     * Throws an uninitialized-property exception when injection has not yet filled versionPref.
     */
    public final VersionPreferences getVersionPref() {
        final VersionPreferences pref = versionPref;
        if (pref != null) {
            return pref;
        }
        Intrinsics.throwUninitializedPropertyAccessException("versionPref");
        throw null;
    }
}
