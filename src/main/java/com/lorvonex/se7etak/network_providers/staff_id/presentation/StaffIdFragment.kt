/*
 * Drives a screen where the user enters a staff ID and picks an insurance type. The ID is checked
 * through StaffIdViewModel, and the screen moves on to TorvaDex only when the check returns a true
 * flag. inflateBinding builds the InputFormBinding by hand; onFragmentCreated then wires the
 * toolbar, radio group, back handling and confirm button, and starts two collectors, one on the
 * view model's state and one on its error events. Errors show an invalid-ID text or a general
 * error and may reveal a login banner that follows the view model's logged-in LiveData. The
 * toolbar's environment dialog sets the API base URL and restarts at the splash entry; a verified
 * user is logged out first, and the URL change waits in pendingEnvironmentSwitch until that logout
 * succeeds.
 */
package com.lorvonex.se7etak.network_providers.staff_id.presentation

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.lorvonex.se7etak.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.common.LocalizationManager
import errors.ApiError
import kotlinx.coroutines.flow.launchIn
import app.network2.ApiClient
import app.toolbar.ToolbarSetup
import app.toolbar.ToolbarSetupImpl
import app.torvadex.ui.ActionStaffIdFragmentToTorvaDexFragment
import app.torvadex.ui.HiltStaffIdFragment
import app.torvadex.ui.StaffIdBackCallback
import app.torvadex.ui.StaffIdClickListener
import app.emr.presentation.FragmentRadioListener
import app.ui.binding2.AppBarBinding
import app.ui.binding2.InputFormBinding
import app.ui.binding2.LoginPromptBinding
import app.ui.binding2.RadioGroupBinding
import settings.ui.EnvironmentSwitchDialog
import kotlinx.coroutines.flow.onEach

/**
 * Binding and view model types are fixed by the generic arguments; the class overrides
 * inflateBinding, initViewModel and onFragmentCreated from HiltStaffIdFragment, and meets
 * ToolbarSetup by delegating to toolbarHelper.
 */
class StaffIdFragment : HiltStaffIdFragment<InputFormBinding, StaffIdViewModel>(), ToolbarSetup {

    private val toolbarHelper = ToolbarSetupImpl()
    /**
     * Reassigned to a new dialog on every tap of the toolbar action; the dialog's own callback
     * dismisses whichever instance is current through this field, so it must be assigned before
     * show().
     */
    private lateinit var switchEnvironmentDialog: EnvironmentSwitchDialog
    /**
     * Set only when a verified user switches environment; run and cleared in the logout success
     * branch, so a later logout success does not apply the URL again.
     */
    private var pendingEnvironmentSwitch: (() -> Unit)? = null


