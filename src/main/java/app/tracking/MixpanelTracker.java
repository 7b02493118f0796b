/*
 * Sends event-tracking events to Mixpanel, with the bundle converted to JSON properties. Events
 * are sent only when the session has a user whose patient id is non-null. The Mixpanel token comes
 * from remote config: the production key is used for one package name and the development key for
 * any other. On a login event, the profile is set up from the patient id and user properties
 * before the event itself is tracked.
 */
package app.tracking;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.session.UserSession;
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager;
import com.lorvonex.core.shared_pref.model.UserModel;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class MixpanelTracker implements EventHandler {

    public MixpanelAPI mixpanel;

    public final UserSession session = new UserSession();

    public MixpanelTracker(Context context) {
        RemoteConfigManager remoteConfigs = new RemoteConfigManager();
        String token;
        if (context.getPackageName().equals("com.lorvonex.se7etak")) {
            token = remoteConfigs.remoteConfig.getString("mixpanelProdAPIToken");
        }
        else {
            token = remoteConfigs.remoteConfig.getString("mixpanelDevAPIToken");
        }
        // The token is read from remote config once, at construction, so a later change to it
        // affects only trackers built after that.
        mixpanel = MixpanelAPI.getInstance(context, token);
    }

    @Override
    public void handle(TrackingEvent event) {
        JSONObject properties = new JSONObject();
        if (event instanceof TrackingEvent.ViewTracking) {
            throw new NullPointerException();
        } else {
            UserModel model = session.getUserModel();
            // When the model or id is null this holds the text "null", but it is only used after
            // the check below confirms the id is non-null.
            final String uid = String.valueOf(model == null ? null : model.getPatientId());
            // Events with no session user or no patient id are dropped without any log.
            if ((model == null ? null : model.getPatientId()) != null) {
                TrackingEvent.EventTracking eventTracking = (TrackingEvent.EventTracking) event;

                // On login, tie the Mixpanel profile to the patient id and store the user's properties
                if ("login_action".equals(eventTracking.eventName)) {
                    mixpanel.identify(uid);
                    // Links the patient id to whatever distinct id the Mixpanel instance held
                    // before identify.
                    mixpanel.alias(uid, mixpanel.getDistinctId());
                    mixpanel.getPeople().set(model.toJsonObject());
                }
                // A fresh properties object is made for each event, so no keys carry over between
                // calls.
                evaluateBundle(properties, eventTracking.bundle);
                mixpanel.track(eventTracking.eventName, properties);
                Log.e(event.getTrackingTypeName(), eventTracking.eventName + "\n");
            }
        }
    }

    /**
     * Copies every bundle entry into properties, wrapping each value with JSONObject.wrap so that
     * collections, arrays and maps become JSON. A null bundle leaves properties empty. If a put
     * throws JSONException, its stack trace is printed and that key is skipped, while the other
     * keys are still copied.
     */
    private void evaluateBundle(JSONObject properties , Bundle bundle) {
        Set<String> keys = bundle == null ? null : bundle.keySet();
        if (keys != null) {
            for (String key : keys) {
                try {
                    properties.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
