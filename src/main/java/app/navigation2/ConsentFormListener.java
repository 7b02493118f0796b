package app.navigation2;

import com.lorvonex.se7etak.psp.presentation.view.ConsentFormFragment;

/**
 * Receives the ConsentFormFragment through onConsentFormReady.
 */
public interface ConsentFormListener  {
    void onConsentFormReady(ConsentFormFragment fragment);
}
