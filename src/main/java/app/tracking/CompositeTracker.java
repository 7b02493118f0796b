/*
 * Sends each tracked event to three handlers: Firebase, Mixpanel and Facebook. When the session
 * has a user model, the user's id, full name, email and phone are first added to the bundle. The
 * handlers are built once in the constructor and run in array order. Each handler gets its own
 * EventTracking, but all of them share the same bundle.
 */
package app.tracking;

import android.content.Context;
import android.os.Bundle;

import app.session.UserSession;
import com.lorvonex.core.shared_pref.model.UserModel;

public final class CompositeTracker implements Tracker {

    public final EventHandler[] handlers;
    public final UserSession session = new UserSession();

    public CompositeTracker(Context context) {
        handlers = new EventHandler[] { new FirebaseTracker(), new MixpanelTracker(context), new FacebookTracker(context) };
    }

    @Override
    public void track(String eventName, Bundle bundle) {
        // The caller's Bundle is changed in place, so it keeps these keys after the call.
        UserModel model = session.getUserModel();
        if (model != null) {
            // String.valueOf writes a null field as the text "null" rather than leaving the key
            // out.
            bundle.putString("userId", String.valueOf(model.getPatientId()));
            bundle.putString("fullName", String.valueOf(model.getFullName()));
            bundle.putString("email", String.valueOf(model.getEmail()));
            bundle.putString("phone", String.valueOf(model.getPhone()));
        }

        for (EventHandler handler : handlers)
            handler.handle(new TrackingEvent.EventTracking(eventName, bundle));
    }
}
