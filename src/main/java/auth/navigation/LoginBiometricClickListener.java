/*
 * One click listener serves three login-screen buttons, and the kind given at construction picks
 * the behaviour. Kind 0 starts biometric login and kind 1 sends a Back action to the auth view
 * model. Any other value shows loading and forwards the click to the Facebook button in the login
 * binding. Each branch reads state from the fragment, and the last branch throws if the fragment's
 * binding is null.
 */
package auth.navigation;

import android.view.View;

import androidx.biometric.BiometricPrompt;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.se7etak.auth.presentation.view.LoginFragment;
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel;

import app.auth.AuthAction;
import app.ui.binding2.LoginBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoginBiometricClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LoginFragment loginFragment = this.fragment;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Without a stored user the biometric login cannot be used yet
                if (((AuthHostViewModel) loginFragment.getViewModel()).loadUserPayload() == null) {
                    // The finger-print bottom sheet is shown instead, using its own tag with the
                    // child fragment manager.
                    loginFragment.getFingerPrintBottomSheet().show(loginFragment.getChildFragmentManager(), loginFragment.getFingerPrintBottomSheet().getTag());
                } else {
                    // With a stored user, a visible bottom sheet is dismissed before the system
                    // prompt opens.
                    if (loginFragment.getFingerPrintBottomSheet().isVisible()) {
                        loginFragment.getFingerPrintBottomSheet().dismiss();
                    }
                    BiometricPrompt biometricPrompt = loginFragment.biometricPrompt;
                    // Both the prompt and its prompt info must already be set on the fragment. If
                    // either is null, an uninitialized-property exception is thrown, so the throw
                    // null lines are never reached.
                    if (biometricPrompt != null) {
                        BiometricPrompt.PromptInfo promptInfo = loginFragment.biometricPromptInfo;
                        if (promptInfo != null) {
                            biometricPrompt.authenticate(promptInfo);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("promptInfo");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("biometricPrompt");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ((AuthHostViewModel) baseFragment.getViewModel()).onAction(AuthAction.Back.INSTANCE);
                return;
            }
            default: {
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.showLoading();
                // Checks that the binding is non-null, throwing otherwise, before casting it to
                // LoginBinding and clicking the Facebook button from code.
                ViewBinding viewBinding = baseFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((LoginBinding) viewBinding).btnFacebook.performClick();
            }
        }
    }

    public LoginBiometricClickListener(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
