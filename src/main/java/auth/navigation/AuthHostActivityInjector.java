/*
 * Declares the call that passes an AuthHostActivity to its component for injection.
 */
package auth.navigation;

import com.lorvonex.se7etak.auth.presentation.view.AuthHostActivity;

public interface AuthHostActivityInjector {
  void injectAuthHostActivity(AuthHostActivity authHostActivity);
}
