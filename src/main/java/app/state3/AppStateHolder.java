/*
 * Holds one SecurePreferences instance, created when the holder is constructed, in a public final
 * field.
 */
package app.state3;

import app.prefs2.SecurePreferences;

public final class AppStateHolder implements AppStateContract {
    public final SecurePreferences state = new SecurePreferences();
}
