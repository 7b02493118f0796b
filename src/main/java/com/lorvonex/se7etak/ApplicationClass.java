/*
 * Custom Application that sets the app's language and tracks night mode. attachBaseContext runs
 * first and wraps the base context in the saved language. The constructor stores the instance in a
 * static field so getAppContext can reach it from anywhere. onCreate configures Toasty, caches
 * darkMode and publishes the injected LocalizationManager through a static field, and
 * onConfigurationChanged applies the saved locale again and refreshes darkMode. stringLocale must
 * already be set when super.onCreate() returns, or onCreate throws.
 */
package com.lorvonex.se7etak;

import app.di3.HiltApplicationBase;
import app.common.LocaleHelper;
import app.common.LocalizationManager;
import androidx.preference.PreferenceManager;
import es.dmoral.toasty.Toasty;

import android.content.Context;
import android.content.res.Configuration;

import com.lorvonex.core.network.remoteconfig.RemoteConfigManager;

import java.util.Locale;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationClass extends HiltApplicationBase {

    /**
     * Null until the constructor runs, so getAppContext throws a NullPointerException if called
     * before the application object exists.
     */
    public static ApplicationClass instance;
    /**
     * Cached so callers need no Context; it only changes in onCreate and onConfigurationChanged.
     */
    public static boolean darkMode;

    @Inject
    public RemoteConfigManager remoteConfigManager;

    @Inject
    public LocalizationManager stringLocale;

    public ApplicationClass() {
        instance = this;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Toasty.Config.getInstance().allowQueue(false).apply();
        darkMode = isDarkMode(this);

        LocalizationManager manager = stringLocale;
        // throwUninitializedPropertyAccessException always throws; the throw after it only ends
        // the branch for the compiler.
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stringLocale");
            throw null;
        }
        LocalizationManager.instance = manager;

    }


    @Override
    public void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // Only Arabic and English are supported; anything else falls back to English.
        String language = Locale.getDefault().getLanguage();
        if (!"ar".equals(language) && !"en".equals(language)) {
            language = "en";
        }
        // Example: on a French device the fallback is "en", but if the user earlier stored "ar"
        // under this key, "ar" wins.
        String savedLanguage = PreferenceManager.getDefaultSharedPreferences(base).getString("Locale.Helper.Selected.Language", language);
        if (savedLanguage != null) {
            Locale.setDefault(new Locale(savedLanguage));
            Configuration configuration = new Configuration();
            configuration.setLocale(new Locale(savedLanguage));
            // The wrapped context is what super receives, so the app's resources resolve strings
            // in the saved language.
            base = base.createConfigurationContext(configuration);
        }
        super.attachBaseContext(base);
    }

    public final boolean isDarkMode(Context context) {
        // Only the night bits of uiMode are kept; UI_MODE_NIGHT_UNDEFINED goes to the default
        // branch and counts as light mode.
        int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                return false;
            case Configuration.UI_MODE_NIGHT_YES:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
        // Applies the saved language again after a configuration change, then recomputes darkMode
        // from the new configuration.
        LocaleHelper.applySavedLocale(applicationContext);
        darkMode = isDarkMode(this);
    }

}
