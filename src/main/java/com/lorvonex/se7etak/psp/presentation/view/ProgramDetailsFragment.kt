/*
 * Shows one program's details and drives its subscription flow. The program comes from the
 * navigation arguments or is fetched by id, and every emission of the view model's program
 * LiveData redraws the screen, choosing the banners, the date row, and the consent and subscribe
 * controls by the subscription's statusId. The subscribe button's handler is rebound on each
 * loginState emission. A logged-in user with a complete profile gets the patient/caregiver bottom
 * sheet; a user with an incomplete profile gets the account-setup dialog; anyone else is sent to
 * login with a loginFlag set, which a loginState observer re-registered in onResume reads to
 * resume the subscription afterwards. The cancel dialog, the bottom sheet and the consent links
 * log analytics events with city, login state, program and product before navigating.
 */
package com.lorvonex.se7etak.psp.presentation.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.psp.presentation.viewmodel.ProgramDetaisViewModel
import app.common.DateFormatter
import app.common.LocalizationManager
import app.ui.binding2.ProgramDetailsFragmentBinding
import app.navigation2.BenefitsAdapter
import app.navigation2.ProgramDetailsFragmentArgs
import app.navigation2.ProgramDetailsFragmentBase
import app.navigation2.ProgramDetailsToConsentFormDirections
import app.navigation2.ProgramImageTarget
import app.navigation2.ActionProgramDetailsToSubscribe
import app.navigation2.SubscribeBottomSheet
import navigation.NavigationHelper
import dialog2.CancelSubscriptionDialog
import dialog2.SetupAccountDialog
import app.session.UserSession
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.core.base.LoginFlag
import com.lorvonex.core.base.screenNameOf
import com.lorvonex.core.repo.PrefRepo
import com.lorvonex.core.shared_pref.model.UserModel
import com.lorvonex.se7etak.psp.domain.model.PSPSubscriptionModel
import com.lorvonex.se7etak.psp.domain.model.ProductModel
import com.lorvonex.se7etak.psp.domain.model.ProgramModel

class ProgramDetailsFragment : ProgramDetailsFragmentBase<ProgramDetailsFragmentBinding, ProgramDetaisViewModel>() {
    private val navArgs: ProgramDetailsFragmentArgs by navArgs()

    /**
     * A non-null view of the base class's binding; reading it while binding is null throws
     * NullPointerException, so use it only where binding has been set.
     */
    private val viewBinding: ProgramDetailsFragmentBinding
        get() = binding!!

    /**
     * Assigned in initBottomSheet, which onFragmentCreated calls before it registers the listeners
     * that show the sheet.
     */
    lateinit var subscribeBottomSheet: SubscribeBottomSheet
    private var launchedFromCancel = false
    /**
     * Holds the observer that onResume registered, so the next onResume can remove it before
     * adding a fresh one.
     */
    private var resumeLoginObserver: Observer<Any?>? = null

    /**
     * Built on first access, so requireContext() is resolved then. The first callback cancels: it
     * shows loading and observes cancelSubscription() with this fragment as owner; when the result
     * arrives, it hides loading and leaves for the landing page. The event params are read at
     * click time, so they reflect the program as it is then. The second callback only logs that
     * the user kept the subscription.
     */
    private val cancelDialog: CancelSubscriptionDialog      by lazy {
        CancelSubscriptionDialog(
            requireContext(),
            { 
                showLoading()
                viewModel.cancelSubscription().observe(this) {
                    hideLoading()
                    findNavController().navigate(R.id.action_programDetailsFragment_to_pspLandingPageFragment)
                }
                // ProductName is the first product's name, or null when the product list is empty
                // or missing.
                val param = bundleOf(
                    "UserCity" to viewModel.cityName,
                    "UserAuthenticated" to viewModel.prefRepo.userPrefs.isLoggedIn(),
                    "ProgramName" to viewModel.program.value?.name,
                    "ProductName" to viewModel.program.value?.products?.takeIf { it.isNotEmpty() }
                        ?.first()
                        ?.productName,
                    "SubscriptionStatus" to viewModel.program.value?.subscription?.statusId
                )
                logEvent("click_psp_cancel_now", param)
            },
            {
                val param = bundleOf(
                    "UserCity" to viewModel.cityName,
                    "UserAuthenticated" to viewModel.prefRepo.userPrefs.isLoggedIn(),
                    "ProductName" to viewModel.program.value?.products?.takeIf { it.isNotEmpty() }
                        ?.first()
                        ?.productName,
                    "ProgramName" to viewModel.program.value?.name,
                    "SubscriptionStatus" to viewModel.program.value?.subscription?.statusId
                )
                logEvent("click_psp_keep_my_subscription", param)
            }
        )
    }

