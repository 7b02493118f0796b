/*
 * Task that reloads the AamRule set through AamManager.loadAamRules and then sets
 * AamManager.enabled, but only when the device does not limit ad tracking. Each step is guarded by
 * CrashShieldHandler, so a throwable is recorded against the crashing object and swallowed instead
 * of propagating.
 */
package aam;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class AamInitializer implements Runnable {
  public static final AamInitializer INSTANCE = new AamInitializer();

  @Override
  public final void run() {
    // Skips the whole run once this instance has been marked as crashing by an earlier handled
    // throwable.
    if (CrashShieldHandler.isObjectCrashing(this)) {
      return;
    }
    try {
      Context context = FacebookSdk.getApplicationContext();
      // rules are only loaded and enabled when tracking is not limited
      if (!AttributionIdentifiers.Companion.isTrackingLimited(context)) {
        AamManager.loadAamRules(AamManager.INSTANCE);
        // enabled is set after loading returns, even if loading returned early for lack of
        // settings or rules, unless AamManager itself is marked crashing.
        if (!CrashShieldHandler.isObjectCrashing(AamManager.class)) {
          try {
            AamManager.enabled = true;
          } catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, AamManager.class);
          }
        }
      }
    } catch (Throwable t) {
      CrashShieldHandler.handleThrowable(t, this);
    }
  }
}
