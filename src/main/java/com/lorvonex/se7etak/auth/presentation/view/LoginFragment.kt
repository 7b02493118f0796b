/*
 * Drives the login screen by wiring credential, Google, Facebook and biometric buttons to an
 * activity-scoped AuthHostViewModel and reacting to two of its flows. User input leaves as
 * AuthAction values passed to onAction. Results come back through uiStateFlow, which toggles the
 * loading indicator and completes a verified login, and through eventsFlow2, which turns AuthState
 * events into navigation or a dialog. Google sign-in returns through onActivityResult, which also
 * forwards every result to the Facebook CallbackManager. initUI creates the biometric prompt,
 * Google client, callback manager and empty-password dialog that the click and flow handlers rely
 * on.
 */
package com.lorvonex.se7etak.auth.presentation.view

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.auth.AuthAction
import auth.state.AuthState
import com.lorvonex.core.network.remoteconfig.RemoteConfigManager
import com.lorvonex.core.shared_pref.model.UserPayload
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel
import com.lorvonex.se7etak.auth.presentation.viewmodel.VerifyOtpViewModel
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import app.common.LocalizationManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.LoginBinding
import app.click.SuccessDialog
import ui.fingerprint.FingerprintBottomSheet
import javax.inject.Inject
import com.google.gson.Gson
import kotlinx.coroutines.launch
import auth.navigation.ActionLoginFragmentToAddMobileFragment
import auth.navigation.BiometricAuthCallback
import auth.navigation.FacebookLoginCallback
import auth.navigation.HiltLoginFragment
import auth.navigation.LoginFragmentClickListener
import auth.navigation.LoginFragmentArgs
import auth.navigation.LoginBiometricClickListener
import auth.navigation.LoginFragmentClickListener2
import auth.navigation.NavigationUtils

/**
 * Hilt-injected fragment whose view model is replaced by the activity's AuthHostViewModel in
 * initViewModel, so values such as pendingPhone live in the activity-scoped instance rather than
 * in this fragment.
 */