    /**
     * The profile-update event sits in the lazy initializer, so it is logged once, on first
     * access, and not on later show() calls; callers log PSP_Profile_Setup separately each time.
     */
    val setupAccountDialog: SetupAccountDialog by lazy {
        val param = bundleOf(
            "UserCity" to viewModel.cityName,
            "ProgramName" to viewModel.program.value?.name,
            "ProductName" to viewModel.program.value?.products?.takeIf { it.isNotEmpty() }
                ?.first()
                ?.productName
        )
        logEvent("psp_update_profile_info", param)

        SetupAccountDialog(
            requireContext(),
            {
                // set up account
                NavigationHelper.navigate(requireContext(), "setup_account", 15)
            }
        )
    }

    /**
     * The callback receives 1 or 2, and each logs its own event; any other value logs nothing. In
     * every case, navigation to the subscribe screen happens only if a program is loaded, and it
     * carries the type and that program.
     */
    private fun initBottomSheet() {
        // 1: subscribing as the patient, 2: subscribing as a caregiver
        subscribeBottomSheet = SubscribeBottomSheet { subscriptionType: Int ->
            when (subscriptionType) {
                1 -> {
                    // For an empty or missing product list, this bundle sends "" as ProductName,
                    // while the caregiver branch sends null for the same program.
                    val param = bundleOf(
                        "UserCity" to viewModel.cityName,
                        "UserAuthenticated" to viewModel.prefRepo.userPrefs.isLoggedIn(),
                        "ProgramName" to viewModel.program.value?.name,
                        "ProductName" to if (viewModel.program.value?.products.isNullOrEmpty()) ""
                        else viewModel.program.value?.products?.get(0)?.name
                    )
                    logEvent("psp_choose_subscription_option_patient", param)
                }
                2 -> {
                    val param = bundleOf(
                        "UserCity" to viewModel.cityName,
                        "UserAuthenticated" to viewModel.prefRepo.userPrefs.isLoggedIn(),
                        "ProgramName" to viewModel.program.value?.name,
                        "ProductName" to viewModel.program.value?.products?.takeIf { it.isNotEmpty() }
                            ?.first()
                            ?.productName
                    )
                    logEvent("psp_choose_subscription_option_caregiver", param)
                }
            }
            viewModel.program.value?.let {
                findNavController().navigate(ActionProgramDetailsToSubscribe(subscriptionType, it))
            }
        }
    }


