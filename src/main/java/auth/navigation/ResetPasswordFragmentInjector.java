/*
 * Injection hook that supplies the dependencies of a ResetPasswordFragment instance.
 */
package auth.navigation;

import com.lorvonex.se7etak.auth.presentation.view.ResetPasswordFragment;

public interface ResetPasswordFragmentInjector {
    void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
