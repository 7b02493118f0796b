package app.prefs3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import android.content.SharedPreferences.Editor;

public final class PrefsEditor implements Editor
{
	public final String name;

	public final SharedPreferences.Editor delegate;

	public PrefsEditor(Context context, String prefName, String fileName)
	{
		name = prefName;
		// A null file name selects the default shared preferences, otherwise a private named file;
		// both come from the application context.
		delegate = (fileName == null ? PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
				: context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)).edit();
	}
}
