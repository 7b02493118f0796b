/*
 * Runnable that sends one custom app event for one application id through
 * RemoteServiceWrapper.sendEvents with the CUSTOM_APP_EVENTS type, wrapping the event in a
 * one-element list. Every throwable is caught and passed to CrashShieldHandler, so run never
 * throws. The inner catch reports send failures against RemoteServiceWrapper and the outer one
 * against this object.
 */
package app.events;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;

import kotlin.collections.CollectionsKt;

import java.util.List;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.jvm.internal.Intrinsics;

public final class CustomEventSender implements Runnable {
    public CustomEventSender(String applicationId, AppEvent event) {
        this.applicationId = applicationId;
        this.event = event;
    }

    public final String applicationId;
    public final AppEvent event;


    @Override
    public final void run() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            String appId = this.applicationId;
            List events = CollectionsKt.listOf(this.event);
            Boolean serviceAvailable = RemoteServiceWrapper.isServiceAvailable;
            // When RemoteServiceWrapper is already reported as crashing, the send is skipped
            // silently and run simply ends.
            if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper.class)) {
                try {
                    Intrinsics.checkNotNullParameter(appId, "applicationId");
                    Intrinsics.checkNotNullParameter(events, "appEvents");
                    RemoteServiceWrapper.INSTANCE.sendEvents(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, appId, events);
                } catch (Throwable e) {
                    CrashShieldHandler.handleThrowable(e, RemoteServiceWrapper.class);
                }
            }

        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
        }
    }
}
