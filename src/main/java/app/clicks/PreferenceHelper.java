/*
 * Reads a string from the app's default SharedPreferences, with methodName as the key and Language
 * as the value returned when the key is absent.
 */
package app.clicks;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class PreferenceHelper {

    public static String getPreferenceString(String name, String activity, Context context, String methodName, String Language) {
        String string;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        string = sharedPref.getString(methodName, Language);
        return string;
    }
}
