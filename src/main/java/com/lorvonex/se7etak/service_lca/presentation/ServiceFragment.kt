/*
 * Shows a two-column grid of service tiles and sends each tap to an in-app destination or to
 * NavigationHelper, logging an analytics event for five of the six named routes. A user with no
 * current user is sent to login before any route is matched. On creation it loads the city name,
 * sets up the toolbar and back-press handling, and may show a walk-in upsell sheet once. It then
 * collects the view model's services state while resumed, switching between a shimmer placeholder
 * and the list. A login banner follows userLoggedInLiveData, which is filled after
 * checkUserLoggedIn is called.
 */
package com.lorvonex.se7etak.service_lca.presentation

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.FragmentLcaServiceBinding
import com.lorvonex.se7etak.service_lca.domain.model.Service
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.flow.LcaBackPressCallback
import app.flow.LcaServiceHiltFragment
import app.flow.SubscriptionRenewalDirections
import app.flow.WalkinUpsellSheet
import app.common.LocalizationManager
import navigation.NavigationHelper
import app.toolbar.ToolbarSetup
import app.toolbar.ToolbarSetupImpl

class ServiceFragment : LcaServiceHiltFragment<FragmentLcaServiceBinding, LcaServiceViewModel>(),
    ServiceAdapter.OnServiceClickListener, ToolbarSetup {
    /**
     * Created lazily with this fragment as its click listener, so one adapter instance lasts as
     * long as the fragment object does.
     */
    private val lcaAdapter: ServiceAdapter by lazy {
        ServiceAdapter(this)
    }
    /**
     * Assigned only when the upsell conditions hold, and read only inside that same branch, so it
     * is never read before it is set.
     */
    private lateinit var walkInUpsellingBottomSheet: WalkinUpsellSheet


    /**
     * Only the shimmer is toggled here; the list's visibility is left alone, unlike the services
     * collector, which switches both.
     */
    override fun showLoading() {
        binding.shimmerService.visibility = View.VISIBLE
    }

    /**
     * A null currentUser goes to login and returns before any event is logged. routeName is
     * matched as an exact string, and any unmatched name falls to the generic NavigationHelper
     * call.
     */
    override fun onServiceClick(position: Int, service: Service) {
        if (viewModel.currentUser == null) {
            findNavController().navigate(R.id.loginFragment)
            return
        }
        when (service.routeName) {
            "lab_tests" -> {
                // Every logged route sends the same two parameters: the view model's city name and
                // whether the phone is verified.
                logEvent(
                    "services_lab_request",
                    bundleOf(
                        "UserCity" to viewModel.cityName,
                        "UserAuthenticated" to viewModel.prefRepo.userPref.isPhoneVerified()
                    )
                )
                findNavController().navigate(R.id.labTestRequestFragment)
            }

            "diseases_management" -> {
                // No analytics event is sent for this route.
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_servicesFragment_to_dm))
            }

            "radiology_request" -> {

                logEvent(
                    "services_radiology_request",
                    bundleOf(
                        "UserCity" to viewModel.cityName,
                        "UserAuthenticated" to viewModel.prefRepo.userPref.isPhoneVerified()
                    )
                )
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_lcaServiceFragment_to_prilaNiaFragment))
            }

            "medicine_request" -> {
                logEvent(
                    "services_medicine_request",
                    bundleOf(
                        "UserCity" to viewModel.cityName,
                        "UserAuthenticated" to viewModel.prefRepo.userPref.isPhoneVerified()
                    )
                )
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_lcaServiceFragment_to_medicineRequestFragment))
            }

            "hospital_others" -> {
                logEvent(
                    "services_hospital",
                    bundleOf(
                        "UserCity" to viewModel.cityName,
                        "UserAuthenticated" to viewModel.prefRepo.userPref.isPhoneVerified()
                    )
                )
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_serviceFragment_to_hospitalRequest))
            }

            "book_appointment" -> {
                logEvent(
                    "services_doctor_consultation",
                    bundleOf(
                        "UserCity" to viewModel.cityName,
                        "UserAuthenticated" to viewModel.prefRepo.userPref.isPhoneVerified()
                    )
                )
                // This is the same call as the fallback branch except that serviceType is passed
                // explicitly.
                NavigationHelper.openService(
                    requireContext(),
                    service.routeName,
                    service.routeId,
                    serviceType = 3
                )
            }

            else -> {
                // The fallback leaves serviceType at NavigationHelper's default.
                NavigationHelper.openService(
                    requireContext(),
                    service.routeName,
                    service.routeId,
                )
            }

        }
    }

    override fun hideLoading() {
        binding.shimmerService.visibility = View.GONE
    }

    /**
     * Inflated without a parent, using the fragment's own layoutInflater.
     */
    override fun inflateBinding() = FragmentLcaServiceBinding.inflate(layoutInflater)

    override fun onFragmentCreated() {
        viewModel.loadCityName()

        with(binding) {
            // Setup toolbar. Its environment-switch item stays hidden (ToolbarSetupImpl), so no
            // switch callback is passed.
            setupToolbar(
                layoutAppBar.toolbar,
                LocalizationManager.instance.getString(R.string.services_menu_item),
                null, null, null
            )

            // Setup back press handling
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                LcaBackPressCallback(this@ServiceFragment)
            )

            listLcaServices.isVisible = true
            listLcaServices.adapter = lcaAdapter
            // Two tiles per row, so six services fill three rows.
            listLcaServices.layoutManager = GridLayoutManager(requireContext(), 2)
            listLcaServices.hasFixedSize()

            // A missing key reads as false, so the upsell appears only after this flag has been
            // stored as true.
            val walkInUpsellingEligibility =
                viewModel.hostRepo.userPref.preferences.getBoolean(
                    "upselling_eligibility",
                    false
                )
            // Upsell shows only when the stored eligibility flag is true, there is no local
            // payment request, and the user's insuranceType is 0. A null user fails the
            // insuranceType check, while a null hasPendingPayment passes because only an explicit
            // true excludes.
            val shouldShowUpselling = walkInUpsellingEligibility
                    && !viewModel.getLocalPaymentRequestUseCase.preferences.getBoolean("is_pending_request", false)
                    && viewModel.prefRepo.userPref.userModel
                ?.insuranceType == 0
                    && viewModel.prefRepo.userPref.userModel?.hasPendingPayment != true

            // Initialize and show upselling sheet if needed
            if (shouldShowUpselling) {
                // The sheet's action opens subscription renewal, passing null as its argument.
                walkInUpsellingBottomSheet = WalkinUpsellSheet {
                    val direction = SubscriptionRenewalDirections(null)
                    findNavController().navigate(direction)
                }
                if (!walkInUpsellingBottomSheet.isAdded) {
                    walkInUpsellingBottomSheet.show(
                        childFragmentManager,
                        walkInUpsellingBottomSheet.tag
                    )
                }
                // The flag is cleared right after the sheet is shown, so the next time the view is
                // created the eligibility check fails and the sheet stays hidden until the flag is
                // set true again.
                viewModel.hostRepo.userPref.preferences.putBoolean(
                    "upselling_eligibility",
                    false
                )
            }

            // Collection runs only while the fragment is RESUMED. An error hides the shimmer; other
            // states that are neither loading nor success leave the list and shimmer as they are.
            viewModel.services.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.RESUMED
            ).onEach {
                // isLoading is checked first, so a state that is both loading and successful still
                // shows the shimmer.
                if (it.isLoading) {
                    listLcaServices.isVisible = false
                    shimmerService.isVisible = true

                } else if (it.isSuccess) {
                    shimmerService.isVisible = false
                    listLcaServices.isVisible = true
                    // A null data or null services list submits an empty list, which clears the
                    // grid. The differ diffs the new list against the one it currently holds.
                    lcaAdapter.differ.submitList(it.data?.services ?: listOf())
                } else if (it.error != null) {
                    shimmerService.isVisible = false
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The check is requested before observing. LiveData hands its latest value to a newly
            // active observer, so the banner updates whether the result arrives before or after
            // observe is called.
            viewModel.checkUserLoggedIn()
            viewModel.userLoggedInLiveData.observe(viewLifecycleOwner) {
                if (!it) {
                    // The listener is set again on every false emission; each new one replaces the
                    // previous listener.
                    loginBanner.loginButton.setOnClickListener {
                        findNavController().navigate(R.id.loginFragment)
                    }
                    loginBanner.root.visibility = View.VISIBLE
                } else {
                    loginBanner.root.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Property initializers run when the fragment is constructed, so this exists before
     * onFragmentCreated calls setupToolbar, even though it is declared below that method.
     */
    private val toolbarManager = ToolbarSetupImpl()

    override fun setupToolbar(
        appBar: MaterialToolbar,
        title: String,
        navigationButtonClick: (() -> Unit)?,
        refreshButtonClick: (() -> Unit)?,
        languageButtonClick: (() -> Unit)?
    ) {
        // All toolbar arguments are passed through unchanged to the shared implementation.
        toolbarManager.setupToolbar(
            appBar,
            title,
            navigationButtonClick,
            refreshButtonClick,
            languageButtonClick
        )
    }

    override fun onResume() {
        // The bottom navigation is made visible on every resume. If there is no activity or no
        // view with that id, nothing happens.
        activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility = View.VISIBLE
        super.onResume()
    }



    override fun initViewModel() {
        // Scoped to this fragment, so it survives configuration changes and is not shared with
        // other fragments.
        viewModel = ViewModelProvider(this)[LcaServiceViewModel::class.java]
    }

}
