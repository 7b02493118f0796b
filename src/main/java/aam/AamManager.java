/*
 * Holds the enabled flag and refreshes the shared AamRule set from the raw rules string in the app
 * settings fetched for the current application id. Loading is skipped when the class or the passed
 * instance is marked crashing. A throwable is reported to CrashShieldHandler against the instance,
 * or against the class if reporting itself fails.
 */
package aam;

import androidx.annotation.RestrictTo;

import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AamManager {

  /**
   * Set to true by AamInitializer after a load attempt; false until then.
   */
  public static boolean enabled = false;
  public static final AamManager INSTANCE = new AamManager();

  public static final void loadAamRules(AamManager manager) {
    if (CrashShieldHandler.isObjectCrashing(AamManager.class)) {
      return;
    }
    try {
      if (CrashShieldHandler.isObjectCrashing(manager)) {
        return;
      }
      try {
        FetchedAppSettings fetchedAppSettings =
            FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
        // Returns before touching the rule set when no settings or no rule string are available,
        // so the rules already loaded are kept.
        if (fetchedAppSettings == null) {
          return;
        }
        String rules = fetchedAppSettings.getRawAamRules();
        if (rules == null) {
          return;
        }
        try {
          // Clearing first makes a load replace the rules rather than merge them; malformed JSON
          // leaves the set empty, because the clear has already run.
          AamRule.getRules().clear();
          AamRule.parseRules(new JSONObject(rules));
        } catch (JSONException e) {
          // no-op
        }
      } catch (Throwable t) {
        CrashShieldHandler.handleThrowable(t, manager);
      }
    } catch (Throwable t) {
      CrashShieldHandler.handleThrowable(t, AamManager.class);
    }
  }
}
