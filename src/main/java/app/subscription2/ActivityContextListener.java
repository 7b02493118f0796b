/*
 * Runs the activity's dependency injection the first time a context becomes available, casting the
 * activity's generated component to ActivityInjector and the host to MySubscriptionActivity.
 */
package app.subscription2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.booking.ui.subscriptions.my_subscriptions.MySubscriptionActivity;

public class ActivityContextListener implements OnContextAvailableListener {
    public final HiltBaseActivity host;

    public ActivityContextListener(HiltBaseActivity hiltBaseActivity) {
        host = hiltBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltBaseActivity hiltBaseActivity = host;
        // The injected flag makes later callbacks no-ops, so injection happens at most once per
        // activity.
        if (hiltBaseActivity.injected) {
            return;
        }
        hiltBaseActivity.injected = true;
        ((ActivityInjector) hiltBaseActivity.componentManager().generatedComponent()).injectActivity((MySubscriptionActivity) hiltBaseActivity);
    }
}
