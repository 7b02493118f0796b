package app.events;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;

import app.splash.util.v_2;

import java.util.List;

import crash.shield.a_2;

import qk.c0_2;

public final class CustomEventSender implements Runnable {
    public CustomEventSender(String applicationId, AppEvent event) {
        this.applicationId = applicationId;
        this.event = event;
    }

    public final String applicationId;
    public final AppEvent event;


    @Override
    public final void run() {
        if (a_2.b(this)) {
            return;
        }
        // Every Throwable goes to a_2.a instead of leaving run(), so the thread running this never
        // sees it.
        try {
            String appId = this.applicationId;
            List events = v_2.k(this.event);
            Boolean serviceAvailable = RemoteServiceWrapper.a;
            // A failure inside the send is reported against RemoteServiceWrapper, not against this
            // sender, and run() still completes normally.
            if (!a_2.b(RemoteServiceWrapper.class)) {
                try {
                    c0_2.j(appId, "applicationId");
                    c0_2.j(events, "appEvents");
                    RemoteServiceWrapper.b.b(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, appId, events);
                } catch (Throwable e) {
                    a_2.a(e, RemoteServiceWrapper.class);
                }
            }

        } catch (Throwable e) {
            a_2.a(e, this);
        }
    }
}
