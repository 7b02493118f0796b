/*
 * Builds and drives the profile screen. createBinding inflates the layout and fails fast, naming
 * the first required view it cannot find. initUI gives each menu row a label, an icon and an
 * optional click action through setupItem. It then collects the view model's state to switch
 * between the signed-in and guest layouts. On a successful remote logout it signs out of Google,
 * tears down the shared RTC engine and restarts the app at the splash entry. The flag
 * viewModel.loginPending links the login row to onResume, so the user is reloaded once after
 * returning from login.
 */
package com.lorvonex.se7etak.profile.presentation

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ImageTitleBinding
import app.ui.binding2.ProfileScrollBinding
import app.navigation.clicks.DispatchClickListener
import com.bumptech.glide.Glide
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.settings.AppSettingsActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.common.LocalizationManager
import app.common.RtcEngineHolder
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import analytics.LogEventManager
import app.ui.dialog2.LogoutDialog
import kotlinx.coroutines.flow.launchIn
import io.agora.rtc.RtcEngine
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import auth.navigation.NavigationUtils
import app.profile.ui.HiltBaseFragment
import app.profile.ui.ProfileActionClickListener
import app.profile.ui.ProfileBackPressedCallback
import app.profile.ui.ProfileHealthClickListener
import app.profile.ui.ProfileSupportClickListener

/**
 * Hilt injects logEventManager into this fragment, so logEvent works only once the fragment is
 * attached.
 */
@AndroidEntryPoint
class ProfileFragment : HiltBaseFragment<ProfileScrollBinding, ProfileViewModel>() {

    companion object {
        const val requestCode = 0
    }

    /**
     * Analytics sink used by logEvent for every tracked tap and for sign-out.
     */
    @Inject
    lateinit var logEventManager: LogEventManager

    /**
     * Assigned at the end of initUI, and reading it earlier throws
     * UninitializedPropertyAccessException. Its own confirm action dismisses it through this
     * field, which is safe only because that lambda runs after the assignment.
     */
    lateinit var logoutDialog: LogoutDialog

    /**
     * Sends the named event with an empty parameter bundle.
     */
    fun logEvent(name: String) {
        logEventManager.logEvent(name, bundleOf())
    }

