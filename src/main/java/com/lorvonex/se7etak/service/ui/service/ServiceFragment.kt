/*
 * Shows the services for the navigation-supplied service and turns taps, tab changes and
 * email-dialog events into ServicesViewModel calls. setupViewModel creates the view model from the
 * navigation arguments, and every other method casts the shared viewModel field to
 * ServicesViewModel, so that field must be assigned first. onViewCreated attaches observers for
 * five LiveData streams, and showServices builds the list adapter from the services it is given.
 * The view model's loginFlag carries a requested route across a login: a tap made while logged out
 * stores it, and onResume consumes it once the session is active.
 */
package com.lorvonex.se7etak.service.ui.service

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.lorvonex.core.base.LoginFlag
import com.lorvonex.core.utils.MessageHelper
import com.lorvonex.se7etak.databinding.FragmentServiceBinding
import com.lorvonex.se7etak.service.model.ServiceModel
import com.lorvonex.se7etak.service.ui.myRequestsHistory.RequestType
import com.lorvonex.se7etak.service.ui.validate_email.EmailFormData
import com.lorvonex.se7etak.service.ui.validate_email.EmailValidator
import com.lorvonex.se7etak.service.ui.validate_email.EmailValidatorListener
import com.lorvonex.se7etak.service.ui.validate_email.ValidateEmailViewModel
import com.google.android.material.tabs.TabLayout

class ServiceFragment : BaseServiceFragment() {

