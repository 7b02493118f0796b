/*
 * Listener registered by TestBaseActivity's constructor. On the first context availability it sets
 * the injected flag, then hands the activity, cast to TestActivity, to the generated component
 * cast to TestActivityCallback.
 */
package app.tests.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.service.ui.TestActivity;

public class TestActivityContextListener implements OnContextAvailableListener {
    public final TestBaseActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        if (!(activity).injected) {
            (activity).injected = true;
            ((TestActivityCallback) (activity).activityComponentManager().generatedComponent())
                    .onActivityAvailable((TestActivity) (activity));
        }
    }

    public TestActivityContextListener(TestBaseActivity activity) {
        this.activity = activity;
    }
}
