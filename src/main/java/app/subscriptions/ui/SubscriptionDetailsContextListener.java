/*
 * Listener that injects its Hilt activity, looked up through the activity's component manager, the
 * first time a context becomes available.
 */
package app.subscriptions.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.SubscriptionDetailsActivity;

/**
 * Injects the {@link SubscriptionDetailsActivity} once, as soon as its context is available.
 */
public class SubscriptionDetailsContextListener implements OnContextAvailableListener {
    public final SubscriptionDetailsHiltActivity activity;
    public SubscriptionDetailsContextListener(SubscriptionDetailsHiltActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onContextAvailable(Context context) {
      // The flag is set before injecting, so any later context callback on the same activity skips
      // injection.
      if (!activity.injected) {
          activity.injected = true;
          ((SubscriptionDetailsActivityInjector) activity.getComponentManager().generatedComponent()).injectActivity((SubscriptionDetailsActivity) activity);
      }
  }

}
