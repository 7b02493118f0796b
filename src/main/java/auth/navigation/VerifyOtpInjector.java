/*
 * Declares one method that receives a VerifyOtpFragment for injection.
 */
package auth.navigation;

import com.lorvonex.se7etak.auth.presentation.view.VerifyOtpFragment;

public interface VerifyOtpInjector {
    void injectVerifyOtpFragment(VerifyOtpFragment target);
}
