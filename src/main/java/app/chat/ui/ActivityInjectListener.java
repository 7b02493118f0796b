/*
 * Injects the owning activity's dependencies once, when its context first becomes available: the
 * listener checks and sets the activity's injected flag, then asks the activity's generated
 * component to inject it as a LimitlessChatActivity.
 */
package app.chat.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.call.ui.chat.LimitlessChatActivity;

public class ActivityInjectListener implements OnContextAvailableListener {
    public final InjectableBaseActivity activity;

    @Override  // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        InjectableBaseActivity activity = this.activity;
        // Setting the flag first turns later context callbacks into no-ops, so injection runs at
        // most once.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.getComponentManager().generatedComponent())
                    .injectActivity((LimitlessChatActivity) activity);
        }
    }

    public ActivityInjectListener(InjectableBaseActivity activity) {
        this.activity = activity;
    }
}
