/*
 * Injection hook that supplies the dependencies of a LoginFragment instance.
 */
package auth.navigation;

import com.lorvonex.se7etak.auth.presentation.view.LoginFragment;

public interface LoginFragmentInjector {
    void injectLoginFragment(LoginFragment loginFragment);
}
