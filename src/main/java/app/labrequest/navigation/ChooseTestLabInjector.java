/*
 * Declares the hook that injects dependencies into a ChooseTestLabFragment.
 */
package app.labrequest.navigation;

import com.lorvonex.se7etak.lab_test_request.presentation.view.ChooseTestLabFragment;

public interface ChooseTestLabInjector {
    void inject(ChooseTestLabFragment fragment);
}
