/*
 * Listener, registered by HiltBaseActivity's constructor, that injects the activity the first time
 * a context becomes available.
 */
package emergency.callwaiting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.emergency.presentation.EmergencyCallWaitingActivity;

public class CallWaitingContextListener implements OnContextAvailableListener {

    public final HiltBaseActivity activity;

    public CallWaitingContextListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltBaseActivity activity = this.activity;
        // The injected flag is set before injecting, so later callbacks do nothing and injection
        // runs once per instance. The cast requires the activity to be an
        // EmergencyCallWaitingActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((CallWaitingActivityInjector) activity.activityComponentManager().generatedComponent()).injectActivity((EmergencyCallWaitingActivity) activity);
        }
    }
}
