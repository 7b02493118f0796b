/*
 * SharedPreferences.Editor that forwards each edit to the editor of either the default preferences
 * or a named private file, chosen once in the constructor. Each put, remove and clear returns this
 * wrapper rather than the underlying editor, so chained calls stay on it. Changes persist only
 * after commit or apply.
 */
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
		// A null fileName selects the default preferences, and both paths use the application
		// context; a name such as "x" opens file "x" in MODE_PRIVATE.
		delegate = (fileName == null ? PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
				: context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)).edit();
	}

	@Override
	public Editor putString(String key, String value)
	{
		delegate.putString(key, value);
		return this;
	}

	@Override
	public Editor putStringSet(String key, java.util.Set<String> values)
	{
		delegate.putStringSet(key, values);
		return this;
	}

	@Override
	public Editor putInt(String key, int value)
	{
		delegate.putInt(key, value);
		return this;
	}

	@Override
	public Editor putLong(String key, long value)
	{
		delegate.putLong(key, value);
		return this;
	}

	@Override
	public Editor putFloat(String key, float value)
	{
		delegate.putFloat(key, value);
		return this;
	}

	@Override
	public Editor putBoolean(String key, boolean value)
	{
		delegate.putBoolean(key, value);
		return this;
	}

	@Override
	public Editor remove(String key)
	{
		delegate.remove(key);
		return this;
	}

	@Override
	public Editor clear()
	{
		delegate.clear();
		return this;
	}

	@Override
	public boolean commit()
	{
		// commit writes synchronously and reports success, while apply returns at once and writes
		// in the background.
		return delegate.commit();
	}

	@Override
	public void apply()
	{
		delegate.apply();
	}
}