    /**
     * Sets id before each lookup. If a lookup returns null, return@run leaves the block with id
     * still naming the missing view, and the throw below reports it. When every lookup succeeds,
     * the function returns from inside run and the throw is never reached.
     */
    override fun createBinding(): ProfileScrollBinding {
        // Inflated with no parent and attachToRoot false, so the caller attaches the returned
        // root. The root must be a ScrollView for the cast when the binding is built.
        val rootView = layoutInflater.inflate(R.layout.fragment_profile, null, false)
        // Id of the view being looked up; reported if the layout lacks it
        var id = R.id.btn_call_support
        run {
            val btnCallSupport = ViewBindings.findChildViewById<MaterialButton>(rootView, id) ?: return@run
            id = R.id.card_app_settings
            val cardAppSettings = ViewBindings.findChildViewById<MaterialCardView>(rootView, id) ?: return@run
            id = R.id.card_log_out
            val cardLogOut = ViewBindings.findChildViewById<MaterialCardView>(rootView, id) ?: return@run
            id = R.id.card_patient_actions
            val cardPatientActions = ViewBindings.findChildViewById<MaterialCardView>(rootView, id) ?: return@run
            id = R.id.card_profile_menu
            val cardProfileMenu = ViewBindings.findChildViewById<MaterialCardView>(rootView, id) ?: return@run
            id = R.id.image_edit_profile
            val imageEditProfile = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@run
            id = R.id.image_profile_picture
            val imageProfilePicture = ViewBindings.findChildViewById<CircleImageView>(rootView, id) ?: return@run
            id = R.id.item_add_family_account
            val itemAddFamilyAccountView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            // Each included row gets its own ImageTitleBinding, whose titleText, actionImage and
            // contentLayout setupItem fills in later.
            val itemAddFamilyAccount = ImageTitleBinding.bind(itemAddFamilyAccountView)
            id = R.id.item_app_setting
            val itemAppSettingView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            val itemAppSetting = ImageTitleBinding.bind(itemAppSettingView)
            id = R.id.item_digital_medical_card
            val itemDigitalMedicalCardView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            val itemDigitalMedicalCard = ImageTitleBinding.bind(itemDigitalMedicalCardView)
            id = R.id.item_emergency
            val itemEmergencyView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            val itemEmergency = ImageTitleBinding.bind(itemEmergencyView)
            id = R.id.item_log_in
            val itemLogInView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            val itemLogIn = ImageTitleBinding.bind(itemLogInView)
            id = R.id.item_manage_my_dm
            val itemManageMyDmView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            val itemManageMyDm = ImageTitleBinding.bind(itemManageMyDmView)
            id = R.id.item_my_addresses
            val itemMyAddressesView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            val itemMyAddresses = ImageTitleBinding.bind(itemMyAddressesView)
            id = R.id.item_premium_membership
            val itemPremiumMembershipView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            val itemPremiumMembership = ImageTitleBinding.bind(itemPremiumMembershipView)
            id = R.id.item_privacy_policy
            val itemPrivacyPolicyView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            val itemPrivacyPolicy = ImageTitleBinding.bind(itemPrivacyPolicyView)
            id = R.id.item_terms_and_conditions
            val itemTermsAndConditionsView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            val itemTermsAndConditions = ImageTitleBinding.bind(itemTermsAndConditionsView)
            id = R.id.linear_patient_actions
            val linearPatientActions = ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, id) ?: return@run
            id = R.id.need_support
            val needSupportView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            val needSupport = ImageTitleBinding.bind(needSupportView)
            id = R.id.text_account_balance
            val textAccountBalance = ViewBindings.findChildViewById<MaterialTextView>(rootView, id) ?: return@run
            id = R.id.text_if_you_need_any_help
            val textIfYouNeedAnyHelp = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.text_log_out
            val textLogOut = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.text_my_ehr
            val textMyEhr = ViewBindings.findChildViewById<MaterialTextView>(rootView, id) ?: return@run
            id = R.id.text_my_health_tracker
            val textMyHealthTracker = ViewBindings.findChildViewById<MaterialTextView>(rootView, id) ?: return@run
            id = R.id.text_my_prescriptions
            val textMyPrescriptions = ViewBindings.findChildViewById<MaterialTextView>(rootView, id) ?: return@run
            id = R.id.text_patient_info
            val textPatientInfo = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.text_patient_name
            val textPatientName = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            id = R.id.tv_email_support
            val tvEmailSupport = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@run
            // Arguments are positional and must follow the constructor's order. A root that is not
            // a ScrollView fails here with ClassCastException rather than the missing-view error.
            return ProfileScrollBinding(
                rootView as ScrollView, btnCallSupport, cardAppSettings, cardLogOut, cardPatientActions,
                cardProfileMenu, imageEditProfile, imageProfilePicture, itemAddFamilyAccount, itemAppSetting,
                itemDigitalMedicalCard, itemEmergency, itemLogIn, itemManageMyDm, itemMyAddresses,
                itemPremiumMembership, itemPrivacyPolicy, itemTermsAndConditions, linearPatientActions,
                needSupport, textAccountBalance, textIfYouNeedAnyHelp, textLogOut, textMyEhr,
                textMyHealthTracker, textMyPrescriptions, textPatientInfo, textPatientName, tvEmailSupport
            )
        }
        // For example, if card_log_out is absent, id still holds R.id.card_log_out, and the
        // message gives that resource's full package:type/entry name.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs on every return to this screen. It re-shows the host activity's bottom navigation,
     * which may have been hidden elsewhere, and completes the login round trip started by the
     * login row.
     */
    override fun onResume() {
        activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility =
            View.VISIBLE

        // The flag is cleared before the reload is requested, so a later onResume without a new
        // login trip does not reload the user again.
        if (viewModel.loginPending) {
            viewModel.loginPending = false
            viewModel.executeAction(ProfileAction.LoadUser.INSTANCE)
        }

        super.onResume()
    }

