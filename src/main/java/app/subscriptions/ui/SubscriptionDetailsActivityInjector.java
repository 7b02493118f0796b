package app.subscriptions.ui;

import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.SubscriptionDetailsActivity;

/**
 * Injects the {@link SubscriptionDetailsActivity}.
 */
public interface SubscriptionDetailsActivityInjector {

  /**
   * Injects the members of {@link SubscriptionDetailsActivity}.
   *
   * @param activity The instance whose members should be injected.
   */
  void injectActivity(SubscriptionDetailsActivity activity);
}
