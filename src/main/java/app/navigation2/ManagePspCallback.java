package app.navigation2;

import com.lorvonex.se7etak.psp.presentation.view.ManagePspFragment;

/**
 * Receives the ManagePspFragment through injectManagePspFragment.
 */
public interface ManagePspCallback {
    void injectManagePspFragment(ManagePspFragment fragment);
}