@AndroidEntryPoint
class LoginFragment : HiltLoginFragment<LoginBinding, AuthHostViewModel>(
) {

    /**
     * Read permission that the Facebook login button requests, set in initUI.
     */
    val permissions = "email"
    /**
     * Null until initUI creates it; onActivityResult forwards results to it only when it is set.
     */
    var callbackManager: CallbackManager? = null
    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Assigned by LoginSubmitAction; the success handler checks isInitialized before persisting it
     * because the Google path in this file never assigns it.
     */
    lateinit var userPayload: UserPayload
    /**
     * Compared with the request code in onActivityResult to pick out the Google sign-in result, so
     * the launching call must use the same value.
     */
    val signInRequestCode = 101
    lateinit var biometricPromptInfo: BiometricPrompt.PromptInfo
    lateinit var biometricPrompt: BiometricPrompt
    /**
     * Set by LoginSubmitAction to the submitted email or phone and passed to the add-mobile screen
     * when an AuthState.Failure arrives.
     */
    var phone = ""
    /**
     * Assigned at the end of initUI and shown when eventsFlow2 emits AuthState.Success.
     */
    lateinit var emptyPasswordDialog: SuccessDialog

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager
    /**
     * Lazy because requireContext throws before the fragment is attached; the main-thread executor
     * makes BiometricPrompt callbacks run on the UI thread.
     */
    val executor by lazy { ContextCompat.getMainExecutor(requireContext()) }
    val biometricManager by lazy { BiometricManager.from(requireContext()) }
    /**
     * Fragment-scoped, unlike viewModel; here it only stores the access token of a successful
     * login as the reset token.
     */
    val verifyOtpViewModel: VerifyOtpViewModel by viewModels()


    val fingerPrintBottomSheet: FingerprintBottomSheet by lazy {
        FingerprintBottomSheet()
    }

    private val args: LoginFragmentArgs by navArgs()

    /**
     * Sends the login_action analytics event with the method name, for example "Google" from
     * onActivityResult or "Normal" after a verified login.
     */
    fun logLoginMethod(method: String) {
        logEvent(
            "login_action",
            bundleOf("LoginMethod" to method)
        )
    }

    /**
     * Uses the activity as the store owner, so every fragment of the host activity that asks the
     * same provider gets one shared instance; the casts to AuthHostViewModel below rely on this.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(AuthHostViewModel::class.java)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches the Facebook SDK first, so the Facebook button's callback fires
        // even though the rest of this method handles only Google.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        // Loading is cleared for any result and shown again only when a Google ID token is
        // forwarded.
        hideLoading()
        // Outcomes: a canceled task logs and dismisses; RESULT_OK with a successful task and a
        // token sends GoogleLogin and returns; a successful task without a token dismisses;
        // RESULT_OK with an unsuccessful task or an ApiException returns without dismissing; any
        // other result code logs an error and dismisses.
        if (requestCode == signInRequestCode) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            if (task.isCanceled) {
                Log.d("GoogleSignIn", "Sign-in canceled")
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (task.isSuccessful) {
                            logLoginMethod("Google")
                            val account = task.getResult(ApiException::class.java)
                            val idToken = account!!.idToken
                            // Without an ID token no GoogleLogin action is sent and Dismiss is
                            // dispatched instead.
                            if (idToken != null) {
                                showLoading()
                                (viewModel as AuthHostViewModel).onAction(
                                    AuthAction.GoogleLogin(
                                        "google", idToken
                                    )
                                )
                                return
                            }
                            (viewModel as AuthHostViewModel).onAction(AuthAction.Dismiss.INSTANCE)
                        }
                        return
                    } catch (e: ApiException) {
                        return
                    }
                }
                Log.e("GoogleSignIn", "Error during sign-in")
            }
            // Reached for a canceled task or a non-OK result code, both of which end in Dismiss.
            val vm = viewModel as AuthHostViewModel
            vm.onAction(AuthAction.Dismiss.INSTANCE)
        }
    }


    override fun initUI() {
        val biometricCallback = BiometricAuthCallback(this)

        // The prompt is tied to this fragment and reports to BiometricAuthCallback on the main
        // executor; biometricPromptInfo supplies its localized title, subtitle and cancel button.
        biometricPrompt = BiometricPrompt(this, executor, biometricCallback)

        biometricPromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(LocalizationManager.instance.getString(R.string.login_with_finger_print))
            .setSubtitle(LocalizationManager.instance.getString(R.string.login_with_finger_print_desc))
            .setNegativeButtonText(LocalizationManager.instance.getString(R.string.cancel))
            .build()

        // The ID token is requested for the web client ID read from remote config; GoogleSignIn
        // returns a null idToken unless requestIdToken is set, and onActivityResult would then
        // dismiss.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(remoteConfigManager.remoteConfig.getString("WEB_CLIENT_ID"))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

        // Must exist before registerCallback below, which is why the non-null assertion there
        // holds.
        callbackManager = CallbackManager.Factory.create()

        binding.btnFacebook.setPermissions(permissions)
        // setFragment makes the Facebook SDK start its login from this fragment, so the result
        // returns through onActivityResult here.
        binding.btnFacebook.setFragment(this@LoginFragment)
        binding.btnFacebook.registerCallback(
            callbackManager!!,
            FacebookLoginCallback(
                this@LoginFragment
            )
        )
        binding.header.titleView.text = ""
        binding.header.backButton.apply {
            visibility = View.VISIBLE
            setOnClickListener(LoginFragmentClickListener2(this@LoginFragment, 0))
        }
        binding.btnFingerLogin.apply {
            val canAuthenticate =
                biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            // fingerprint login is offered when biometrics are usable or can still be enrolled
            val show = when (canAuthenticate) {
                BiometricManager.BIOMETRIC_SUCCESS -> true
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> true
                // Worked cases: a device with an enrolled fingerprint gets SUCCESS and shows the
                // button; one with none enrolled shows it too; a pending security update or
                // missing hardware hides it.
                BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> false
                else -> false
            }

            if (
                show
            )
                visibility = View.VISIBLE
            else
                visibility = View.GONE

            // Attached even when the button is GONE, in which case it receives no taps.
            setOnClickListener(LoginBiometricClickListener(this@LoginFragment, 0))
        }

        // Each listener receives this fragment and an index; the three listener classes are reused
        // with indexes 0 to 2 across the buttons.
        binding.needSupportTv.setOnClickListener(LoginFragmentClickListener(this, 0))
        binding.btnCreateAccount.setOnClickListener(LoginFragmentClickListener2(this, 1))
        binding.btnForgotPassword.setOnClickListener(LoginBiometricClickListener(this, 1))
        binding.btnLogin.setOnClickListener(LoginFragmentClickListener(this, 1))
        binding.btnGoogleLogin.setOnClickListener(LoginFragmentClickListener2(this, 2))
        binding.btnFacebookLogin.setOnClickListener(LoginBiometricClickListener(this, 2))

        lifecycleScope.launch {
            // Collection starts once the fragment is created, is cancelled when it is destroyed
            // and restarts if it is created again.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                val vm = viewModel as AuthHostViewModel
                vm.uiStateFlow.collect { state ->
                    if (state.isLoading) showLoading()
                    else hideLoading()
                    if (state.isSuccess) {
                        // A success state without a user is ignored.
                        val user = state.user ?: return@collect
                        val isSocial = state.isSocialLogin
                        // Saved before the verification check, so the token is stored even when
                        // the user is sent on to verify the phone.
                        user.accessToken?.let {
                            verifyOtpViewModel.saveResetToken(
                                it
                            )
                        }
                        val isVerified = user.isVerifyPhone

                        // A null isVerifyPhone leaves the screen unchanged: no navigation and no
                        // saved user model.
                        if (isVerified != null) {
                            if (!isVerified) {
                                // Social logins carry the email as pendingPhone; the action then
                                // ends this emission before the user model is saved.
                                if (isSocial) {
                                    (viewModel as AuthHostViewModel).pendingPhone = user.email
                                }
                                (viewModel as AuthHostViewModel).onAction(
                                    AuthAction.NavigateOnVerifyAccount(
                                        isSocial
                                    )
                                )
                                return@collect
                            }

                            (viewModel as AuthHostViewModel).prefRepo.userPref.setUserModel(user)
                            // The guard avoids UninitializedPropertyAccessException on logins that
                            // never ran LoginSubmitAction, such as Google, which store only the
                            // user model.
                            if (::userPayload.isInitialized) {
                                // keep the login payload in the user preferences as JSON
                                val userPrefs = (viewModel as AuthHostViewModel).prefRepo.userPref
                                val json = Gson().toJson(userPayload, UserPayload::class.java)
                                userPrefs.preferences.putString("user_payload", json)
                                // Also set on userPref, so readers of the property and of the
                                // stored string see the same payload.
                                userPrefs.userPayload = userPayload
                            }
                            (viewModel as AuthHostViewModel).updateUpsellingEligibility()
                            logLoginMethod("Normal")
                            (viewModel as AuthHostViewModel).firebaseSignInAnonymously()
                            // The implicit action is limited to this app's package; NEW_TASK with
                            // CLEAR_TASK drops the existing task and finish ends the auth
                            // activity, so Back cannot return to login.
                            startActivity(
                                Intent("com.lorvonex.se7etak.ui.main.open").setPackage(
                                    requireActivity().packageName
                                ).apply {
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                })
                            activity?.finish()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                val vm = viewModel as AuthHostViewModel
                // One-off events: each branch navigates, opens the dialog or moves to another
                // graph.
                vm.eventsFlow2.collect { state ->
                    when (state) {
                        is AuthState.NavigateOnVerifyAccount -> {
                            val isSocialMedia = state.isSocialMedia
                            findNavController().navigate(
                                if (isSocialMedia) {
                                    // Add-mobile mode 4 for social accounts and 1 otherwise; the
                                    // phone argument is the literal text "null" here.
                                    ActionLoginFragmentToAddMobileFragment(4, "null", isSocialMedia)
                                } else ActionLoginFragmentToAddMobileFragment(1, "null", isSocialMedia)
                            )
                        }

                        is AuthState.Failure -> {
                            val socialPhone = phone
                            // phone holds the value submitted by LoginSubmitAction, while the
                            // analytics event logs the field's current text, which may have been
                            // edited since.
                            val email = binding.editEmailOrPhone.text.toString()
                            logEvent(
                                "empty_password",
                                bundleOf(
                                    "EmailPhoneNumber" to email
                                )
                            )
                            findNavController().navigate(
                                ActionLoginFragmentToAddMobileFragment(3, socialPhone, false)
                            )
                        }

                        is AuthState.Loading -> {
                            // Mode 2 with no phone and not social.
                            findNavController().navigate(
                                ActionLoginFragmentToAddMobileFragment(2, "null", false)
                            )
                        }

                        is AuthState.Success -> {
                            // Relies on emptyPasswordDialog, which is assigned at the end of
                            // initUI.
                            emptyPasswordDialog.show()
                        }

                        is AuthState.Empty -> {
                            // Empty opens the complaint graph and Idle the registration screen,
                            // each through NavigationUtils with a destination action id.
                            NavigationUtils.navigate(
                                R.id.action_loginFragment_to_complain_nav_graph,
                                findNavController()
                            )
                        }

                        is AuthState.Idle -> {
                            NavigationUtils.navigate(
                                R.id.action_loginFragment_to_registerFragment,
                                findNavController()

                            )
                        }
                    }
                }
            }
        }

        // Assigned after both collectors are launched, so it must be set before any
        // AuthState.Success is handled; the first callback hides loading and dismisses the dialog,
        // and the last sends AuthAction.Reset.
        emptyPasswordDialog = SuccessDialog(
            requireContext(),
            "",
            getString(
                R.string.welcome_to_limitless_care_use_forget_password_to_set_up_your_new_one
            ),
            getString(
                R.string.forgot_password
            ),
            "", true,
            {
                hideLoading()
                emptyPasswordDialog.dismiss()
            },
            true, {}, {},
            {
                (viewModel as AuthHostViewModel).onAction(AuthAction.Reset.INSTANCE)
            }, 0)


    }


    /**
     * Called by the base class to inflate the layout whose views are reached through binding.
     */
    override fun createViewBinding(): ViewBinding = LoginBinding.inflate(layoutInflater)
}