    /**
     * Supplies service and requestType, both read only in setupViewModel.
     */
    private val navArgs: ServiceFragmentArgs by navArgs()
    /**
     * Assigned only by showServices when it receives a non-empty list, which is why showServices
     * checks isInitialized before attaching it.
     */
    lateinit var adapter: ServiceAdapter
    /**
     * Scoped to this fragment through viewModels() and handed to EmailValidator in
     * setupEmailValidation.
     */
    private val emailViewModel: ValidateEmailViewModel by viewModels()
    /**
     * Assigned in setupEmailValidation; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emailValidator: EmailValidator

    override fun inflateViewBinding(): ViewBinding {
        return FragmentServiceBinding.inflate(layoutInflater)
    }

    override fun setupViewModel() {
        // ViewModelProvider(this) keeps one ServicesViewModel per fragment across configuration
        // changes, but initialize is still called on every run of this method.
        viewModel = ViewModelProvider(this)[ServicesViewModel::class.java]
        (viewModel as ServicesViewModel).initialize(navArgs.service)

        // 0 leaves the request type as it is; unknown values fall back to approvals
        when (navArgs.requestType) {
            0 -> { }
            // Values 1 to 3 map in order to approvals, reimbursement and prescription; for
            // example, requestType 7 takes the else branch and behaves like 1.
            1 -> (viewModel as ServicesViewModel).openRequests(RequestType.APPROVALS)
            2 -> (viewModel as ServicesViewModel).openRequests(RequestType.REIMBURSEMENT)
            3 -> (viewModel as ServicesViewModel).openRequests(RequestType.PRESCRIPTION)
            else -> (viewModel as ServicesViewModel).openRequests(RequestType.APPROVALS)
        }
    }

    override fun onResume() {
        // The pending-login check runs before super.onResume() rather than after it.
        checkToLoadMedicationApprovalIfLoggedInAnotherWay()
        super.onResume()
    }


    //region SetupUI
    private fun checkToLoadMedicationApprovalIfLoggedInAnotherWay() {
        // Inside this block, unqualified openRequests, isCorporateServicesEnabled and
        // remoteConfigManager resolve on the view model.
        with(viewModel as ServicesViewModel)
        {
            // Acts only when the session is active and a tap in showServices left a loginFlag
            // behind; every branch clears the flag, so the redirect fires once per stored flag.
            // For example, route "prescription_fulfillment" opens PRESCRIPTION and sets loginFlag
            // to null.
            if ((viewModel as ServicesViewModel).authRepository().session.isActive() && (viewModel as ServicesViewModel).loginFlag != null) {
                openRequests(
                    when ((viewModel as ServicesViewModel).loginFlag?.route) {
                        "request_approval" -> {
                            (viewModel as ServicesViewModel).loginFlag = null
                            RequestType.APPROVALS
                        }
                        "prescription_fulfillment" -> {
                            (viewModel as ServicesViewModel).loginFlag = null
                            RequestType.PRESCRIPTION
                        }
                        else -> {
                            (viewModel as ServicesViewModel).loginFlag = null
                            // Any other route, including a null route on a non-null flag, opens
                            // reimbursements.
                            RequestType.REIMBURSEMENT

                        }
                    }
                )
            }

            // Runs on every resume whether or not anyone is logged in, so the flag is re-read from
            // remote config each time.
            isCorporateServicesEnabled.value =
                remoteConfigManager.remoteConfig.getBoolean("isCorporateServicesEnabledAndroid")
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop receiving updates when the view is
     * destroyed; each observer is given this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (viewModel as ServicesViewModel).uiState.observe(viewLifecycleOwner, UiStateObserver(this))
        (viewModel as ServicesViewModel).formState.observe(viewLifecycleOwner, FormStateObserver(this))
        (viewModel as ServicesViewModel).requestState.observe(viewLifecycleOwner, RequestObserver(this))
        (viewModel as ServicesViewModel).errorState.observe(viewLifecycleOwner, ErrorObserver(this))
        (viewModel as ServicesViewModel).eventState.observe(viewLifecycleOwner, EventObserver(this))
        (binding!! as FragmentServiceBinding).tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Position 0 selects Se7etak_Standard and position 1 selects Se7etak_Premium.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                with(viewModel as ServicesViewModel) {

                    selectServiceType(
                        when (tab?.position) {
                            0 -> {
                                ServiceType.Se7etak_Standard
                            }
                            1 -> {
                                ServiceType.Se7etak_Premium
                            }
                            else -> {
                                // Returns from onTabSelected without calling selectServiceType
                                // when the tab is null or at any other position.
                                return
                            }
                        }
                    )
                }
            }

            // Leaving or reselecting a tab triggers no view-model call.
            override fun onTabUnselected(tab: TabLayout.Tab?) {}


            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

    }

    /**
     * Shimmer and content are shown alternately; binding!! throws if called while binding is null.
     */
    override fun showLoading() {
        (binding!! as FragmentServiceBinding).shimmerService.visibility = View.VISIBLE
        (binding!! as FragmentServiceBinding).contentContainer.visibility = View.GONE

    }

    override fun hideLoading() {
        (binding!! as FragmentServiceBinding).shimmerService.visibility = View.GONE
        (binding!! as FragmentServiceBinding).contentContainer.visibility = View.VISIBLE
    }