    override fun inflateBinding(): ViewBinding {
        return ProgramDetailsFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Called from both consent links. The read event is logged even when consentUrl is null, but
     * navigating to the consent form needs a non-null URL.
     */
    fun trackConsentRead() {
        val bundle = bundleOf(
            "UserCity" to viewModel.cityName,
            "UserAuthenticated" to viewModel.prefRepo.userPrefs.isLoggedIn(),
            "ProgramName" to viewModel.program.value?.name,
            "ProductName" to viewModel.program.value?.products?.takeIf { it.isNotEmpty() }?.first()?.productName,
            "SubscriptionStatus" to viewModel.program.value?.subscription?.statusId
        )
        logEvent("read_psp_consent", bundle)

        viewModel.program.value?.consentUrl?.let {
            findNavController().navigate(
                ProgramDetailsToConsentFormDirections(it)
            )
        }
    }

    /**
     * Order matters: initBottomSheet must run before the subscribe listeners that can show the
     * sheet are set.
     */
    override fun onFragmentCreated() {
        showLoading()
        viewModel.refresh()
        // init view data
        viewModel.initData()

        initBottomSheet()

        // use the program passed in the arguments, otherwise load it by its id
        navArgs.program?.let {
            // When the arguments carry the program, no fetch happens and programId is not set
            // here.
            viewModel.updateProgram(navArgs.program!!)
        } ?: let {
            // The id is stored before getSingleProgram so the fetch has it. hideLoading is only
            // called from the loginState observers and the cancel result, not from the program
            // observer.
            viewModel.programId = navArgs.programId
            showLoading()
            viewModel.getSingleProgram()
        }
        // Pull-to-refresh refetches; the program observer resets isRefreshing after each emission.
        viewBinding.srlPspDetails.setOnRefreshListener {
            viewModel.getSingleProgram()
        }

        // Each emission rebuilds the grid adapter and re-sets every listener, reading
        // program.value rather than the emitted argument. A null statusId, or any value outside
        // 1–8, runs none of the branches below, so those views keep their previous state.
        viewModel.program.observe(this) {
            // Two-column grid. A null benefits list leaves the adapter null, so the grid shows
            // nothing.
            viewBinding.rvBenefits.layoutManager = GridLayoutManager(requireContext(), 2)
            viewBinding.rvBenefits.adapter =
                viewModel.program.value?.benefits?.let { BenefitsAdapter(it) }
            // compare subscribed user status
            when (viewModel.program.value?.subscription?.statusId) {
                // Status 1 shows the pending banner and the creation date. The date label is not
                // set in this branch, so it keeps its current text.
                1 -> {
                    viewBinding.cvPendingBanner.visibility = View.VISIBLE

                    // Type 2 shows the patient's name; any other type, including null, hides that
                    // row.
                    if (viewModel.program.value?.subscription?.subscriptionType == 2) {
                        viewBinding.tvPatientName.text = viewModel.program.value?.subscription?.patientName
                        viewBinding.llPatientName.visibility = View.VISIBLE
                    } else {
                        viewBinding.llPatientName.visibility = View.GONE
                    }

                    updateDateLayout(viewModel.program.value?.subscription?.submissionDate)

                    // Parses the server's yyyy-MM-ddTHH:mm:ss form and re-formats it as day, short
                    // month and year, then a '|' separator and a 12-hour time; for example, a time
                    // part of 14:30:00 becomes 02:30 PM.
                    viewBinding.tvSubmissionDate.text = DateFormatter.formatDate(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd MMM yyyy '|' hh:mm a",
                        viewModel.program.value?.subscription?.submissionDate
                    )

                    viewBinding.llSubmissionDate.visibility = View.VISIBLE
                    viewBinding.llAgreedConsent.visibility = View.VISIBLE
                    viewBinding.btnSubscribeToProgram.visibility = View.GONE
                    viewBinding.llAgreeToConsent.visibility = View.GONE
                }

                // Status 2 shows the activation banner only while hasSeen is exactly false (null
                // counts as seen), and isSeen() is called every time that branch shows the banner.
                2 -> {
                    // check if unseen
                    if (viewModel.program.value?.subscription?.hasSeen == false) {
                        viewBinding.cvActivationBanner.visibility = View.VISIBLE
                        viewModel.isSeen()
                    } else {
                        viewBinding.cvActivationBanner.visibility = View.GONE
                    }

                    if (viewModel.program.value?.subscription?.subscriptionType == 2) {
                        viewBinding.tvPatientName.text = viewModel.program.value?.subscription?.patientName
                        viewBinding.llPatientName.visibility = View.VISIBLE
                    } else {
                        viewBinding.llPatientName.visibility = View.GONE
                    }

                    updateDateLayout(viewModel.program.value?.subscription?.activationDate)

                    viewBinding.tvSubmissionDate.text = DateFormatter.formatDate(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd MMM yyyy '|' hh:mm a",
                        viewModel.program.value?.subscription?.activationDate
                    )
                    viewBinding.tvSubmissionDateLabel.text =
                        LocalizationManager.instance.getString(R.string.activation_date)

                    viewBinding.llSubmissionDate.visibility = View.VISIBLE
                    viewBinding.llAgreedConsent.visibility = View.VISIBLE
                    viewBinding.btnSubscribeToProgram.visibility = View.GONE
                    viewBinding.llAgreeToConsent.visibility = View.GONE
                }

                // Status 3 shows the cancellation date under the deactivation label and brings
                // back the subscribe button and consent checkbox.
                3 -> {
                    if (viewModel.program.value?.subscription?.subscriptionType == 2) {
                        viewBinding.tvPatientName.text = viewModel.program.value?.subscription?.patientName
                        viewBinding.llPatientName.visibility = View.VISIBLE
                    } else {
                        viewBinding.llPatientName.visibility = View.GONE
                    }

                    updateDateLayout(viewModel.program.value?.subscription?.cancellationDate)

                    viewBinding.tvSubmissionDate.text = DateFormatter.formatDate(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd MMM yyyy '|' hh:mm a",
                        viewModel.program.value?.subscription?.cancellationDate
                    )
                    viewBinding.tvSubmissionDateLabel.text =
                        LocalizationManager.instance.getString(R.string.deactivation_date)

                    viewBinding.llSubmissionDate.visibility = View.VISIBLE
                    viewBinding.llAgreedConsent.visibility = View.GONE
                    viewBinding.btnSubscribeToProgram.visibility = View.VISIBLE
                    viewBinding.llAgreeToConsent.visibility = View.VISIBLE
                }

                // Status 4 differs from 3 only in hiding the subscribe controls and showing the
                // unavailable notice.
                4 -> {
                    if (viewModel.program.value?.subscription?.subscriptionType == 2) {
                        viewBinding.tvPatientName.text = viewModel.program.value?.subscription?.patientName
                        viewBinding.llPatientName.visibility = View.VISIBLE
                    } else {
                        viewBinding.llPatientName.visibility = View.GONE
                    }

                    updateDateLayout(viewModel.program.value?.subscription?.cancellationDate)

                    viewBinding.tvSubmissionDate.text = DateFormatter.formatDate(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd MMM yyyy '|' hh:mm a",
                        viewModel.program.value?.subscription?.cancellationDate
                    )
                    viewBinding.tvSubmissionDateLabel.text =
                        LocalizationManager.instance.getString(R.string.deactivation_date)

                    viewBinding.llSubmissionDate.visibility = View.VISIBLE
                    viewBinding.llAgreedConsent.visibility = View.GONE
                    viewBinding.btnSubscribeToProgram.visibility = View.GONE
                    viewBinding.llAgreeToConsent.visibility = View.GONE
                    viewBinding.tvProgramUnavailable.visibility = View.VISIBLE
                }

                // Statuses 5–8 use the program's expirationDate instead of a subscription date.
                // When it is null, only the date row is hidden, and the subscribe and consent
                // controls keep whatever visibility they had.
                5, 6, 7, 8 -> {
                    viewModel.program.value?.availableTill?.let {
                        viewBinding.tvSubmissionDate.text = DateFormatter.formatDate(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "dd MMM yyyy '|' hh:mm a",
                            viewModel.program.value?.availableTill
                        )
                        viewBinding.tvSubmissionDateLabel.text =
                            LocalizationManager.instance.getString(R.string.available_till)
                        viewBinding.llSubmissionDate.visibility = View.VISIBLE
                        viewBinding.llDate.visibility = View.VISIBLE
                        viewBinding.btnSubscribeToProgram.visibility = View.VISIBLE
                        viewBinding.llAgreeToConsent.visibility = View.VISIBLE
                    } ?: run {
                        viewBinding.llDate.visibility = View.GONE
                    }
                    viewBinding.llAgreedConsent.visibility = View.GONE
                }
            }

            // Uses a black placeholder while loading and an error drawable on failure.
            // skipMemoryCache bypasses Glide's in-memory cache, so each emission reloads instead
            // of reusing a bitmap held in memory.
            Glide.with(viewBinding.root)
                .load(viewModel.program.value?.imageUrl)
                .placeholder(ColorDrawable(Color.BLACK))
                .skipMemoryCache(true)
                .error(R.drawable.tes)
                .into(ProgramImageTarget(this))

            viewBinding.tvProgramName.text = viewModel.program.value?.name

            // a missing product list still clears the product name
            if (viewModel.program.value?.products?.size != 0) {
                // An empty list skips this branch, leaving the previous product name in place.
                viewBinding.tvProductName.text = viewModel.program.value?.products?.get(0)?.name
            }

            // A null description keeps the previous text and its "more" suffix.
            viewModel.program.value?.description?.let { setDescriptionWithMore(it) }

            // Tapping expands to all lines and drops the appended "more" by showing the plain
            // description.
            viewBinding.tvProgramDescription.setOnClickListener {
                viewBinding.tvProgramDescription.maxLines = Int.MAX_VALUE
                viewBinding.tvProgramDescription.text = viewModel.program.value?.description
            }
            viewBinding.cbAgree.setOnClickListener {
                // Subscribing is possible only while the consent box is checked.
                viewBinding.btnSubscribeToProgram.isEnabled = viewBinding.cbAgree.isChecked
            }
            viewBinding.tvAgreeToConsent.setOnClickListener {
                trackConsentRead()
            }
            viewBinding.tvAgreedConsent.setOnClickListener {
                trackConsentRead()
            }

            viewBinding.layoutAppBar.toolbar.title =
                LocalizationManager.instance.getString(R.string.program_details)

            viewBinding.layoutAppBar.toolbar.menu.findItem(R.id.item_call).isVisible = true

            viewBinding.layoutAppBar.toolbar.overflowIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu)

            viewBinding.layoutAppBar.toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            // Only statuses 1 and 2 make the cancel item visible here.
            if (viewModel.program.value?.subscription?.statusId == 1 || viewModel.program.value?.subscription?.statusId == 2)
                viewBinding.layoutAppBar.toolbar.menu.findItem(R.id.item_cancel).isVisible = true

            // Returns true only for the cancel item; the call item and any other item are reported
            // as unhandled here.
            viewBinding.layoutAppBar.toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.item_cancel -> {
                        cancelDialog.show()
                        true
                    }
                    else -> false
                }
            }
            viewBinding.srlPspDetails.isRefreshing = false

        }

        // The click handler is replaced on every loginState emission and captures that value, so a
        // tap acts on the latest known login state. Only a value of exactly true counts as logged
        // in.
        viewModel.loginState.observe(this) { isLoggedIn ->
            viewBinding.btnSubscribeToProgram.setOnClickListener {
                if (isLoggedIn == true) {
                    // setup account dialog
                    if (viewModel.prefRepo.userPrefs.currentUser()?.isAccountSetup() == null ||
                        viewModel.prefRepo.userPrefs.currentUser()?.isAccountSetup() == false ||
                        viewModel.prefRepo.userPrefs.currentUser()?.getAreaId() == null) {
                        // A profile counts as incomplete when isAccountSetup is null or false, or
                        // when areaId is null; any of these sends the user to setup instead of the
                        // sheet.
                        setupAccountDialog.show()
                        track("PSP_Profile_Setup")
                    } else if (!subscribeBottomSheet.isAdded) {
                        track("PSP_Subscription_Options")
                        // The isAdded check keeps a second tap from adding the same dialog
                        // fragment again.
                        subscribeBottomSheet.show(childFragmentManager, subscribeBottomSheet.tag)
                    }
                } else {
                    // Back from the login, onResume takes the subscription up again.
                    NavigationHelper.navigate(requireContext(), "login", 14)
                    // The onResume observer checks this flag when the user comes back.
                    viewModel.loginFlag = LoginFlag.Subscribe_Program_in_PSP_Program_Details_Page
                }
            }
            // Hides the loading shown in onFragmentCreated, once loginState emits.
            hideLoading()
        }
    }

    /**
     * Runs on every resume, including the return from login.
     */
    override fun onResume() {
        showLoading()
        // Removing the previous observer first keeps a single resume observer. Each one is tied to
        // the fragment's lifecycle, so without this every resume would add another, and the sheet
        // or dialog could be triggered several times.
        resumeLoginObserver?.let { viewModel.loginState.removeObserver(it) }
        // LiveData hands its current value to a newly added observer once the owner is active, so
        // this check runs on each resume if loginState holds a value. It acts only when a
        // loginFlag was set and the session reports isPhoneVerified.
        resumeLoginObserver = Observer<Any?> {
            if (viewModel.loginFlag != null && viewModel.prefRepo.userPrefs.isLoggedIn()) {
                // Clearing the flag before acting means the resumed flow runs only once per login.
                viewModel.loginFlag = null
                viewModel.loginFlag?.extra = null
                // setup account dialog
                if (viewModel.prefRepo.userPrefs.currentUser()?.isAccountSetup() == null ||
                    viewModel.prefRepo.userPrefs.currentUser()?.isAccountSetup() == false) {
                    setupAccountDialog.show()
                    track("PSP_Profile_Setup")
                } else {
                    // Same rule as the button: an account that is set up but has no areaId still
                    // goes to setup.
                    if (viewModel.prefRepo.userPrefs.currentUser()?.getAreaId() == null) {
                        setupAccountDialog.show()
                        track("PSP_Profile_Setup")
                    } else {
                        // show subscribe dialog
                        if (!subscribeBottomSheet.isAdded) {
                            track("PSP_Subscription_Options")
                            subscribeBottomSheet.show(childFragmentManager, subscribeBottomSheet.tag)
                        }
                    }
                }
            }
            // Always hides the loading shown at the start of onResume, whether or not the flag was
            // set.
            hideLoading()
        }.also { viewModel.loginState.observe(this@ProgramDetailsFragment, it) }
        super.onResume()
    }

    override fun createViewModel() {
        // Scoped to this fragment, so the view model is kept across configuration changes but is
        // not shared with the activity or other fragments.
        viewModel = ViewModelProvider(this).get(ProgramDetaisViewModel::class.java)
    }

    /**
     * The date row shows if there is a date or a patient name; for example, a null
     * cancellationDate with a caregiver's patientName still shows the row.
     */
    private fun updateDateLayout(date: String?) {
        viewBinding.llDate.visibility =
            if (date != null || viewModel.program.value?.subscription?.patientName != null)
                View.VISIBLE
            else View.GONE
    }

    /**
     * Appends a space and the localized "more" label, then colors just that label. With
     * description "Care" and label "more", the text is "Care more" and the span covers indexes 5
     * to 9.
     */
    private fun setDescriptionWithMore(description: String) {
        val spanString = SpannableString(
            buildString {
                append(description)
                append(" ")
                append(LocalizationManager.instance.getString(R.string.more))
            }
        )
        // The end index rebuilds the same string as above, so the two must stay in step or the
        // span will miss or overrun the label.
        spanString.setSpan(
            ForegroundColorSpan(
                requireActivity().getColor(R.color.primary_color)
            ),
            description.length + 1, buildString {
                append(description)
                append(" ")
                append(LocalizationManager.instance.getString(R.string.more))
            }.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvProgramDescription.setText(spanString, TextView.BufferType.SPANNABLE)
    }
}

// The models' and the session's members under the names this screen uses.
private val ProgramModel.consentUrl get() = consents
/**
 * Private aliases that map the names this screen uses to the models' members; for example,
 * availableTill reads expirationDate and hasSeen reads isSeenActivation.
 */
private val ProgramModel.availableTill get() = expirationDate
private val ProgramModel.imageUrl get() = imagePath
private val ProgramModel.description get() = longDescription
private val PSPSubscriptionModel.subscriptionType get() = typeId
private val PSPSubscriptionModel.submissionDate get() = creationDate
private val PSPSubscriptionModel.hasSeen get() = isSeenActivation
private val ProductModel.productName get() = name
private val PrefRepo.userPrefs get() = userPref
/**
 * On this screen, "logged in" means the session reports a verified phone.
 */
private fun UserSession.isLoggedIn() = isPhoneVerified()
private fun UserSession.currentUser() = getUserModel()
private fun UserModel.isAccountSetup() = isAccountSetup
private fun UserModel.getAreaId() = areaId

/** Logs a screen view under the screen's analytics name. */
fun BaseFragment<*, *>.track(screen: String) =
    logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenNameOf(screen)))
