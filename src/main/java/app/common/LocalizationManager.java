package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.StringRes;
import androidx.preference.PreferenceManager;

import java.util.Locale;

import provider.AppContextProvider;
import qk.c0_2;

public final class LocalizationManager {
    /**
     * Must be assigned before getInstance(); appContextProvider must also be set before use.
     */
    public static LocalizationManager instance;
    public AppContextProvider appContextProvider;

    /**
     * Falls back to "ar" when there is no context, while the device-based default stays "en" for
     * other languages.
     */
    public final String getLanguage2() {
        AppContextProvider contextProvider = this.getAppContextProvider();
        Context it = (Context) contextProvider.context;
        String fallbackLanguage = "ar";
        String savedLanguage;
        if (it != null) {
            Locale defaultLocale = Locale.getDefault();
            String defaultLang = defaultLocale.getLanguage();
            if (!c0_2.e(defaultLang, "ar") && !c0_2.e(defaultLang, "en")) {
                defaultLang = "en";
            }

            c0_2.i(defaultLang, "defaultLang");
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

    /**
     * Any failure, such as a missing resource or null context, is printed and yields an empty
     * string.
     */
    public final String getString2(@StringRes int resId) {
        try {
            AppContextProvider contextProvider = this.getAppContextProvider();
            Context context = (Context) contextProvider.context;
            String string = context.getResources().getString(resId);
            c0_2.i(string,
                    "appContextProvider.getAp\u2026esources.getString(resId)");
            return string;
        } catch (Exception e) {
            e.printStackTrace();
            String message = e.toString();
            System.out.println(message);
            return "";
        }
    }

    /**
     * Never returns null; fails when instance is unset.
     */
    public static final LocalizationManager getInstance() {
        LocalizationManager current = instance;
        if (current == null) {
            c0_2.v("instance");
            throw null;
        }

        return current;
    }


    public final AppContextProvider getAppContextProvider() {
        AppContextProvider current = this.appContextProvider;
        if (current == null) {
            c0_2.v("appContextProvider");
            throw null;
        }

        return current;
    }
}
