/*
 * Injects an InjectedBaseActivity once its context is available. The activity registers this
 * listener in its constructor, and the listener sets the shared injected flag, then casts the
 * generated component to ActivityInjector.
 */
package app.prescription;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionActivity;

public class ActivityContextListener implements OnContextAvailableListener {

    public final InjectedBaseActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        InjectedBaseActivity target = this.activity;
        // Inject only once, on the first available context.
        if(!target.injected) {
            target.injected = true;
            ActivityInjector injector = (ActivityInjector)target.activityComponentManager().generatedComponent();
            // The activity must be a PrescriptionActivity, or this cast throws ClassCastException.
            injector.inject((PrescriptionActivity)target);
        }

    }

    public ActivityContextListener(InjectedBaseActivity activity) {
        this.activity = activity;
    }
}