    override fun initUI() {

        // Tied to viewLifecycleOwner, so the back callback is removed automatically when this
        // fragment's view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, ProfileBackPressedCallback(this)
        )

        val binding = binding as ProfileScrollBinding

        // The destination is chosen from the cached currentUser at tap time. insuranceType 2 goes
        // to the TPA card screen. Any other value, or a null user, goes to the standard card
        // screen.
        setupItem(binding.rowThree, getString(R.string.my_digital_medical_card_tpa), R.drawable.ic_digital_medical_card) {
            logEvent("profile_digital_medical_card")
            val isTPA = viewModel.currentUser?.insuranceType == 2
            if (isTPA) findNavController().navigate(R.id.action_to_digitalMedicalCardTpaFragment)
            else findNavController().navigate(R.id.action_to_digitalMedicalCardFragment)
        }
        // Rows given no callback still get a DispatchClickListener, constructed with null.
        setupItem(binding.rowSeven, getString(R.string.my_addresses), R.drawable.ic_my_addresses)
        setupItem(binding.rowOne, getString(R.string.add_family_account), R.drawable.ic_add_family_account)
        setupItem(binding.rowSix, getString(R.string.manage_my_psp_label), R.drawable.ic_manage_my_dm) {
            // Navigates by URI rather than by action id, so the target only needs a matching deep
            // link in the navigation graph. With no match, navigate throws
            // IllegalArgumentException.
            val request = NavDeepLinkRequest.Builder
                .fromUri(Uri.parse("android-app://com.lorvonex.se7etak.emr.psp.presentation.view.manage_psp"))
                .build()
            findNavController().navigate(request)
        }
        setupItem(binding.rowEight, getString(R.string.premium_membership), R.drawable.ic_premium_membership)
        // The emergency row is wired only when remote config allows it. Otherwise it is set to
        // GONE, which takes it out of the layout, and it skips setupItem, so it gets no title,
        // icon or click handler.
        if (viewModel.remoteConfigManager.isShowingEmergency()) {
            binding.rowFour.rootLayout.visibility = View.VISIBLE
            setupItem(binding.rowFour, getString(R.string.emergency), R.drawable.ic_profile_emergency) {
                NavigationUtils.navigate(
                    R.id.action_profileFragment_to_emergencyFragment, findNavController()
                )
            }
        } else {
            binding.rowFour.rootLayout.visibility = View.GONE
        }
        setupItem(
            binding.rowTwo, getString(R.string.app_setting), R.drawable.ic_app_settings
        ) {
            logEvent("profile_settings")
            startActivity(Intent(context, AppSettingsActivity::class.java))
        }
        // The privacy and terms rows share PrivacyTermsActivity and differ only in the integer
        // argument: 1 here and 2 for the terms row below.
        setupItem(binding.rowNine, getString(R.string.privacy_policy), R.drawable.ic_privacy_policy) {
            logEvent("profile_privacy_policy")
            PrivacyTermsActivity.open(requireContext(), 1)
        }
        setupItem(binding.rowTen, getString(R.string.terms_of_service), R.drawable.ic_terms_of_service) {
            logEvent("profile_terms_conditions")
            PrivacyTermsActivity.open(requireContext(), 2)
        }
        // The support row always navigates into the complaint graph, whether or not a user is
        // loaded.
        setupItem(binding.footerItem, getString(R.string.need_support), R.drawable.complain_user_icon) {
            NavigationUtils.navigate(
                R.id.action_profileFragment_to_complain_nav_graph, findNavController()
            )
        }
        // Sets loginPending before leaving, so onResume reloads the user once the login flow pops
        // back here.
        setupItem(binding.rowFive, getString(R.string.login_signup), R.drawable.ic_login_icon) {
            viewModel.loginPending = true
            findNavController().navigate(R.id.loginFragment)
        }
        // flowWithLifecycle gates collection on the view lifecycle being at least STARTED, while
        // launchIn(lifecycleScope) ties the job itself to the fragment. Each emission is handled
        // in two independent passes: user load first, then logout.
        viewModel.state.flowWithLifecycle(
            viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
        ).onEach { viewState ->
            when {
                // While the user load is in progress only the spinner changes; the views keep
                // their last state.
                viewState.getUserViewState.isLoading -> showLoading()
                else -> {
                    val isSuccess = viewState.getUserViewState.isSuccess
                    hideLoading()
                    if (isSuccess) {
                        // A successful load with data shows the signed-in layout, and a successful
                        // load with null data falls through to the guest layout in the run block.
                        // A failed load only hides the spinner and leaves every view as it was.
                        viewState.getUserViewState.data?.let { data ->
                            binding.avatarImage.visibility = View.VISIBLE
                            // When imagePath is null, the avatar URL is built from the first
                            // character of the trimmed full name. For example, a fullName of "
                            // Alex " contributes "A".
                            Glide.with(requireContext()).asDrawable()
                                .load(data.imagePath ?: "https://ui-avatars.com/api/?background=F0FCFC&color=291F6C&bold=true&rounded=true&size=512&name=${data.fullName?.trim()?.firstOrNull()}")
                                .into(binding.profileImage)

                            binding.valueTextTwo.setText(data.fullName ?: getString(R.string.guest))

                            // insuranceType 0 hides both the insurance line and the medical card
                            // row. Any other value shows both and fills in the text below.
                            if (data.insuranceType == 0) {
                                binding.valueTextOne.visibility = View.GONE
                                binding.rowThree.rootLayout.visibility = View.GONE
                            } else {
                                val insuranceInfo = data.insuranceInfo
                                binding.valueTextOne.visibility = View.VISIBLE
                                // The patient_info format gets three arguments, each an empty
                                // string when missing: the company name followed by the divider,
                                // the status, and the divider followed by the medical plan. A
                                // missing company or plan therefore drops its divider too.
                                binding.valueTextOne.setText(
                                    String.format(
                                        getString(R.string.patient_info),
                                        insuranceInfo?.companyName?.plus(getString(R.string.bar_divider))
                                            ?: "",
                                        insuranceInfo?.status ?: "",
                                        insuranceInfo?.medicalPlan?.let { getString(R.string.bar_divider) + it }
                                            ?: ""
                                    )
                                )
                                binding.rowThree.rootLayout.visibility = View.VISIBLE
                            }

                            // The footer is shown only in the signed-in layout; the guest branch
                            // hides it.
                            binding.footerLayout.visibility = View.VISIBLE

                            // Signed in means the manage row is shown and the login row hidden.
                            // The guest branch below does the reverse, so the two rows are never
                            // shown together after a successful load.
                            binding.rowSix.rootLayout.visibility = View.VISIBLE
                            binding.rowFive.rootLayout.visibility = View.GONE

                            binding.summaryCard.visibility = View.VISIBLE
                        } ?: run {
                            binding.avatarImage.visibility = View.GONE
                            binding.valueTextTwo.setText(getString(R.string.guest))
                            binding.valueTextOne.visibility = View.GONE
                            binding.footerLayout.visibility = View.GONE
                            binding.rowThree.rootLayout.visibility = View.GONE

                            binding.rowSix.rootLayout.visibility = View.GONE

                            binding.rowFive.rootLayout.visibility = View.VISIBLE

                            binding.summaryCard.visibility = View.GONE

                        }
                    }
                }
            }
            when {
                // The second pass reacts only to the remote logout state, which the logout dialog
                // triggers.
                viewState.logoutRemoteViewState.isLoading -> showLoading()
                else -> {
                    val isSuccess = viewState.logoutRemoteViewState.isSuccess
                    // Hides the spinner only when the user load is not also running, so this pass
                    // does not dismiss a spinner the first pass still needs.
                    if (!viewState.getUserViewState.isLoading) hideLoading()
                    // On success, local sessions are cleared before the restart. The steps are
                    // Google sign-out, stopping and destroying the RTC engine, clearing the shared
                    // holder and requesting the terms reload.
                    if (isSuccess) {
                        // Google sign-out
                        val client =
                            GoogleSignIn.getClient(requireContext(), GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build())
                        client.signOut()
                        // The engine is stopped only if the holder has one, but
                        // RtcEngine.destroy() runs either way. Setting the holder to null keeps
                        // other code from reaching the destroyed instance.
                        RtcEngineHolder.engine?.run {
                            disableVideo()
                            disableAudio()
                            leaveChannel()
                        }
                        RtcEngine.destroy()
                        RtcEngineHolder.engine = null
                        viewModel.executeAction(ProfileAction.LoadTerms.INSTANCE)

                        RtcEngineHolder.engine?.run {
                            disableVideo()
                            disableAudio()
                            leaveChannel()
                        }
                        RtcEngine.destroy()
                        RtcEngineHolder.engine = null

                        // Restarts at the splash entry through an implicit action restricted to
                        // this app's package. It then finishes the host activity, so Back cannot
                        // return to the signed-out profile.
                        val intent = Intent("com.lorvonex.se7etak.ui.splash.main.open")
                        startActivity(intent.setPackage(activity?.packageName))
                        activity?.finish()
                    }
                }
            }
        }.launchIn(lifecycleScope)
        // The second argument selects which action the shared listener performs
        binding.avatarImage.setOnClickListener(ProfileSupportClickListener(this, 0))
        // Each listener class receives this fragment plus an index; the same class is reused with
        // 0 and 1 for two different views.
        binding.summaryCard.setOnClickListener(ProfileActionClickListener(this, 0))
        binding.actionButton.setOnClickListener(ProfileHealthClickListener(this, 0))
        binding.valueTextThree.setOnClickListener(ProfileSupportClickListener(this, 1))
        binding.titleText.setOnClickListener(ProfileActionClickListener(this, 1))
        binding.subtitleText.setOnClickListener(ProfileHealthClickListener(this, 1))

