/*
 * Forwards the Facebook sign-in result to the login screen. Success logs the method and passes the
 * access token on, an error shows the exception message, and a cancel is ignored.
 */
package auth.navigation;

import com.lorvonex.se7etak.auth.presentation.view.LoginFragment;
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import app.auth.AuthAction;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final LoginFragment fragment;

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException facebookException) {
        Intrinsics.checkNotNullParameter(facebookException, "error");
        // String.valueOf turns a null message into the text "null" instead of passing null to
        // showError.
        this.fragment.showError(String.valueOf(facebookException.getMessage()));
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        Intrinsics.checkNotNullParameter(loginResult, "loginResult");
        LoginFragment loginFragment = this.fragment;
        loginFragment.logLoginMethod("Facebook");
        // The token is sent in a GoogleLogin action tagged with the string "facebook".
        String token = loginResult.getAccessToken().getToken();
        ((AuthHostViewModel) this.fragment.getViewModel()).onAction(new AuthAction.GoogleLogin("facebook", token));
    }

    public FacebookLoginCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }
}
