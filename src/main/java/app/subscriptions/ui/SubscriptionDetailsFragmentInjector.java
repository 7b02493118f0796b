package app.subscriptions.ui;

import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.SubscriptionDetailsFragment;

/**
 * Injects the {@link SubscriptionDetailsFragment}.
 */
public interface SubscriptionDetailsFragmentInjector {

  /**
   * Injects the members of {@link SubscriptionDetailsFragment}.
   *
   * @param fragment The instance whose members should be injected.
   */
  void injectFragment(SubscriptionDetailsFragment fragment);
}
