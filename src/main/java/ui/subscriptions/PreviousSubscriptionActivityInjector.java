/*
 * The activity's generated component is cast to this to inject a PreviousSubscriptionActivity.
 */
package ui.subscriptions;

import com.lorvonex.se7etak.booking.ui.subscriptions.previous_subscriptions.PreviousSubscriptionActivity;

public interface PreviousSubscriptionActivityInjector {
  void injectActivity(PreviousSubscriptionActivity activity);
}
