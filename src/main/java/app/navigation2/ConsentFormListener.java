/*
 * Declares a single abstract method, so an implementation can be written as a lambda or method
 * reference.
 */
package app.navigation2;

import com.lorvonex.se7etak.psp.presentation.view.ConsentFormFragment;

/**
 * Receives the ConsentFormFragment through injectConsentFormFragment.
 */
public interface ConsentFormListener  {
    void injectConsentFormFragment(ConsentFormFragment fragment);
}
