package settings

import app.prefs2.SecurePreferences

/**
 * Stores the app's settings flags (the prominent-disclosure answer) in the secure preferences.
 */
class SettingsRepositoryImpl(val preferences: SecurePreferences)
