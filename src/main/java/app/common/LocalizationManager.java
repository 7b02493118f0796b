/*
 * A singleton that gives the current language and string resources through a context taken from
 * appContextProvider. The static instance and its appContextProvider must both be assigned before
 * use, because their getters throw UninitializedPropertyAccessException otherwise. getLanguage
 * reads the same preference key as LocaleHelper.getSavedLanguage.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.StringRes;
import androidx.preference.PreferenceManager;

import java.util.Locale;

import provider.AppContextProvider;
import kotlin.jvm.internal.Intrinsics;

public final class LocalizationManager {
    public static LocalizationManager instance;
    public AppContextProvider appContextProvider;

    public final String getLanguage() {
        AppContextProvider contextProvider = this.getAppContextProvider();
        // The provider's context field is read on every call, so a later change to it takes
        // effect.
        Context it = (Context) contextProvider.context;
        // "ar" is returned only when no context is available. With a context, the default is the
        // device language limited to "ar" or "en".
        String fallbackLanguage = "ar";
        String savedLanguage;
        if (it != null) {
            Locale defaultLocale = Locale.getDefault();
            String defaultLang = defaultLocale.getLanguage();
            if (!Intrinsics.areEqual(defaultLang, "ar") && !Intrinsics.areEqual(defaultLang, "en")) {
                defaultLang = "en";
            }

            Intrinsics.checkNotNullExpressionValue(defaultLang, "defaultLang");
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(it);
            savedLanguage = pref.getString("Locale.Helper.Selected.Language", defaultLang);
        } else {
            savedLanguage = null;
        }

        if (savedLanguage == null) {
            savedLanguage = fallbackLanguage;
        }

        return savedLanguage;
    }

    public final String getString(@StringRes int resId) {
        try {
            AppContextProvider contextProvider = this.getAppContextProvider();
            Context context = (Context) contextProvider.context;
            // Any failure, such as a null context or an unknown resId, is printed and becomes an
            // empty string, so callers can't tell a missing string from an empty one.
            String string = context.getResources().getString(resId);
            Intrinsics.checkNotNullExpressionValue(string,
                    "appContextProvider.getAp\u2026esources.getString(resId)");
            return string;
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.toString();
            System.out.println(message);
            return "";
        }
    }

    public static final LocalizationManager getInstance() {
        LocalizationManager current = instance;
        if (current == null) {
            // Reaching the singleton before instance is assigned throws here.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }

        return current;
    }


    public final AppContextProvider getAppContextProvider() {
        AppContextProvider current = this.appContextProvider;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContextProvider");
            throw null;
        }

        return current;
    }
}