    fun showServices(services: List<ServiceModel>) {
        // An empty list keeps whatever adapter was assigned before, and that adapter, if any, is
        // attached below.
        if (services.isNotEmpty()) {
            // The click handler reads uiState when the tap happens, not when the adapter is built;
            // if the state is not UiStateService.Data, the tap does nothing.
            adapter = ServiceAdapter(services) { service ->
                when ((viewModel as ServicesViewModel).uiState.value) {
                    is UiStateService.Data -> {
                        // The first status offers approvals, prescriptions and reimbursements;
                        // the second handles prescriptions here and opens any other service directly
                        when (((viewModel as ServicesViewModel).uiState.value as UiStateService.Data).status.ordinal) {
                            // Each route here opens its request type even when logged out; before
                            // that, it stores a loginFlag with the route so onResume can reopen
                            // the same type after login.
                            0 -> {
                                when (service.routeName) {
                                    "request_approval" -> {
                                        // For example, a logged-out tap on "request_approval"
                                        // stores Approvals_Page with that route and opens
                                        // APPROVALS.
                                        if (!((viewModel as ServicesViewModel).authRepository().session.isLoggedIn())) {
                                            (viewModel as ServicesViewModel).loginFlag =
                                                LoginFlag.Approvals_Page
                                            (viewModel as ServicesViewModel).loginFlag?.route =
                                                service.routeName
                                        }
                                        (viewModel as ServicesViewModel).openRequests(RequestType.APPROVALS)
                                    }
                                    "prescription_fulfillment" -> {
                                        if (!((viewModel as ServicesViewModel).authRepository().session.isLoggedIn())) {
                                            (viewModel as ServicesViewModel).loginFlag =
                                                LoginFlag.PrescriptionFulfillmentPage
                                            (viewModel as ServicesViewModel).loginFlag?.route =
                                                service.routeName
                                        }

                                        (viewModel as ServicesViewModel).openRequests(RequestType.PRESCRIPTION)
                                    }
                                    else -> {
                                        // Every route other than the two above is treated as
                                        // reimbursement.
                                        if (!((viewModel as ServicesViewModel).authRepository().session.isLoggedIn())) {
                                            (viewModel as ServicesViewModel).loginFlag =
                                                LoginFlag.Reimbursement_Page
                                            (viewModel as ServicesViewModel).loginFlag?.route =
                                                service.routeName
                                        }
                                        (viewModel as ServicesViewModel).openRequests(RequestType.REIMBURSEMENT)
                                    }
                                }
                            }

                            // Under this status only prescriptions go through openRequests; status
                            // ordinals other than 0 and 1 ignore the tap.
                            1 -> {
                                when (service.routeName) {
                                    "prescription_fulfillment" -> {
                                        if (!((viewModel as ServicesViewModel).authRepository().session.isLoggedIn())) {
                                            (viewModel as ServicesViewModel).loginFlag =
                                                LoginFlag.PrescriptionFulfillmentPage
                                            (viewModel as ServicesViewModel).loginFlag?.route =
                                                service.routeName
                                        }
                                        (viewModel as ServicesViewModel).openRequests(RequestType.PRESCRIPTION)
                                    }
                                    else -> {
                                        // Hands the service's routeName and routeId to
                                        // MessageHelper instead of opening a request list.
                                        MessageHelper.open(
                                            requireContext(),
                                            service.routeName,
                                            service.routeId
                                        )
                                    }
                                }                            }
                        }
                    }

                }
            }
        }

        // Without this check, a first call with an empty list would throw when reading the
        // unassigned adapter.
        if (this::adapter.isInitialized) {
            (binding!! as FragmentServiceBinding).listServices.adapter = adapter
        }
    }




    override fun setupEmailValidation() {
        // Bound to viewLifecycleOwner, so the back callback is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressedCallback(this)
        )

        // Each validator event is forwarded to ServicesViewModel, which owns the email form state.
        emailValidator = EmailValidator(emailViewModel, object : EmailValidatorListener {
            // Requires emailFormState to hold EmailFormData.Data; any other value, including null,
            // makes the cast throw.
            override fun onSubmit() {
                (viewModel as ServicesViewModel).submitEmail(
                    ((viewModel as ServicesViewModel).emailFormState.value as EmailFormData.Data).email
                )
            }

            // Setting the form state to null clears the error that was shown.
            override fun onErrorDismissed() {
                (viewModel as ServicesViewModel).emailFormState.value = null
            }

            override fun onCancel() {
                (viewModel as ServicesViewModel).cancelEmailValidation()
            }

            // Typing only updates the stored email; validation happens in onEmailValidate.
            override fun onEmailChanged(enteredEmail: String) {
                (viewModel as ServicesViewModel).updateEmail(enteredEmail)
            }

            override fun onEmailValidate(enteredEmail: String) {
                (viewModel as ServicesViewModel).validateEmail(enteredEmail)
            }
        })
    }

    companion object {
        /**
         * Equals the requestType value that setupViewModel treats as leaving the request type
         * unchanged.
         */
        const val DEFAULT_VALUE = 0
    }
    //endregion SetupUI

}
