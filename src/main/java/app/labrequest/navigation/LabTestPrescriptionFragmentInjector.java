/*
 * Declares the hook that injects dependencies into the lab test prescription fragment.
 */
package app.labrequest.navigation;

import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestPrescriptionFragment;

public interface LabTestPrescriptionFragmentInjector {
    void inject(LabTestPrescriptionFragment fragment);
}
