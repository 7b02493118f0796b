/*
 * Drives the login screen: it builds the view binding, wires the email, Google and Facebook
 * sign-in buttons, and turns provider results into a server login. Google results return through
 * onActivityResult under a fixed request code and are passed to loginWithSocialMedia with the
 * provider name and ID token. Facebook results are handed to the SDK callback manager, which
 * onActivityResult also feeds. loginWithSocialMedia launches the request in the activity-scoped
 * AuthHostViewModel and observes a fresh LiveData for the reply, and handleLoginResult then stores
 * the user and picks phone verification or the main screen. setupListeners must run before any
 * activity result arrives, since it creates the callback manager and the Google client.
 */
package com.lorvonex.auth.ui.auth_host.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBinding;

import app.client.auth.databinding.FragmentLoginBinding;
import app.client.auth.ui.host.AuthHostExceptionHandler;
import app.client.auth.ui.host.login.FacebookLoginCallback;
import app.client.auth.ui.host.login.FacebookLoginClickListener;
import app.client.auth.ui.host.login.GoogleLoginClickListener;
import app.client.auth.ui.host.login.LoginClickListener;
import app.client.auth.ui.host.login.VerifyPhoneDirections;
import app.common.LocalizationManager;
import app.client.model.user.User;
import app.client.network.remote.model.ApiResponse;

import com.lorvonex.auth.ui.auth_host.AuthHostViewModel;
import com.lorvonex.auth.ui.auth_host.AuthHostViewModel$socialMediaLogin$1;
import com.lorvonex.se7etak.R;
import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineExceptionHandler;


import unnamed.LoginLinkClickListener;

