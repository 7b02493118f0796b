package com.lorvonex.core.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.click.SessionExpiredDialog
import app.dialogs.ErrorDialog
import app.dialogs.LoadingDialog
import app.session.UserSession
import app.tracking.CompositeTracker
import app.tracking.Tracker
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

/**
 * Base of the app's screens. A subclass hands over its binding under one of the names the screens
 * use (inflateBinding, createBinding, createViewBinding, getViewBinding, inflateViewBinding) and
 * sets its view model in initViewModel (or createViewModel / initViewModels). onCreateView then
 * runs, in this order: binding, view model, error observer, the view setup hooks, onFragmentCreated.
 */
abstract class BaseFragment<V : ViewBinding, VM : BaseViewModel> : Fragment() {

    // Screens also call getBinding(), getViewModel() and setViewModel() as functions (from Kotlin
    // too), so the property accessors take other JVM names.
    @get:JvmName("binding")
    @set:JvmName("binding")
    lateinit var binding: V

    @get:JvmName("viewModel")
    @set:JvmName("viewModel")
    lateinit var viewModel: VM

    // True once the view was made: a screen that sets up once per fragment hands the same view back.
    val isSetUp: Boolean get() = ::binding.isInitialized

    // Such a screen (back from a picker or the map) says so here; reused tells its later hooks.
    open val keepsView = false
    var reused = false
        private set

    fun getBinding(): V = binding

    fun getViewModel(): VM = viewModel

    fun setViewModel(viewModel: VM) {
        this.viewModel = viewModel
    }

    var loadingDialog: LoadingDialog? = null

    // Built on the first event, so screens that log nothing never start the trackers.
    private val tracker: Tracker by lazy { CompositeTracker(requireContext()) }

    open fun inflateBinding(): ViewBinding? = null
    open fun createBinding(): ViewBinding? = null
    open fun createViewBinding(): ViewBinding? = null
    open fun getViewBinding(): ViewBinding? = null
    open fun inflateViewBinding(): ViewBinding? = null

    open fun initViewModel() {}
    open fun createViewModel() {}
    open fun initViewModels() {}

    open fun setupViews() {}
    open fun initViews() {}
    open fun setupView() {}
    open fun initView() {}
    open fun initUI() {}
    open fun setupUi() {}
    open fun bindViews() {}
    open fun onFragmentCreated() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        reused = keepsView && isSetUp
        if (reused) return binding.root.also { observeErrors() }
        binding = (inflateBinding() ?: createBinding() ?: createViewBinding() ?: getViewBinding()
            ?: inflateViewBinding()) as V
        initViewModel()
        createViewModel()
        initViewModels()
        observeErrors()
        setupViews()
        initViews()
        setupView()
        initView()
        initUI()
        setupUi()
        bindViews()
        onFragmentCreated()
        return binding.root
    }

    // Tied to the view's lifecycle, so a recreated or reused view observes once again.
    private fun observeErrors() {
        if (::viewModel.isInitialized) viewModel.errorLiveData.observe(viewLifecycleOwner) { onError(it) }
    }

    override fun onResume() {
        super.onResume()
        val screenName = screenNameOf(this::class.java.simpleName)
        // Only the screens named in screenNameOf log a screen view.
        if (screenName.isNotEmpty()) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            }
        }
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }

    /**
     * Hides the loader and shows the error; the value is then reset to null so that a re-delivered
     * value (a recreated view) does not show it again.
     */
    open fun onError(response: ErrorResponse?) {
        hideLoading()
        if (response != null) {
            showError(response)
            viewModel.errorLiveData.postValue(null)
        }
    }

    /**
     * 401 ends the session, 429 and other codes show a message, 500 the error dialog.
     */
    open fun showError(errorResponse: ErrorResponse?) {
        if (errorResponse == null || context == null) return
        when (errorResponse.code) {
            401 -> handleUnauthorized()
            429 -> showMessage(getString(R.string.too_many_requests))
            500 -> ErrorDialog(requireContext()).show()
            else -> showMessage(errorResponse.toString())
        }
    }

    open fun showError(message: String) = showMessage(message)

    open fun showErrorMessage(message: String) = showMessage(message)

    open fun showMessage(message: String) {
        if (context != null) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Clears the stored session and offers the login screen (route 14 of the main host).
     */
    open fun handleUnauthorized() {
        UserSession().clearSession()
        SessionExpiredDialog(requireContext()) { navigateToLogin() }.show()
    }

    /** Opens the main host's login screen (its route 14). */
    fun navigateToLogin() {
        startActivity(Intent("com.lorvonex.se7etak.ui.main.open").setPackage(requireContext().packageName).putExtra("routeId", 14))
    }

    open fun showLoading() {
        if (loadingDialog == null) loadingDialog = LoadingDialog(requireContext())
        loadingDialog?.show()
    }

    open fun hideLoading() {
        loadingDialog?.dismiss()
    }

    fun showProgress() = showLoading()

    fun hideProgress() = hideLoading()

    fun logEvent(name: String, bundle: Bundle) = tracker.track(name, bundle)

    fun hideKeyboard() {
        val focused = activity?.currentFocus ?: view ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focused.windowToken, 0)
    }

    fun obtainViewModel(): VM = viewModel

    fun bindViewModel(viewModel: VM) {
        this.viewModel = viewModel
    }
}

/**
 * Analytics screen name for a screen class, empty if the screen is not tracked.
 */
fun screenNameOf(simpleName: String): String = when (simpleName) {
    "PspLandingPageFragment" -> "PSP_Landing_Page"
    "SetupAccountFragment" -> "MyProfileSetup"
    "LoginFragment" -> "Login"
    "RegisterFragment" -> "CreateAccount"
    "ServiceFragment" -> "Services"
    "TestsFragment" -> "LabTests"
    "PSP_Profile_Setup" -> "PSP_Profile_Setup"
    "PSP_PatientForm" -> "PSP_PatientForm"
    "PSP_CaregiverForm" -> "PSP_CaregiverForm"
    "PSP_Subscription_Options" -> "PSP_Subscription_Options"
    "HomeFragment" -> "HomePage"
    "SubscribeToProgramFragment" -> ""
    "EmergencyFragment" -> "EmergencyHomePage"
    "DoctorDetailFragment" -> "CertainDoctor"
    "SpecialityFragment" -> "SpecialitiesList"
    "RequestDetailFragment" -> "Request Details"
    "CovidFragment" -> "Covid19Tests"
    "MyRequestHistoryFragment" -> "My Requests History"
    "DoctorListFragment" -> "CertainSpeciality"
    "BookingsFragment" -> "MyBookings"
    "ProgramDetailsFragment" -> "PSP_Program_Details"
    "BookingStepOneFragment" -> "BookAppointment"
    "CancelPSP_Popup" -> "CancelPSP_Popup"
    "PSP_SubscriptionConfirmation" -> "PSP_SubscriptionConfirmation"
    else -> ""
}
