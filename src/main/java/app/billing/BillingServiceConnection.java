/*
 * Receives the binding callback for a billing service, turns the returned binder into a billing
 * interface object by reflection, and publishes it in the static inAppBillingObj field of
 * InAppPurchaseActivityLifecycleTracker for other code to read. The reflective call sits inside
 * the crash-shield pattern. It is skipped when InAppPurchaseEventManager is flagged as crashing,
 * and any throwable goes to the handler instead of escaping the callback.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.facebook.FacebookSdk;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker;
import com.facebook.appevents.iap.InAppPurchaseEventManager;

public final class BillingServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Intrinsics.checkNotNullParameter(componentName, "name");
        Intrinsics.checkNotNullParameter(iBinder, "service");
        Context applicationContext = FacebookSdk.getApplicationContext();
        Object billingService = null;
        // When this check skips the call or the call throws, billingService stays null.
        if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(InAppPurchaseEventManager.class)) {
            try {
                Intrinsics.checkNotNullParameter(applicationContext, "context");
                Object[] args = {iBinder};
                // Resolve the billing service interface by reflection.
                billingService = InAppPurchaseEventManager.INSTANCE.invokeMethod(applicationContext, "com.android.vending.billing.IInAppBillingService$Stub",
                        "asInterface", null, args);
            } catch (Throwable th) {
                com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th, InAppPurchaseEventManager.class);
            }
        }
        // The store is unconditional, so a failed lookup replaces any earlier object with null.
        InAppPurchaseActivityLifecycleTracker.inAppBillingObj = billingService;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Disconnection only checks the argument and leaves the stored object in place.
        Intrinsics.checkNotNullParameter(componentName, "name");
    }
}
