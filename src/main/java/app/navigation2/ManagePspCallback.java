package app.navigation2;

import com.lorvonex.se7etak.psp.presentation.view.ManagePspFragment;

/**
 * Receives the ManagePspFragment through onManagePspReady.
 */
public interface ManagePspCallback {
    void onManagePspReady(ManagePspFragment fragment);
}
