/*
 * Handles the result of the biometric prompt shown on the login screen. When no biometric is
 * enrolled, it opens system settings so the user can set one up. On success it shows the loading
 * state and, if a user payload was stored earlier, sends a Login action with it to the auth view
 * model and logs the method as "Normal".
 */
package auth.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.biometric.BiometricPrompt;

import com.lorvonex.core.shared_pref.model.UserPayload;
import com.lorvonex.se7etak.auth.presentation.view.LoginFragment;
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel;

import app.auth.AuthAction;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final LoginFragment fragment;

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        super.onAuthenticationError(errorCode, errString);
        // Only a missing enrollment opens the settings screen; cancels, lockouts and timeouts do not.
        if (errorCode != BiometricPrompt.ERROR_NO_BIOMETRICS) {
            return;
        }
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Open the system screen where a biometric or screen lock can be set up
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new Intent("android.settings.BIOMETRIC_ENROLL") : new Intent("android.settings.SECURITY_SETTINGS");
        context.startActivity(intent);
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
        Intrinsics.checkNotNullParameter(authenticationResult, "result");
        super.onAuthenticationSucceeded(authenticationResult);
        this.fragment.showLoading();
        // With no stored payload the method ends after showing loading, and no Login action is
        // sent.
        UserPayload payload = ((AuthHostViewModel) this.fragment.getViewModel()).loadUserPayload();
        if (payload != null) {
            LoginFragment loginFragment = this.fragment;
            ((AuthHostViewModel) loginFragment.getViewModel()).onAction(new AuthAction.Login(payload));
            loginFragment.logLoginMethod("Normal");
        }
    }

    /**
     * Holds the fragment so the callbacks can reach its context, view model and logging.
     */
    public BiometricAuthCallback(LoginFragment loginFragment) {
        super();
        this.fragment = loginFragment;
    }
}
