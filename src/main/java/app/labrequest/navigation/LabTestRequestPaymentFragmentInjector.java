/*
 * Declares the hook that injects dependencies into the lab test request payment fragment.
 */
package app.labrequest.navigation;

import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestPaymentFragment;

public interface LabTestRequestPaymentFragmentInjector {
    void inject(LabTestRequestPaymentFragment fragment);
}
