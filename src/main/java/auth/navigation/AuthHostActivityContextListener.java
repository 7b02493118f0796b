/*
 * Injects the auth host activity the first time a context becomes available to it. The listener
 * reads and sets the activity's own injected flag, so later callbacks skip injection. The
 * activity's component must implement AuthHostActivityInjector and the activity must be an
 * AuthHostActivity, or the casts throw ClassCastException.
 */
package auth.navigation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.auth.presentation.view.AuthHostActivity;

public class AuthHostActivityContextListener implements OnContextAvailableListener {
  public final HiltAuthHostActivity activity;

  public AuthHostActivityContextListener(HiltAuthHostActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    HiltAuthHostActivity activity = this.activity;
    if(!activity.injected) {
      // The flag is set before the injector runs, so a nested callback during injection cannot
      // inject a second time.
      activity.injected = true;
      ((AuthHostActivityInjector)activity.activityComponentManager().generatedComponent()).injectAuthHostActivity((AuthHostActivity) activity);
    }
  }
}
