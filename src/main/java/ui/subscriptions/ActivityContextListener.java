/*
 * Injects a PreviousSubscriptionActivity through its Hilt-generated component the first time the
 * activity's context becomes available.
 */
package ui.subscriptions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.booking.ui.subscriptions.previous_subscriptions.PreviousSubscriptionActivity;

public class ActivityContextListener implements OnContextAvailableListener {
  public final InjectableBaseActivity owner;

  @Override
  public void onContextAvailable(Context context) {
    // The injected flag on the shared owner makes injection run once even if the listener fires
    // again.
    if (!owner.injected) {
      owner.injected = true;
      ((PreviousSubscriptionActivityInjector)owner.getActivityComponentManager().generatedComponent()).injectActivity((PreviousSubscriptionActivity)owner);
    }
  }

  public ActivityContextListener(InjectableBaseActivity owner) {
    this.owner = owner;
  }
}
