/*
 * When the activity's context becomes available, injects the owning activity through its generated
 * component, which requires the owner to be a SplashActivity.
 */
package app.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.splash.SplashActivity;

public class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableBaseActivity owner;

    public ActivityContextListener(InjectableBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later context callback skips the injection.
        if (!owner.injected) {
            owner.injected = true;
            ((SplashActivityInjector) owner.getActivityComponentManager().generatedComponent()).injectSplashActivity((SplashActivity) owner);
        }
    }
}
