/*
 * Performs one-time member injection of the host activity when its context becomes available. It
 * asks the activity's component manager for the generated component, casts it to
 * HostActivityInjector and passes the host, cast to HostActivity.
 */
package home.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.home.presentaion.HostActivity;

public class HostContextListener implements OnContextAvailableListener {
    public final HiltHostActivity host;

    public HostContextListener(HiltHostActivity hiltHostActivity) {
        this.host = hiltHostActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.host.injected) {
            this.host.injected = true;
            ((HostActivityInjector) this.host.getActivityComponentManager().generatedComponent()).inject((HostActivity) this.host);
        }
    }
}
