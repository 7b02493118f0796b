/*
 * Wraps one SecurePreferences instance, which it creates itself, to read and write a single config
 * version string under the "config_version" key.
 */
package app.session;

import app.prefs2.SecurePreferences;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigStore {
    public final SecurePreferences preferences;

    public ConfigStore() {
        SecurePreferences securePreferences = new SecurePreferences();
        this.preferences = securePreferences;
    }

    public final String getConfigVersion() {
        return SecurePreferences.getStringOrDefault(this.preferences, "config_version", null, 2);
    }

    public final void setConfigVersion(String version) {
        Intrinsics.checkNotNullParameter(version, "version");
        this.preferences.putString("config_version", version);
    }
}
