/*
 * Listener registered by MyEmrBaseActivity's constructor. When the context becomes available, it
 * sets the injected flag and asks the generated component, cast to MyEmrInjector, to inject the
 * activity as a MyEMRActivity.
 */
package app.emr.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.emr.should_be_deleted.medications.myemr.MyEMRActivity;

public class MyEmrContextListener implements OnContextAvailableListener {
    public final MyEmrBaseActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        if (!(activity).injected) {
            (activity).injected = true;
            ((MyEmrInjector) (activity).activityComponentManager().generatedComponent())
                    .injectActivity((MyEMRActivity) (activity));
        }
    }

    public MyEmrContextListener(MyEmrBaseActivity activity) {
        this.activity = activity;
    }
}
