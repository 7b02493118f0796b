/*
 * Stores the chosen app language under the Locale.Helper.Selected.Language preference and applies
 * it to contexts and resources. setAppLocale writes the choice and returns a context configured
 * for it. getSavedLanguage and getLanguageCode read the choice back, and applySavedLocale pushes
 * the stored value into the resources of a context and of its application context.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import androidx.preference.PreferenceManager;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleHelper {
    public static final String getSavedLanguage(Context context) {
        String savedLanguage;
        if (context != null) {
            String defaultLang = Locale.getDefault().getLanguage();
            // With no saved choice the device language is used, limited to "ar" or "en": a French
            // device falls back to "en".
            if (!Intrinsics.areEqual(defaultLang, "ar") && !Intrinsics.areEqual(defaultLang, "en")) {
                defaultLang = "en";
            }

            Intrinsics.checkNotNullExpressionValue(defaultLang, "defaultLang");
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(
                    context);
            savedLanguage = pref.getString("Locale.Helper.Selected.Language", defaultLang);
        } else {
            // A null context yields null, which applySavedLocale treats as nothing to apply.
            savedLanguage = null;
        }

        return savedLanguage;
    }

    public static final Context setAppLocale(Context context, String language) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                context).edit();
        editor.putString("Locale.Helper.Selected.Language", language);
        // apply() writes the preference asynchronously, and the locale changes below go ahead
        // regardless.
        editor.apply();
        Locale locale = new Locale(language);
        Configuration configuration = context.getResources().getConfiguration();
        context.getResources();
        Locale.setDefault(locale);
        configuration.setLocales(new LocaleList(new Locale[]{locale}));
        // The layout direction follows the locale, so "ar" gives a right-to-left layout.
        configuration.setLayoutDirection(locale);
        // The new configuration takes effect through the returned context, so callers need to use
        // it.
        return context.createConfigurationContext(configuration);
    }

    public static final String getLanguageCode(Context context) {
        String savedLang = getSavedLanguage(context);
        // Yields "ar" only when StringsKt.equals matches "ar"; every other outcome yields "en".
        return kotlin.text.StringsKt.equals(savedLang, "ar", false) ? "ar" : "en";
    }

    public static final void applySavedLocale(Context context) {
        String savedLang = getSavedLanguage(context);
        if (savedLang == null) {
            return;
        }

        Locale.setDefault(new Locale(savedLang));
        // The fresh Configuration carries only the locale. It is applied to the context's
        // resources and, when the application context is a different object, to that context's
        // resources as well.
        Configuration configuration = new Configuration();
        configuration.setLocale(new Locale(savedLang));
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        resources.updateConfiguration(configuration, displayMetrics);
        if (!Intrinsics.areEqual(context, context.getApplicationContext())) {
            Context appContext = context.getApplicationContext();
            resources = appContext.getResources();
            displayMetrics = resources.getDisplayMetrics();
            resources.updateConfiguration(configuration, displayMetrics);
        }
    }
}