        // The confirm action logs sign_out, dismisses the dialog and starts the remote logout,
        // whose result reaches the collector's second pass. The cancel action does nothing beyond
        // what LogoutDialog does itself. Strings come from LocalizationManager rather than the
        // fragment's resources.
        logoutDialog =
            LogoutDialog(requireContext(), LocalizationManager.instance.getString(R.string.logout_dialog_title),
                LocalizationManager.instance.getString(R.string.are_you_sure_that_you_want_to_log_out),
                LocalizationManager.instance.getString(R.string.logout), {
                    logEvent("sign_out")
                    logoutDialog.dismiss()
                    viewModel.executeAction(ProfileAction.Logout.INSTANCE)
                }, {})
    }

    /**
     * Configures one reusable row: title text, icon, and a click handler on its content layout.
     * icon must be a drawable resource id. callback defaults to null, and that null is passed on
     * to DispatchClickListener unchanged.
     */
    fun setupItem(binding: ImageTitleBinding, title: String, icon: Int, callback: (() -> Unit)? = null) {
        binding.titleText.setText(title)
        // Loaded with a null theme, so theme attributes referenced inside the drawable are not
        // resolved.
        binding.actionImage.setImageDrawable(ResourcesCompat.getDrawable(requireContext().resources, icon, null))
        binding.contentLayout.setOnClickListener(DispatchClickListener(callback))
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this). The view model, and loginPending
     * with it, therefore survives configuration changes but not removal of the fragment.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
    }
}
