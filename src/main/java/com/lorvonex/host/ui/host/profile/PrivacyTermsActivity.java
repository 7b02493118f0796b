/*
 * Screen that shows either the privacy policy or the terms of service in a WebView. launch starts
 * it with an int "type" extra. setupViews reads that extra, sets the app-bar title from
 * LocalizationManager, and picks an Arabic or English key from the current language. It then reads
 * the URL for that key from the shared preferences behind versionPref and loads it. versionPref,
 * its sharedPrefManager and LocalizationManager.instance must all be set before setupViews runs,
 * or it throws. The back button and the home menu item both close the screen.
 */
package com.lorvonex.host.ui.host.profile;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.core.base.BaseViewModel;

import com.lorvonex.core.base.BaseActivity;
import app.main.host.databinding.PrivacyTermsBinding;
import app.main.common.databinding.LayoutAppBarBinding;
import app.main.prefs.version.VersionPreferences;
import app.main.prefs.SharedPrefManager;
import app.common.LocalizationManager;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyTermsActivity extends BaseActivity {
    /**
     * Source of the shared preferences that hold the policy URLs; it must be assigned before
     * setupViews, which throws if it is null.
     */
    public VersionPreferences versionPref;

    /**
     * Type 1 opens the privacy policy and type 2 the terms; any other value opens a screen with no
     * title and no page.
     */
    public static final void launch(Context context, int type) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, PrivacyTermsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public ViewBinding createBinding() {
        // Inflates without a parent; the root must be a LinearLayout holding a header include and
        // a WebView, otherwise a NullPointerException names the first view that is missing.
        View view = getLayoutInflater().inflate(com.lorvonex.se7etak.R.layout.activity_privacy_terms, null, false);
        // Id of the view reported when a required child is missing
        int id = com.lorvonex.se7etak.R.id.header;
        View headerView = view.findViewById(com.lorvonex.se7etak.R.id.header);
        if (headerView != null) {
            LayoutAppBarBinding header = LayoutAppBarBinding.bind(headerView);
            WebView webview = (WebView) view.findViewById(com.lorvonex.se7etak.R.id.webview);
            if (webview != null) {
                PrivacyTermsBinding inflate = new PrivacyTermsBinding((LinearLayout) view, header, webview);
                Intrinsics.checkNotNullExpressionValue(inflate, "ActivityPrivacyTermsBind\u2026g.inflate(layoutInflater)");
                return inflate;
            }
            // Reached only when the header was found, so a missing WebView is reported instead of
            // the header.
            id = com.lorvonex.se7etak.R.id.webview;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        ImageButton imageButton = ((PrivacyTermsBinding) getBinding()).header.ibBack;
        Intrinsics.checkNotNullExpressionValue(imageButton, "binding.header.ibBack");
        // 0 is View.VISIBLE, which shows the back button that the listener below wires to finish.
        imageButton.setVisibility(0);
        ((PrivacyTermsBinding) getBinding()).header.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyTermsActivity.this.finish();
            }
        });
        // A missing extra defaults to 1, so an intent without "type" shows the privacy policy.
        int type = getIntent().getIntExtra("type", 1);
        String str = null;
        if (type == 1) {
            TextView textView = ((PrivacyTermsBinding) getBinding()).header.tvAppBarTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.header.tvAppBarTitle");
            LocalizationManager localizationManager = LocalizationManager.instance;
            if (localizationManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            textView.setText(localizationManager.getString(com.lorvonex.se7etak.R.string.privacy_policy));
            LocalizationManager localizationManager2 = LocalizationManager.instance;
            if (localizationManager2 != null) {
                String language = localizationManager2.getLanguage();
                // 3121 is the String hash of "ar" (97 * 31 + 114), so the hash test is a quick
                // filter and equals confirms the match; any other language, such as "en" or "fr",
                // gets the English URL.
                if (language.hashCode() != 3121 || !language.equals("ar")) {
                    VersionPreferences versionPreferences = this.versionPref;
                    if (versionPreferences != null) {
                        SharedPrefManager sharedPrefManager = versionPreferences.sharedPrefManager;
                        if (sharedPrefManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
                            throw null;
                        }
                        // The mask 2 makes the helper use its own default for the second, fallback
                        // argument, so only the key is passed.
                        str = SharedPrefManager.getString$default(sharedPrefManager, "config_PrivacyPolicy_en", null, 2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("versionPref");
                        throw null;
                    }
                } else {
                    VersionPreferences versionPreferences2 = this.versionPref;
                    if (versionPreferences2 != null) {
                        SharedPrefManager sharedPrefManager2 = versionPreferences2.sharedPrefManager;
                        if (sharedPrefManager2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
                            throw null;
                        }
                        str = SharedPrefManager.getString$default(sharedPrefManager2, "config_PrivacyPolicy_ar", null, 2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("versionPref");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
        } else if (type != 2) {
        } else {
            TextView textView2 = ((PrivacyTermsBinding) getBinding()).header.tvAppBarTitle;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.header.tvAppBarTitle");
            LocalizationManager localizationManager3 = LocalizationManager.instance;
            if (localizationManager3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            textView2.setText(localizationManager3.getString(com.lorvonex.se7etak.R.string.terms_of_service));
            LocalizationManager localizationManager4 = LocalizationManager.instance;
            if (localizationManager4 != null) {
                String language2 = localizationManager4.getLanguage();
                // Same language split as the privacy branch, but for the terms keys.
                if (language2.hashCode() != 3121 || !language2.equals("ar")) {
                    VersionPreferences versionPreferences3 = this.versionPref;
                    if (versionPreferences3 != null) {
                        SharedPrefManager sharedPrefManager3 = versionPreferences3.sharedPrefManager;
                        if (sharedPrefManager3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
                            throw null;
                        }
                        str = SharedPrefManager.getString$default(sharedPrefManager3, "config_TermsAndConditions_en", null, 2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("versionPref");
                        throw null;
                    }
                } else {
                    VersionPreferences versionPreferences4 = this.versionPref;
                    if (versionPreferences4 != null) {
                        SharedPrefManager sharedPrefManager4 = versionPreferences4.sharedPrefManager;
                        if (sharedPrefManager4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefManager");
                            throw null;
                        }
                        str = SharedPrefManager.getString$default(sharedPrefManager4, "config_TermsAndConditions_ar", null, 2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("versionPref");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
        }
        // Null when the type is unknown or the helper returns no URL; the WebView then stays
        // blank.
        if (str == null) {
            return;
        }
        ((PrivacyTermsBinding) getBinding()).webview.loadUrl(str);
    }

    @Override
    public void initViewModel() {
        // The screen keeps no state of its own, so a generic AnyViewModel satisfies the base
        // class.
        ViewModel viewModel = new ViewModelProvider(this).get(AnyViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[AnyViewModel::class.java]");
        setViewModel((BaseViewModel) viewModel);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items to the menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the item with id home closes the screen; every other item goes to the base
        // handling.
        if (item.getItemId() != com.lorvonex.se7etak.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
