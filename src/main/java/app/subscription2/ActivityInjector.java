package app.subscription2;

import com.lorvonex.se7etak.booking.ui.subscriptions.my_subscriptions.MySubscriptionActivity;

/**
 * The result of componentManager().generatedComponent() is cast to this to inject MySubscriptionActivity.
 */
public interface ActivityInjector {
    void injectActivity(MySubscriptionActivity mySubscriptionActivity);
}
