/*
 * Injects dependencies into its owning activity the first time a context becomes available, and
 * the contextReady flag makes later callbacks do nothing. The owner must be a MapsActivity, or the
 * cast throws.
 */
package app.maps.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.service.ui.maps.MapsActivity;

public class ActivityContextListener implements OnContextAvailableListener {

    @Override
    public void onContextAvailable(Context context) {
        BaseHiltActivity owner = this.owner;
        if (!owner.contextReady) {
            owner.contextReady = true;
            ((MapsActivityInjector) owner.getComponentManager().generatedComponent()).injectMapsActivity((MapsActivity) owner);
        }
    }

    public final BaseHiltActivity owner;

    public ActivityContextListener(BaseHiltActivity owner) {
        this.owner = owner;
    }
}
