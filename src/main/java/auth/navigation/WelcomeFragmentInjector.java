/*
 * Declares the call that passes a WelcomeFragment to its component for injection.
 */
package auth.navigation;

import com.lorvonex.se7etak.auth.presentation.view.WelcomeFragment;

public interface WelcomeFragmentInjector {
  void injectWelcomeFragment(WelcomeFragment fragment);
}
