/*
 * Injects a HealthBaseActivity the first time its context becomes available, by casting the
 * activity's component to HealthActivityInjector.
 */
package health.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import com.lorvonex.se7etak.emr.health.presentation.HealthActivity;

public class HealthActivityContextListener implements OnContextAvailableListener {

    public final HealthBaseActivity activity;

    public HealthActivityContextListener(HealthBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(@NonNull Context context) {
        // Check-then-set makes injection run only once per activity. The casts require the
        // activity to be a HealthActivity and the component to implement HealthActivityInjector.
        if (!activity.contextAvailable) {
            activity.contextAvailable = true;
            ((HealthActivityInjector) activity.getActivityComponentManager().generatedComponent()).inject((HealthActivity) activity);
        }
    }
}
