/*
 * Decides whether events may go through on-device processing and holds a fixed set of
 * purchase-related event names. isOnDeviceProcessingEnabled returns true only when the SDK does
 * not limit event and data usage, data processing is not restricted, and RemoteServiceWrapper
 * reports a verified service. Any throwable, or a flagged crashing state, yields false.
 */
package app.events;

import android.content.Context;

import androidx.annotation.RestrictTo;

import com.facebook.FacebookSdk;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import com.facebook.internal.Utility;

import java.util.Set;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.collections.SetsKt;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class OnDeviceEvents {
    public static final OnDeviceEvents INSTANCE;
    public static final Set<String> PURCHASE_EVENT_NAMES;


    static {
        INSTANCE = new OnDeviceEvents();
        // SetsKt.setOf returns a read-only set of these three names.
        PURCHASE_EVENT_NAMES = SetsKt.setOf(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});
    }

    public static final boolean isOnDeviceProcessingEnabled() {
        boolean enabled = false;
        if (CrashShieldHandler.isObjectCrashing(OnDeviceEvents.class)) {
            return false;
        }
        try {
            if (!FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) && !Utility.isDataProcessingRestricted()) {
                enabled = true;
            }
            if (!enabled) {
                return false;
            }
            Boolean serviceAvailable = RemoteServiceWrapper.isServiceAvailable;
            // If RemoteServiceWrapper is flagged as crashing, the check reports false without
            // touching the service.
            if (CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper.class)) {
                return false;
            }
            try {
                // Availability is cached in the shared static field on the first call, true only
                // if getVerifiedServiceIntent finds an intent; later calls reuse the cached value
                // without resolving the service again.
                if (RemoteServiceWrapper.isServiceAvailable == null) {
                    Context applicationContext = FacebookSdk.getApplicationContext();
                    RemoteServiceWrapper.isServiceAvailable = Boolean.valueOf(RemoteServiceWrapper.INSTANCE.getVerifiedServiceIntent(applicationContext) != null);
                }
                Boolean available = RemoteServiceWrapper.isServiceAvailable;
                if (available != null) {
                    enabled = available.booleanValue();
                } else {
                    enabled = false;
                }
                return enabled;
            } catch (Throwable e) {
                CrashShieldHandler.handleThrowable(e, RemoteServiceWrapper.class);
                return false;
            }
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, OnDeviceEvents.class);
            return false;
        }
    }
}
