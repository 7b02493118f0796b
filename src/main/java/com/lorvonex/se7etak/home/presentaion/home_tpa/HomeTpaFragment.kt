/*
 * Builds the home screen: a toolbar with a notification bell, three action cards for approval,
 * reimbursement and the provider network, a two-column services grid, a horizontal list of recent
 * providers, and an offers carousel. HomeTpaViewModel exposes services, offers and recentProviders
 * flows, which are collected into adapters. A shimmer placeholder stays up until both services and
 * providers have succeeded, which the two load flags track. ValidateEmailViewModel runs a separate
 * email check: its state decides whether to show a bottom sheet or open approvals, and its events
 * flow turns ApiError types into messages or a dialog. All wiring happens in onFragmentCreated,
 * and initViewModel supplies viewModel.
 */
package com.lorvonex.se7etak.home.presentaion.home_tpa

import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.requests.approval_or_reimbursement.domain.model.EmailValidationState
import com.lorvonex.se7etak.service_lca.domain.model.Service
import com.lorvonex.se7etak.service_lca.presentation.ServiceAdapter
import com.lorvonex.se7etak.validate_email.presentaion.ValidateEmailAction
import com.lorvonex.se7etak.validate_email.presentaion.ValidateEmailViewModel
import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import app.providers.HiltBaseFragment
import app.providers.HomeTpaBackPressedCallback
import app.providers.HomeTpaClickListener
import app.providers.HomeTpaToApprovalsDirections
import app.providers.ActionTorvaDexToMultiProviderDetails
import app.providers.TorvaDexToProviderDetailsDirections
import app.providers.OfferAdapter
import app.toolbar.LogoToolbarSetup
import app.toolbar.ToolbarSetup
import app.common.LocalizationManager
import analytics.LogEventManager
import app.ui2.UiUtils
import app.labs.tests.ClickHandler
import databinding.FragmentTpaHomeBinding
import app.dialogs.ErrorDialog
import errors.ApiError
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import health.ui.ActionClickListener
import home.ui.ProviderAdapter
import navigation.NavigationHelper
import validate.email.ValidateEmailBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeTpaFragment : HiltBaseFragment<FragmentTpaHomeBinding, HomeTpaViewModel>(), ServiceAdapter.OnServiceClickListener,
    ProviderAdapter.OnProviderClickListener, ToolbarSetup {
    /**
     * Holds the most recent sheet. Each call to showEmailValidationBottomSheet replaces it, and
     * the email-success branch dismisses whichever sheet is held at that point.
     */
    private lateinit var validateEmailBottomSheet: ValidateEmailBottomSheet
    /**
     * Set to true on the first successful services emission and never reset here.
     * showContentIfReady needs both this flag and providersLoaded.
     */
    private var servicesLoaded = false
    /**
     * Set to true on the first successful recent-providers emission. This is the second half of
     * the condition that reveals the content.
     */
    private var providersLoaded = false

    @Inject
    lateinit var logEventManager: LogEventManager

    /**
     * Looked up in onFragmentCreated before setupToolbar runs, so the bell-update callback can
     * pass it to UiUtils.
     */
    private lateinit var notificationItem: MenuItem
    /**
     * All toolbar behaviour is delegated to this helper, which lives as long as the fragment.
     */
    private val logoToolbarSetup = LogoToolbarSetup()

    /**
     * Forwards every argument unchanged to LogoToolbarSetup, so this fragment satisfies
     * ToolbarSetup without its own toolbar logic.
     */
    override fun setupToolbar(
        appBar: MaterialToolbar,
        title: String,
        updateNotificationIcon: (() -> Unit)?,
        onNotificationClick: (() -> Unit)?,
        onSwitchEnvironment: (() -> Unit)?
    ) {
        logoToolbarSetup.setupToolbar(
            appBar,
            title,
            updateNotificationIcon,
            onNotificationClick,
            onSwitchEnvironment
        )
    }

    /**
     * The cast always succeeds because createBinding inflates FragmentTpaHomeBinding.
     */
    private val homeBinding get() = binding as FragmentTpaHomeBinding

    /**
     * Scoped to this fragment by viewModels(). It keeps checkedUser and validationState between
     * state emissions.
     */
    val emailViewModel by viewModels<ValidateEmailViewModel>()


    /**
     * Called after each successful services or providers emission, while offers have no effect on
     * it. For example, if providers succeed first, nothing changes. When services then succeed,
     * the shimmer is hidden and stopped and the content appears.
     */
    private fun showContentIfReady() {
        if (servicesLoaded && providersLoaded) {
            homeBinding.shimmerHome.isVisible = false
            homeBinding.shimmerHome.hideShimmer()
            homeBinding.lcaHomeContent.isVisible = true
        }
    }

    /**
     * The base class stores this as binding, which homeBinding then reads.
     */
    override fun createBinding(): ViewBinding = FragmentTpaHomeBinding.inflate(layoutInflater)

    override fun onFragmentCreated() {
        // Read once during setup, so a remote config change takes effect only when the view is
        // next created.
        homeBinding.fabEmergency.secondaryFab.visibility =
            if (viewModel.remoteConfigManager.isShowingEmergency()) View.VISIBLE else View.GONE
        notificationItem = homeBinding.layoutAppBar.toolbar
            .menu.findItem(R.id.action_notification)
        // viewModel.cityName is later sent with the analytics bundles in onServiceClick.
        viewModel.loadCityName()

        // The toolbar's environment-switch item stays hidden (LogoToolbarSetup), so no switch
        // callback is passed.
        setupToolbar(
            appBar = homeBinding.layoutAppBar.toolbar,
            title = "",
            updateNotificationIcon = {
                // The bell shows for a signed-in user only.
                val notificationIcon = viewModel.prefRepo.userPref.isPhoneVerified()

                UiUtils.updateNotificationIcon(
                    this@HomeTpaFragment,
                    notificationItem,
                    notificationIcon,
                    viewModel.currentUser?.hasNewNotification ?: false
                )

            },
            onNotificationClick = {
                UiUtils.setIconThenInvoke(this@HomeTpaFragment, {
                    // Marks notifications as seen before the notification center opens, so the
                    // bell's new-notification flag can clear.
                    viewModel.updateUserNotificationSeen()
                    findNavController().navigate(R.id.action_to_notificationCenterFragment)

                }, homeBinding.layoutAppBar.toolbar.menu.findItem(R.id.action_notification))
            },
            onSwitchEnvironment = null
        )


        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stays active while the view is at least CREATED, so state changes are
            // handled even while it is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                emailViewModel.state.collect { state ->
                    if (state.userState.isSuccess) {
                        // Caches the fetched user so the sheet can prefill the email and
                        // confirmMail can overwrite it.
                        emailViewModel.checkedUser = state.userState.data
                    }

                    // The when below and the sheet read this copy rather than the state object.
                    emailViewModel.validationState = state.approvalRequestState

                    // Every handled state except FirstInit dispatches Retry before showing the
                    // sheet or navigating. FirstInit dispatches nothing.
                    when (emailViewModel.validationState) {
                        EmailValidationState.AddRequiredEmail -> {
                            // The sheet opens with the AddRequiredEmail state. Its second callback
                            // reopens it in this same state.
                            emailViewModel.executeAction(ValidateEmailAction.Retry)
                            showEmailValidationBottomSheet(emailViewModel.validationState!!)

                        }

                        EmailValidationState.ValidEmail -> {
                            emailViewModel.executeAction(ValidateEmailAction.Retry)
                            // The ValidEmail outcome goes straight to approvals with no sheet.
                            navigateToApprovals()
                        }

                        EmailValidationState.ChangeEmail -> {
                            emailViewModel.executeAction(ValidateEmailAction.Retry)
                            // ChangeEmail shows the same sheet, built with the ChangeEmail state
                            // and the cached email.
                            showEmailValidationBottomSheet(emailViewModel.validationState!!)
                        }

                        EmailValidationState.FirstInit -> {
                            // First state (also after Retry): nothing to show
                        }

                        else -> {
                            emailViewModel.executeAction(ValidateEmailAction.Retry)
                            // Any other EmailValidationState value is treated like
                            // AddRequiredEmail and ChangeEmail: the sheet opens with that value.
                            showEmailValidationBottomSheet(emailViewModel.validationState!!)
                        }
                    }

                    // The checks run in order: loading, then success. The first match wins. A
                    // failed check arrives as an event (below).
                    state.validateEmailModel.let {
                        when {
                            it.isLoading -> {
                                showLoading()
                            }

                            it.isSuccess -> {
                                hideLoading()
                                // The sheet is dismissed and Dismiss is dispatched before
                                // navigating, so the check ends before approvals opens.
                                validateEmailBottomSheet.dismiss()
                                emailViewModel.executeAction(ValidateEmailAction.Dismiss)
                                navigateToApprovals()
                            }
                        }

                    }
                }
            }
        }

        // Failures from the email check arrive here, not in state. Each event first clears the
        // loading indicator that the isLoading branch showed.
        emailViewModel.eventsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED).onEach {
            hideLoading()
            when (it) {
                is ApiError.Unauthorized -> {
                    // An Unauthorized error goes to the base class's shared handler instead of a
                    // message.
                    handleUnauthorized()
                }

                is ApiError.Error -> {
                    // Uses the generic string when the error carries no message.
                    showErrorMessage(it.message ?: getString(R.string.something_went_wrong))
                }

                is ApiError.ServerError -> {
                    // ServerError shows a dialog instead of an inline message.
                    ErrorDialog(requireContext()).show()
                }

                is ApiError.TooManyRequests -> {
                    // This text comes from LocalizationManager, not from the fragment's getString.
                    showErrorMessage(LocalizationManager.instance.getString(R.string.too_many_requests))
                }

                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)


        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            HomeTpaBackPressedCallback(this)
        )

        // Clearing leftIcon leaves only the approval icon on the right. Clicks go to ClickHandler.
        homeBinding.cardRequestApproval.apply {
            leftIcon.setImageDrawable(null)
            rightIcon.setImageResource(R.drawable.ic_request_approval)
            descriptionText.text = getString(R.string.request_approval)
            titleText.text =
                getString(R.string.we_are_here_to_support_you_get_all_approval_you_need)
            secondCard.setOnClickListener(ClickHandler(this@HomeTpaFragment))
        }

        homeBinding.cardRequestReimbursment.apply {
            leftIcon.setImageDrawable(null)
            rightIcon.setImageResource(R.drawable.ic_request_reimbursment)
            descriptionText.text = getString(R.string.request_reimbursement)
            titleText.text =
                getString(R.string.we_are_help_you_to_help_you_get_your_reimbursments)
            // The same listener type is used with 1 here and with 0 for the emergency FAB.
            secondCard.setOnClickListener(
                HomeTpaClickListener(
                    this@HomeTpaFragment,
                    1
                )
            )
        }

        // Unlike the other two cards, leftIcon is left as the layout sets it.
        homeBinding.cardNetwork.apply {
            rightIcon.setImageResource(R.drawable.ic_limitless_network)
            descriptionText.text = getString(R.string.limitless_care_network)
            titleText.text = getString(R.string.check_now_our_limitless_care_service_providers)
            secondCard.setOnClickListener(ActionClickListener(this@HomeTpaFragment))
        }

        homeBinding.listTpaServices.apply {
            isVisible = true
            adapter = serviceAdapter
            // Services are laid out in two columns.
            layoutManager = GridLayoutManager(requireContext(), 2)
            hasFixedSize()
        }

        homeBinding.rvRecentlyProvider.apply {
            adapter = recentProviderAdapter
            // Recent providers scroll horizontally in a single row.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            hasFixedSize()
        }

        // Services are collected only while RESUMED, but offers and providers are collected from
        // CREATED. Services follow the fragment lifecycle, offers and providers the view lifecycle;
        // all three run in the view's scope, so a recreated view does not add collectors.
        viewModel.services.flowWithLifecycle(
            this.lifecycle,
            Lifecycle.State.RESUMED
        ).onEach { state ->
            if (state.isSuccess) {
                // The flag is set before showContentIfReady so that this emission can complete the
                // reveal.
                servicesLoaded = true
                homeBinding.listTpaServices.apply {
                    isVisible = true
                    val servicesList = state.data?.services
                    // A null list is submitted as empty so the grid clears. The header is hidden
                    // when the list is null or empty.
                    serviceAdapter.differ.submitList(servicesList ?: emptyList())
                    if (servicesList != null) {
                        homeBinding.tvService.visibility = if (servicesList.isEmpty()) View.GONE else View.VISIBLE
                    } else {
                        homeBinding.tvService.visibility = View.GONE
                    }
                }
                showContentIfReady()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.offers.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.CREATED
        ).onEach { state ->
            if (state.isSuccess) {
                val offers = state.data?.latestOffers
                if (!offers.isNullOrEmpty()) {
                    // The carousel becomes visible only when offers exist. Empty or null offers
                    // leave its visibility unchanged.
                    homeBinding.carouselLayout.rootView.visibility = View.VISIBLE
                    // The mapping keeps each item in the same position as its offer, and both
                    // lists go to OfferAdapter.
                    val carouselsList = offers.mapTo(ArrayList()) { offer ->
                        CarouselItem(
                            offer.picture,
                            offer.name)
                    }
                    homeBinding.carouselLayout.carousel.run {
                        lifecycle.addObserver(this)
                        setData(carouselsList)
                        setCarouselListener(OfferAdapter(this@HomeTpaFragment, offers, carouselsList))
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.recentProviders.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.CREATED
        ).onEach { state ->
            if (state.isSuccess) {
                // Set on success even when the list is empty, so an empty result still lets the
                // content appear.
                providersLoaded = true
                val providersList = state.data?.providers
                recentProviderAdapter.differ.submitList(providersList ?: emptyList())
                if (providersList != null) {
                    // The header shows only when at least one provider exists.
                    homeBinding.tvRecentProvider.visibility = if (providersList.isNotEmpty()) View.VISIBLE else View.GONE
                } else {
                    homeBinding.tvRecentProvider.visibility = View.GONE
                }
                showContentIfReady()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Emergency FAB clicks share HomeTpaClickListener with the reimbursement card, here with
        // 0.
        homeBinding.fabEmergency.secondaryFab.setOnClickListener(
            HomeTpaClickListener(
                this,
                0
            ))
    }

    /**
     * Created on first access in onFragmentCreated. They belong to the fragment, so they outlive a
     * single view.
     */
    private val serviceAdapter by lazy { ServiceAdapter(this@HomeTpaFragment) }
    private val recentProviderAdapter by lazy { ProviderAdapter(this@HomeTpaFragment) }

    override fun onResume() {
        // Shows the activity's bottom navigation again on every resume, when that view exists.
        activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility = View.VISIBLE
        super.onResume()
    }

    override fun initViewModel() {
        // The ViewModelProvider is scoped to this fragment. The "home_tpa" event is logged with an
        // empty bundle each time this runs.
        viewModel = ViewModelProvider(this).get(HomeTpaViewModel::class.java)
        logEventManager.logEvent("home_tpa", bundleOf())
    }

    /**
     * Branches on routeName. Four routes log an event with the city and verification status before
     * navigating, while diseases_management logs nothing. book_appointment calls NavigationHelper
     * with type = 1. Unknown routes fall through to NavigationHelper with routeName and routeId.
     */
    override fun onServiceClick(position: Int, service: Service) {
        when (service.routeName) {
            "lab_tests" -> {
                logEventManager.logEvent("home_choose_lab_request", bundleOf(
                    "UserCity" to viewModel.cityName,
                    "UserAuthenticated" to viewModel.prefRepo.userPref.isPhoneVerified()))
                findNavController().navigate(R.id.labTestRequestFragment)
            }

            "diseases_management" -> {
                findNavController().navigate(
                    ActionOnlyNavDirections(
                        R.id.action_servicesFragment_to_dm
                    )
                )
            }

            "radiology_request" -> {
                logEventManager.logEvent("home_choose_radiology_request", bundleOf(
                    "UserCity" to viewModel.cityName,
                    "UserAuthenticated" to viewModel.prefRepo.userPref.isPhoneVerified()))
                findNavController().navigate(
                    ActionOnlyNavDirections(
                        R.id.action_lcaServiceFragment_to_prilaNiaFragment
                    )
                )
            }

            "medicine_request" -> {
                logEventManager.logEvent("home_choose_medicine_request", bundleOf(
                    "UserCity" to viewModel.cityName,
                    "UserAuthenticated" to viewModel.prefRepo.userPref.isPhoneVerified()))
                findNavController().navigate(
                    ActionOnlyNavDirections(
                        R.id.action_lcaServiceFragment_to_medicineRequestFragment
                    )
                )
            }

            "hospital_others" -> {
                logEventManager.logEvent("home_choose_hospital_request", bundleOf(
                    "UserCity" to viewModel.cityName,
                    "UserAuthenticated" to viewModel.prefRepo.userPref.isPhoneVerified()))
                findNavController().navigate(
                    ActionOnlyNavDirections(
                        R.id.action_homeTpaFragment_to_hospitalRequest
                    )
                )
            }

            "book_appointment" -> {
                logEventManager.logEvent("home_choose_doctor_consultation", bundleOf(
                    "UserCity" to viewModel.cityName,
                    "UserAuthenticated" to viewModel.prefRepo.userPref.isPhoneVerified()))
                NavigationHelper.navigate(requireContext(), service.routeName, service.routeId, type = 1)
            }

            else -> {
                NavigationHelper.navigate(requireContext(), service.routeName, service.routeId)
            }
        }
    }

    /**
     * Both checks read item.area, which does not change in between, so exactly one navigation
     * runs. For example, an item with an area and a null branchId opens details with (id, 0), and
     * an item with no area opens the multi-provider screen with empty id arrays.
     */
    override fun onItemClick(position: Int, item: ProviderResponseItem) {
        logEventManager.logEvent("home_recently_joined_provider", bundleOf())
        if (item.area != null)
            findNavController().navigate(
                TorvaDexToProviderDetailsDirections(
                    item.id,
                    item.branchId ?: DEFAULT_VALUE
                ))

        if (item.area == null)
            findNavController().navigate(
                ActionTorvaDexToMultiProviderDetails(
                    item,
                    intArrayOf(),
                    intArrayOf(),
                    null
                ))
    }

    private fun navigateToApprovals() {
        // Only navigates from the home destination. If ValidEmail and isSuccess both call this in
        // one pass, the second call does nothing because the destination has already changed.
        if (findNavController().currentDestination?.id == R.id.homeTpaFragment) {
            findNavController().navigate(
                HomeTpaToApprovalsDirections(viewModel.requestType!!.code)
            )
        }
    }

    private fun showEmailValidationBottomSheet(state: EmailValidationState) {
        // Submitting the sheet calls confirmMail. The second callback builds a fresh sheet in the
        // AddRequiredEmail state and replaces the held reference.
        validateEmailBottomSheet = ValidateEmailBottomSheet(
            state,
            emailViewModel.checkedUser?.email,
            ::confirmMail,
            { showEmailValidationBottomSheet(EmailValidationState.AddRequiredEmail) }
        )
        // The sheet is shown with the child fragment manager, so it belongs to this fragment.
        validateEmailBottomSheet.show(childFragmentManager, validateEmailBottomSheet.tag)
    }

    /**
     * Updates the cached email first, then asks for validation. The result comes back through
     * state (loading, then success) or through eventsFlow on failure.
     */
    private fun confirmMail(email: String) {
        emailViewModel.checkedUser?.email = email
        emailViewModel.executeAction(ValidateEmailAction.ValidateEmail(email))
    }

    /**
     * The branch id used in onItemClick when a provider has an area but no branchId.
     */
    companion object { const val DEFAULT_VALUE = 0 }
}