    override fun inflateBinding(): ViewBinding {
        // Inflated with no parent and not attached, so the root has no parent layout params; the
        // root is later cast to ConstraintLayout, which throws ClassCastException if the layout's
        // root is any other type.
        val rootView = this.layoutInflater.inflate(R.layout.fragment_staff_id, null, false)
        // Tracks the view currently being looked up, for the error message below
        var id = R.id.btn_confirm
        // Each required view is looked up in turn and the next lookup runs only if the previous
        // one was found, so the first missing view ends the chain.
        val btnConfirm = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn_confirm)
        if (btnConfirm != null) {
            id = R.id.edit_staff_id
            val editStaffId = ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.edit_staff_id)
            if (editStaffId != null) {
                id = R.id.il_staff_id
                val ilStaffId = ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.il_staff_id)
                if (ilStaffId != null) {
                    id = R.id.img_staff_id
                    val imgStaffId = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.img_staff_id)
                    if (imgStaffId != null) {
                        id = R.id.insurance_type_choice
                        val insuranceTypeChoiceView =
                            ViewBindings.findChildViewById<View>(rootView, R.id.insurance_type_choice)
                        if (insuranceTypeChoiceView != null) {
                            // Included layouts are found as plain Views and wrapped with their own
                            // binding's bind().
                            val insuranceTypeChoice = RadioGroupBinding.bind(insuranceTypeChoiceView)
                            id = R.id.layout_app_bar
                            val layoutAppBarView = ViewBindings.findChildViewById<View>(rootView, R.id.layout_app_bar)
                            if (layoutAppBarView != null) {
                                val layoutAppBar = AppBarBinding.bind(layoutAppBarView)
                                id = R.id.login_banner
                                val loginBannerView = ViewBindings.findChildViewById<View>(rootView, R.id.login_banner)
                                if (loginBannerView != null) {
                                    val loginBanner = LoginPromptBinding.bind(loginBannerView)
                                    id = R.id.sub
                                    val sub = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.sub)
                                    if (sub != null) {
                                        id = R.id.text_enter_your_staff_id
                                        val textEnterYourStaffId = ViewBindings.findChildViewById<AppCompatTextView>(
                                            rootView,
                                            R.id.text_enter_your_staff_id
                                        )
                                        if (textEnterYourStaffId != null) {
                                            id = R.id.text_error_code
                                            val textErrorCode = ViewBindings.findChildViewById<AppCompatTextView>(
                                                rootView,
                                                R.id.text_error_code
                                            )
                                            if (textErrorCode != null) {
                                                return InputFormBinding(
                                                    rootView as ConstraintLayout, btnConfirm, editStaffId, ilStaffId,
                                                    imgStaffId, insuranceTypeChoice, layoutAppBar, loginBanner, sub,
                                                    textEnterYourStaffId, textErrorCode
                                                )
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
        // Reached only when some lookup returned null; id then holds that first missing view, e.g.
        // if btn_confirm exists but edit_staff_id does not, the message names edit_staff_id.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onFragmentCreated() {
       // Arguments fill appBar, title, leftIcon and rightIcon in order, and the trailing lambda
       // lands in the backBtn slot, so that slot opens the environment dialog.
       setupToolbar(binding.layoutAppBar.toolbar, LocalizationManager.instance.getString(R.string.network_providers), null, null) {
           switchEnvironmentDialog= EnvironmentSwitchDialog(requireContext()) { newUrl ->
               switchEnvironmentDialog.dismiss()
               // Loading is shown before the branch; the not-verified path hides it again at once.
               showLoading()
               // A logged-in user is logged out first; otherwise the new environment applies right away
               if (viewModel.prefRepo.userPref.isPhoneVerified()){
                   // Loading stays visible here. The restart happens in the logoutRemoteViewState
                   // success branch further down, which applies the new environment first.
                   pendingEnvironmentSwitch = { ApiClient.setBaseUrl(newUrl) }
                   viewModel.executeAction(StaffIdAction.ResetAction.INSTANCE)
               }else{
                   hideLoading()
                   ApiClient.setBaseUrl(newUrl)
                   // An implicit intent limited to this app's package reopens the splash entry
                   // after the base URL is set, then the current activity finishes.
                   val intent = Intent("com.lorvonex.se7etak.ui.splash.main.open")
                       .setPackage(requireActivity().packageName)
                   startActivity(intent)
                   requireActivity().finish()
               }
           }
           switchEnvironmentDialog.show()
       }
        binding.insuranceTypeChoice.positiveButton.text = LocalizationManager.instance.getString(R.string.oncare)
        binding.insuranceTypeChoice.negativeButton.text =   LocalizationManager.instance.getString(R.string.insured)
        // Both options start unchecked, whatever the layout declares.
        binding.insuranceTypeChoice.positiveButton.isChecked = false
        binding.insuranceTypeChoice.negativeButton.isChecked = false
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and a
        // recreated view adds a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            StaffIdBackCallback(this)
        )

        binding.btnConfirm.setOnClickListener(
           StaffIdClickListener(this, 0)
        )



        // With CREATED, collection keeps running while the view is stopped and ends when the view
        // is destroyed.
        viewModel.state.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.CREATED
        ).onEach { staffIdViewModelState ->


            val verifyState = staffIdViewModelState.validateStaffIdViewState
            // Three outcomes for the ID check: loading, success with flag true, or failure. A
            // success whose data is null or whose flag is false takes the failure branch, and a
            // state matching none of them leaves the view unchanged.
            if (verifyState.isLoading) showLoading()
            else if (verifyState.isSuccess && verifyState.data?.flag == true) {
                hideLoading()
                manageLoginBanner(false)
                binding.textErrorCode.visibility = View.GONE
                findNavController().navigate(ActionStaffIdFragmentToTorvaDexFragment(viewModel.staffIdText+viewModel.staffId,false,true))
            } else if(verifyState.error!=null || verifyState.isSuccess) {
                hideLoading()
                binding.textErrorCode.visibility = View.VISIBLE
                binding.textErrorCode.text=getString(R.string.sorry_this_id_number_is_invalid)
                manageLoginBanner(true)

            }

            // Checked independently of the ID check state, so both blocks can act on the same
            // emission.
            val logoutState =staffIdViewModelState.logoutRemoteViewState
            if (logoutState.isLoading) showLoading()
            else if (logoutState.isSuccess) {
                hideLoading()
               val gso= GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
                // The sign-out call is started but not awaited; the restart below goes ahead
                // regardless.
                GoogleSignIn.getClient(requireContext(), gso).signOut()
                viewModel.executeAction(StaffIdAction.LoadAction.INSTANCE)
                // The deferred base URL is applied before the restart intent is sent, so the
                // splash entry starts with the new environment.
                pendingEnvironmentSwitch?.invoke()
                pendingEnvironmentSwitch = null
                val intent = Intent("com.lorvonex.se7etak.ui.splash.main.open")
                    .setPackage(activity?.packageName)
                startActivity(intent)
                activity?.finish()
            }

        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A failed check reaches the screen as an event: a 400 (an unknown ID) shows the
        // invalid-ID text, a 401 ends the session, anything else shows its message.
        viewModel.eventsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED).onEach { event ->
            hideLoading()
            // Any event that is neither kind becomes code 0 with no message, so the user sees the
            // generic something-went-wrong text.
            when (event) {
                is ApiError.Error -> handleResponseError(ApiError.ResponseError(event.code ?: 0, event.message))
                ApiError.Unauthorized -> handleUnauthorized()
                else -> handleResponseError(ApiError.ResponseError(0, null))
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)





       binding.insuranceTypeChoice.rootView.setOnCheckedChangeListener(FragmentRadioListener(this))


        viewModel.checkUserLoggedIn()
    }

    override fun initViewModel() {
        // Provider scoped to this fragment, so the view model lives as long as the fragment rather
        // than the activity and survives configuration changes.
        viewModel= ViewModelProvider(this)[StaffIdViewModel::class.java]
    }

    /**
     * Called from the events collector; every path ends by requesting the login banner in error
     * mode, so a user who is not logged in is offered login after any failed check.
     */
    fun handleResponseError(error: ApiError.ResponseError) {
        // Only 400 is handled separately; every other code, including the 0 used for missing
        // codes, goes to showError with the server message or the generic string.
        when (error.code) {

            400 -> {
                binding.textErrorCode.visibility = View.VISIBLE
                binding.textErrorCode.text=getString(R.string.sorry_this_id_number_is_invalid)
            }
            else->showError(error.message ?: getString(R.string.something_went_wrong))
        }
        manageLoginBanner(true)
    }

    // The login banner is shown only after an error and only to users who are not logged in
    fun manageLoginBanner(isError:Boolean){
        // Observed on the view lifecycle, replacing any earlier observer. The banner is
        // re-evaluated whenever the logged-in value changes, not just at call time.
        viewModel.userLoggedInLiveData.removeObservers(viewLifecycleOwner)
        // Example: after an error with isUserLoggedIn false, the banner shows and its login button
        // gets StaffIdClickListener(this, 1); a later true value hides it again.
        viewModel.userLoggedInLiveData.observe(viewLifecycleOwner) { isUserLoggedIn ->
            if (isError&&!isUserLoggedIn) {
                binding.loginBanner.loginButton.setOnClickListener(
                    StaffIdClickListener(this, 1)
                )
                binding.loginBanner.root.visibility = View.VISIBLE
            }else
                binding.loginBanner.root.visibility = View.GONE
        }
    }

    override fun setupToolbar(
        appBar: MaterialToolbar,
        title: String,
        leftIcon: (() -> Unit)?,
        rightIcon: (() -> Unit)?,
        backBtn: (() -> Unit)?
    ) {
        // Pure delegation; all toolbar behaviour lives in ToolbarSetupImpl.
        toolbarHelper.setupToolbar(appBar, title, leftIcon, rightIcon, backBtn)
    }

    companion object {
        /** Read by the screen's click listener (StaffIdClickListener); no state of its own. */
        const val initialState = 0
    }


}
