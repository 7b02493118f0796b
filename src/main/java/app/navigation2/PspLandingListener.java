/*
 * Declares a single abstract method, so an implementation can be written as a lambda or method
 * reference.
 */
package app.navigation2;

import com.lorvonex.se7etak.psp.presentation.view.PspLandingPageFragment;

/**
 * Receives the PspLandingPageFragment through injectPspLandingPageFragment.
 */
public interface PspLandingListener {
    void injectPspLandingPageFragment(PspLandingPageFragment fragment);
}
