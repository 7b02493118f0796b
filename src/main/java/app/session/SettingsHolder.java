/*
 * Holds one SecurePreferences instance created when the holder is built.
 */
package app.session;

import app.prefs2.SecurePreferences;

public final class SettingsHolder {
    public final SecurePreferences preferences = new SecurePreferences();
}
