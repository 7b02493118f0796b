package app.navigation2;

import com.lorvonex.se7etak.psp.presentation.view.PspLandingPageFragment;

/**
 * Receives the PspLandingPageFragment through onPspLandingReady.
 */
public interface PspLandingListener {
    void onPspLandingReady(PspLandingPageFragment fragment);
}