public final class LoginFragment extends Hilt_LoginFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in setupListeners from options that request an ID token and the email; null until
     * then.
     */
    public GoogleSignInClient googleSignInClient;
    /**
     * Must be assigned in setupListeners before onActivityResult runs, because that method
     * dereferences it for every result without a check.
     */
    public CallbackManager callbackManager;
    /**
     * Compared with requestCode in onActivityResult to pick out the Google sign-in reply; results
     * with other codes skip the Google branch.
     */
    public final int googleSignInRequestCode = 101;
    /**
     * The single permission string handed to the Facebook login button.
     */
    public final String permissions = "email";

    /**
     * Saves a non-null user to the session, then routes on its phone-verification flag: false
     * navigates to phone verification, true opens the main screen. A null user does nothing, and a
     * null flag leaves the screen unchanged although the user has already been saved.
     */
    public static final void handleLoginResult(LoginFragment loginFragment, User user) {
        if (user != null) {
            loginFragment.getSessionManager().saveUser(user);
            Boolean isVerifyPhone = user.isVerifyPhone();
            if (isVerifyPhone != null) {
                if (!isVerifyPhone.booleanValue()) {
                    FragmentKt.findNavController(loginFragment).navigate(new VerifyPhoneDirections(1));
                } else {
                    // Opens the main screen in a new task and clears the back stack
                    Intent aNativeIntent = new Intent("com.lorvonex.host.ui.main.open").setPackage(loginFragment.requireActivity().getPackageName()).setFlags(268468224);
                    loginFragment.startActivity(aNativeIntent);
                }
            }
        }
    }

    /**
     * Logs an analytics event named LoginAction with the method under the LoginMethod key, for
     * example "Google" from onActivityResult.
     */
    public final void logLoginAction(String loginMethod) {
        logEvent("LoginAction", BundleKt.bundleOf(new Pair("LoginMethod", loginMethod)));
    }

    /**
     * Shows the loading state, sends the provider token together with this device's stored token
     * to the server, and reacts to the reply. Each call creates its own MutableLiveData, so an
     * observer from an earlier call is not attached to a later call's result.
     */
    public final void loginWithSocialMedia(final String provider, String token) {
        showLoading();
        AuthHostViewModel authHostViewModel = (AuthHostViewModel) getViewModel();
        String deviceToken = getSessionManager().getDeviceToken();
        final MutableLiveData loginResult = new MutableLiveData<>();
        // Runs the social media login request in the view model's scope
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(authHostViewModel), new AuthHostExceptionHandler(CoroutineExceptionHandler.Key, authHostViewModel), kotlinx.coroutines.CoroutineStart.DEFAULT, new AuthHostViewModel$socialMediaLogin$1(authHostViewModel, provider, token, deviceToken, loginResult, null));
        // Using the fragment as lifecycle owner stops delivery once the fragment is destroyed.
        loginResult.observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                ApiResponse response = (ApiResponse) obj;
                LoginFragment.this.hideLoading();
                // The response data is cast to User; handleLoginResult does nothing when it is
                // null.
                handleLoginResult(LoginFragment.this, (User) response.getData());
                // The Facebook SDK session is cleared after every Facebook reply, whatever its
                // outcome; the Google session is not touched here.
                if ("facebook".equals(provider)) {
                    LoginManager.getInstance().logOut();
                }
            }
        });
    }

    @Override
    public ViewBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_login, null, false);
        // i always holds the ID currently being looked up, so if btn_login is the first view
        // missing, the exception names btn_login rather than an earlier view.
        int i = R.id.btn_create_account;
        MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.btn_create_account);
        if (materialButton != null) {
            i = R.id.btn_facebook;
            LoginButton loginButton = (LoginButton) inflate.findViewById(R.id.btn_facebook);
            if (loginButton != null) {
                i = R.id.btn_facebook_login;
                MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.btn_facebook_login);
                if (materialButton2 != null) {
                    i = R.id.btn_forget_password;
                    MaterialButton materialButton3 = (MaterialButton) inflate.findViewById(R.id.btn_forget_password);
                    if (materialButton3 != null) {
                        i = R.id.btn_google_login;
                        MaterialButton materialButton4 = (MaterialButton) inflate.findViewById(R.id.btn_google_login);
                        if (materialButton4 != null) {
                            i = R.id.btn_login;
                            MaterialButton materialButton5 = (MaterialButton) inflate.findViewById(R.id.btn_login);
                            if (materialButton5 != null) {
                                i = R.id.cv_login;
                                MaterialCardView materialCardView = (MaterialCardView) inflate.findViewById(R.id.cv_login);
                                if (materialCardView != null) {
                                    i = R.id.et_email_or_phone;
                                    TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.et_email_or_phone);
                                    if (textInputEditText != null) {
                                        i = R.id.et_password;
                                        TextInputEditText textInputEditText2 = (TextInputEditText) inflate.findViewById(R.id.et_password);
                                        if (textInputEditText2 != null) {
                                            i = R.id.il_email;
                                            TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.il_email);
                                            if (textInputLayout != null) {
                                                i = R.id.il_password;
                                                TextInputLayout textInputLayout2 = (TextInputLayout) inflate.findViewById(R.id.il_password);
                                                if (textInputLayout2 != null) {
                                                    i = R.id.iv_logo;
                                                    ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_logo);
                                                    if (imageView != null) {
                                                        i = R.id.ll_or;
                                                        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_or);
                                                        if (linearLayout != null) {
                                                            i = R.id.ll_social_media;
                                                            LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.ll_social_media);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.tv_id_title;
                                                                TextView textView = (TextView) inflate.findViewById(R.id.tv_id_title);
                                                                if (textView != null) {
                                                                    i = R.id.tv_password_title;
                                                                    TextView textView2 = (TextView) inflate.findViewById(R.id.tv_password_title);
                                                                    if (textView2 != null) {
                                                                        // The root view is cast to ScrollView, so the
                                                                        // layout's top element must be one.
                                                                        FragmentLoginBinding loginBinding = new FragmentLoginBinding((ScrollView) inflate, materialButton, loginButton, materialButton2, materialButton3, materialButton4, materialButton5, materialCardView, textInputEditText, textInputEditText2, textInputLayout, textInputLayout2, imageView, linearLayout, linearLayout2, textView, textView2);
                                                                        return loginBinding;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes to the Facebook callback manager first, whatever its request code.
        CallbackManager manager = this.callbackManager;
        manager.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == this.googleSignInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            if (task != null) {
                try {
                    // Failed tasks are dropped silently; only a successful task is logged and
                    // unpacked.
                    if (task.isSuccessful()) {
                        logLoginAction("Google");
                        // getResult may throw ApiException, which the empty catch below swallows;
                        // the loading state has not been shown yet at that point.
                        Object account = task.getResult(ApiException.class);
                        String idToken = ((GoogleSignInAccount) account).getIdToken();
                        // Loading is shown before the token check: a null token hides it again,
                        // while a present token goes to loginWithSocialMedia, which calls
                        // showLoading once more.
                        showLoading();
                        if (idToken != null) {
                            loginWithSocialMedia("google", idToken);
                        } else {
                            hideLoading();
                        }
                    }
                } catch (ApiException unused) {
                }
            }
        }
    }

    @Override
    public void setupListeners() {
        // The ID token is requested for the server client ID, read from string resources through
        // LocalizationManager, along with the email.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        LocalizationManager localizationManager = LocalizationManager.instance;
        GoogleSignInOptions build = builder.requestIdToken(localizationManager.getString(R.string.server_client_id)).requestEmail().build();
        this.googleSignInClient = GoogleSignIn.getClient(requireContext(), build);
        ((FragmentLoginBinding) this.binding).btnGoogleLogin.setOnClickListener(new GoogleLoginClickListener(this));
        // The Facebook button gets the email permission and this fragment as its host, so its
        // login reply reaches this fragment's onActivityResult, which forwards it to this callback
        // manager.
        this.callbackManager = new CallbackManagerImpl();
        ((FragmentLoginBinding) this.binding).btnFacebook.setPermissions(this.permissions);
        ((FragmentLoginBinding) this.binding).btnFacebook.setFragment(this);
        LoginButton loginButton = ((FragmentLoginBinding) this.binding).btnFacebook;
        CallbackManager manager = this.callbackManager;
        FacebookLoginCallback facebookLoginCallback = new FacebookLoginCallback(this);
        LoginManager loginManager = loginButton.getLoginManager();
        // Registers the Facebook login result callback; only the SDK's own callback manager is accepted
        loginManager.registerCallback(manager, facebookLoginCallback);
        ((FragmentLoginBinding) this.binding).btnFacebookLogin.setOnClickListener(new FacebookLoginClickListener(this));
        ((FragmentLoginBinding) this.binding).btnLogin.setOnClickListener(new LoginClickListener(this));
        ((FragmentLoginBinding) this.binding).btnCreateAccount.setOnClickListener(new LoginLinkClickListener(0, this));
        ((FragmentLoginBinding) this.binding).btnForgetPassword.setOnClickListener(new LoginLinkClickListener(1, this));
    }

    @Override
    public void initViewModel() {
        // Scoping the provider to the activity gives this fragment the same AuthHostViewModel
        // instance as any other fragment that asks that activity for it.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(AuthHostViewModel.class);
        setViewModel((AuthHostViewModel) viewModel);
    }
}
