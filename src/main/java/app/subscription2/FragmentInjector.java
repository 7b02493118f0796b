/*
 * The fragment's generated component is cast to this so HiltBaseFragment can inject a
 * MySubscriptionsFragment.
 */
package app.subscription2;

import com.lorvonex.se7etak.booking.ui.subscriptions.my_subscriptions.MySubscriptionsFragment;

public interface FragmentInjector {
    void injectFragment(MySubscriptionsFragment mySubscriptionsFragment);
}
