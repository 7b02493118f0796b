/*
 * Runnable that reports an app install event for one application id, guarded by a timestamp kept
 * in a private preference file named by settingsName. Only when the long stored under
 * applicationId plus "pingForOnDevice" is 0 does it send MOBILE_APP_INSTALL with an empty event
 * list and then record the current time under that key. All throwables go to CrashShieldHandler,
 * so run never throws.
 */
package app.events;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class InstallEventSender implements Runnable {
    public InstallEventSender(Context context, String settingName, String applicationId) {
        this.context = context;
        this.settingsName = settingName;
        this.applicationId = applicationId;
    }

    public final Context context;
    public final String settingsName;
    public final String applicationId;

    @Override
    public final void run() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.settingsName, 0);
            String pingKey = this.applicationId + "pingForOnDevice";
            // A missing key reads as the default 0, so the first run sends; for example,
            // application id "123" uses the key "123pingForOnDevice".
            if (sharedPreferences.getLong(pingKey, 0L) == 0L) {
                String appId = this.applicationId;
                Boolean serviceAvailable = RemoteServiceWrapper.isServiceAvailable;
                if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(appId, "applicationId");
                        RemoteServiceWrapper.INSTANCE.sendEvents(RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL, appId, EmptyList.INSTANCE);
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, RemoteServiceWrapper.class);
                    }
                }
                // The timestamp is written even when the send was skipped or threw, because the
                // inner catch swallows send errors; apply commits asynchronously, so a run started
                // right after may still read 0.
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putLong(pingKey, System.currentTimeMillis());
                edit.apply();
            }

        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
        }
    }
}
