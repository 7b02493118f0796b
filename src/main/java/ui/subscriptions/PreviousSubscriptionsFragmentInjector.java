/*
 * The fragment's generated component is cast to this to inject a PreviousSubscriptionsFragment.
 */
package ui.subscriptions;

import com.lorvonex.se7etak.booking.ui.subscriptions.previous_subscriptions.PreviousSubscriptionsFragment;

public interface PreviousSubscriptionsFragmentInjector {
    void injectFragment(PreviousSubscriptionsFragment fragment);
}
