/*
 * Injects a setup activity through its Hilt component once the activity's context becomes
 * available.
 */
package app.setupaccount;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.setup_account.SetupAccountActivity;

public class ActivityContextListener implements OnContextAvailableListener {
  public final BaseSetupActivity activity;

  public ActivityContextListener(BaseSetupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    BaseSetupActivity activity = this.activity;
    // The injected flag turns repeat callbacks into no-ops; the cast requires a
    // SetupAccountActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((SetupActivityInjector) activity.getComponentManager().generatedComponent()).inject((SetupAccountActivity) activity);
    }
  }
}
