/*
 * Intercepts the system back press on the lab test request details screen. It clears the screen's
 * data and then pops the navigation back stack.
 */
package app.labrequest.navigation;

import androidx.annotation.NonNull;

import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestDetailsFragment;

public final class LabTestRequestDetailsBackCallback extends androidx.activity.OnBackPressedCallback {

    @NonNull
    public final LabTestRequestDetailsFragment fragment;

    public LabTestRequestDetailsBackCallback(LabTestRequestDetailsFragment labTestRequestDetailsFragment) {
        // Passing true makes the callback enabled when it is created, so it handles back presses
        // from the start.
        super(true);
        this.fragment = labTestRequestDetailsFragment;
    }

    public void handleOnBackPressed() {
        this.fragment.resetData();
        androidx.navigation.fragment.FragmentKt.findNavController(this.fragment).popBackStack();
    }
}
