/*
 * Keeps boolean and string settings in an encrypted preferences file, with names encrypted by
 * AES-SIV and values by AES-GCM under a keystore master key. The constructor builds the key and
 * opens the file once, taking its context from LocalizationManager. Every accessor then goes
 * through prefs. If setup failed, reads return the default or null and writes do nothing.
 */
package app.prefs2;

import app.common.LocalizationManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class SecurePreferences {
   /**
    * Starts null and is set only when setup succeeds. It is public and mutable, so each accessor
    * copies it into a local before its null check.
    */
   public SharedPreferences prefs;

   public SecurePreferences() {
      // The key serves encrypt and decrypt together. A 256-bit AES-GCM key with no padding under
      // this alias matches the MasterKey default.
      KeyGenParameterSpec keySpec = (new KeyGenParameterSpec.Builder("_androidx_security_master_key_", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).setKeySize(256).build();
      MasterKey masterKey = null;

      try {
         Context context = LocalizationManager.instance.getAppContextProvider().context;
         // Builds or loads the keystore key with the given spec. Checked keystore failures are
         // printed, not passed to the caller.
         masterKey = new MasterKey.Builder(context).setKeyGenParameterSpec(keySpec).build();
      } catch (GeneralSecurityException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      }

      // prefs stays null when the key or the encrypted file cannot be created
      if (masterKey != null) {
         Context context = LocalizationManager.instance.getAppContextProvider().context;
         SharedPreferences sharedPreferences = null;
         try {
            // Opens the encrypted file app.secure.pref, or creates it on first use. Later runs
            // need the same name and key to read back stored values.
            sharedPreferences = EncryptedSharedPreferences.create(context, "app.secure.pref", masterKey,
                  EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                  EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
         } catch (GeneralSecurityException e) {
            e.printStackTrace();
         } catch (IOException e) {
            e.printStackTrace();
         }

         if (sharedPreferences != null) {
            this.prefs = sharedPreferences;
         }
      }
   }

   /**
    * When mask has the 2 bit set, the default becomes true before the lookup. So
    * getBooleanOrDefault(p, k, false, 2) acts like p.getBoolean(k, true); other bits are ignored.
    */
   public static boolean getBooleanOrDefault(SecurePreferences preferences, String key, boolean defaultValue, int mask) {
      if ((mask & 2) != 0) {
         defaultValue = true;
      }

      return preferences.getBoolean(key, defaultValue);
   }

   public static String getStringOrDefault(SecurePreferences preferences, String key, String defaultValue, int mask) {
      return preferences.getString(key, null);
   }

   /**
    * Returns the stored value, or defaultValue when the key is absent or no encrypted store was
    * opened.
    */
   public final boolean getBoolean(String key, boolean defaultValue) {
      SharedPreferences preferences = this.prefs;
      if (preferences != null) {
         defaultValue = preferences.getBoolean(key, defaultValue);
      }

      return defaultValue;
   }

   public final String getString(String key, String defaultValue) {
      SharedPreferences preferences = this.prefs;
      return preferences != null ? preferences.getString(key, defaultValue) : null;
   }

   public final void remove(String key) {
      SharedPreferences preferences = this.prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.remove(key);
         // apply() updates the in-memory map at once and writes to disk in the background, so a
         // read on this instance sees the change right away.
         editor.apply();
      }
   }

   public final void putBoolean(String key, boolean value) {
      SharedPreferences preferences = this.prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putBoolean(key, value);
         editor.apply();
      }
   }

   public final void putString(String key, String value) {
      SharedPreferences preferences = this.prefs;
      if (preferences != null) {
         SharedPreferences.Editor editor = preferences.edit();
         // Passing a null value removes the key, as SharedPreferences.Editor defines.
         editor.putString(key, value);
         editor.apply();
      }
   }
}
