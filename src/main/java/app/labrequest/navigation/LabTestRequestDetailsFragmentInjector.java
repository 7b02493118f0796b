/*
 * Declares the hook that injects dependencies into the lab test request details fragment.
 */
package app.labrequest.navigation;

import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestDetailsFragment;

public interface LabTestRequestDetailsFragmentInjector {
    void inject(LabTestRequestDetailsFragment fragment);
}
