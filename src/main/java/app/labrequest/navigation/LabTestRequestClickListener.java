/*
 * Handles the two buttons of the lab test request screen by action code. Code 0 logs an analytics
 * event and moves on to the prescription upload screen. Any other code navigates up.
 */
package app.labrequest.navigation;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import analytics.LogEventManager;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestFragment;

public final class LabTestRequestClickListener implements android.view.View.OnClickListener {
    /**
     * 0 means open the prescription screen; other values navigate up.
     */
    public final int action;

    @NonNull
    public final LabTestRequestFragment fragment;

    public LabTestRequestClickListener(LabTestRequestFragment labTestRequestFragment, int action) {
        this.action = action;
        this.fragment = labTestRequestFragment;
    }

    public void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                {
                    LabTestRequestFragment fragment = this.fragment;
                    LogEventManager logEventManager = fragment.logEventManager;
                    // The event is logged before navigating, so it is recorded even if the
                    // navigate call then throws.
                    logEventManager.logEvent("lab_request_choose_upload", BundleKt.bundleOf());
                    FragmentKt.findNavController(fragment)
                            .navigate(new ActionOnlyNavDirections(R.id.action_labTestRequestFragment_to_labTestPrescriptionFragment));
                    return;
                }
            default:
                FragmentKt.findNavController(this.fragment).navigateUp();
                return;
        }
    }
}
