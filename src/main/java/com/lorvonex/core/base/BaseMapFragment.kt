/*
 * Provides a base fragment for map screens that holds a view binding, a view model and a fused
 * location client. On the first onCreateView it sets up the binding, the dialogs and analytics,
 * then sends the view model's errors to onError, which dismisses loading and shows a dialog or a
 * toast chosen by error code. For location, getLastKnownLocation reads the cached fix; if there is
 * none, it stores a five-second high-accuracy request and a callback and starts updates. From then
 * on, onStop removes those updates and onResume registers them again. Subclasses supply
 * initViewModel, createBinding and setupView.
 */
package com.lorvonex.core.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.click.SessionExpiredDialog
import app.common.LocalizationManager
import app.dialogs.ErrorDialog
import app.dialogs.LoadingDialog
import app.session.UserSession
import app.tracking.CompositeTracker
import app.tracking.Tracker
import app.ui.LocationUpdateCallback
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.gson.Gson

abstract class BaseMapFragment<V : ViewBinding,VM : BaseViewModel> : Fragment() {

    /**
     * Assigned in onCreate, so every location call depends on onCreate having run first.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Stays null until getLastKnownLocation finds no cached fix. While it is null,
     * requestLocationUpdates and onStop do nothing.
     */
    private var locationCallback: LocationCallback? = null
    private var locationRequest: LocationRequest? = null

    /**
     * Must assign viewModel, because onCreateView reads viewModel.errorLiveData right after setup,
     * and reading the lateinit before assignment throws.
     */
    abstract fun initViewModel()

    private var _binding: V? = null

    /**
     * Null before the first onCreateView and again after onDestroy.
     */
    val binding get() = _binding

    open lateinit var viewModel: VM


    open var loadingDialog: LoadingDialog? = null
    /**
     * Assigned only when a context is attached during first setup. onError's 401 branch reads it.
     */
    private lateinit var sessionExpiredDialog: SessionExpiredDialog

    abstract fun createBinding(): V

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var tracker:Tracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
            super.onCreate(savedInstanceState)
            // All setup runs only while no binding exists. _binding is cleared in onDestroy, not
            // onDestroyView, so a view recreated from the back stack reuses the old binding and
            // skips initViewModel and setupView. The error observer is registered for every view.
            if (_binding == null) {
                // Runs before createBinding and setupView, so viewModel is already set when they
                // run.
                initViewModel()
                _binding = createBinding()
                if (loadingDialog == null) {
                    if (context != null) {
                        loadingDialog = LoadingDialog(requireContext())
                    }
                }
                if (context != null) {
                    // The dialog's action opens an activity by an implicit action restricted to
                    // this app's package, passing routeId 14.
                    sessionExpiredDialog =
                        SessionExpiredDialog(requireContext()) {
                            startActivity(
                                 Intent("com.lorvonex.se7etak.ui.main.open").setPackage(activity?.packageName)
                                .putExtra("routeId", 14)
                            )
                        }
                }
                firebaseAnalytics =
                    FirebaseAnalytics.getInstance(requireContext())
                tracker = CompositeTracker(
                    requireContext()
                )
                setupView(savedInstanceState)
            }
            // The observer is tied to viewLifecycleOwner, so it is dropped with each view and
            // registered again for the next one.
            viewModel.errorLiveData.observe(viewLifecycleOwner) { onError(it) }
            return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Registers again the updates that onStop removed. This only has an effect once
        // getLastKnownLocation has stored both a request and a callback.
        requestLocationUpdates()
        val screenName = screenNameOf(this::class.java.simpleName)
        // Only classes whose simple name screenNameOf maps log a screen view. Renaming a subclass
        // stops its event, and an explicit "" mapping suppresses it.
        if (screenName.isNotEmpty()) {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            }
        }


    }
    abstract fun setupView(savedInstanceState: Bundle?)

    /**
     * Every call dismisses loading first, and a null error stops there. For example, code 401
     * clears the stored session and shows the session dialog, 429 shows the localized rate-limit
     * text, and any other code toasts error.toString().
     */
    fun onError(error: ErrorResponse?) {
        hideLoading()
        if (error != null) {
            when (error.code) {
                500 -> {
                    ErrorDialog(requireContext()).show()
                }
                401 -> {
                    UserSession().clearSession()
                    sessionExpiredDialog.show()
                }
                429 -> {
                    showMessage(LocalizationManager.instance.getString(R.string.too_many_requests))
                }
                else -> {
                    showMessage(error.toString())
                }
            }

            // Resets the LiveData so that a newly created view does not replay the same error.
            // That null delivery reaches onError and only dismisses loading.
            viewModel.errorLiveData.postValue(null)
        }

    }

    /**
     * Does nothing while detached, because a toast needs a context.
     */
    open fun showMessage(msg: String) {
        if (context != null)
            Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
    }


    /**
     * Builds a dialog from requireContext when none exists, so loadingDialog is non-null once this
     * returns.
     */
    open fun hideLoading() {
        if (loadingDialog == null)
            loadingDialog = LoadingDialog(requireContext())
        loadingDialog?.dismiss()

    }

    override fun onDestroy() {
        hideLoading()
        _binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }

    @SuppressLint("MissingPermission")
    @Suppress("SameParameterValue")
    protected fun getLastKnownLocation(callback: (location: Location) -> Unit) {
        // Continues if either fine or coarse permission is granted. Only when both are denied does
        // it log and return without calling callback.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.d("ttt", "getLastKnownLocation: can't get location")
        } else {
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                Log.d("ttt", "getLastKnownLocation: ${Gson().toJson(location)}")
                // lastLocation can give null when no fix is cached, which triggers the fallback to
                // live updates below.
                if (location != null) {
                    callback(location)
                } else {
                    Log.d("ttt", "getLastKnownLocation: permission granted")
                    locationRequest = LocationRequest().apply {
                        // Both intervals are 5000 ms, so fixes are requested and accepted no
                        // faster than every five seconds.
                        interval = 5000
                        fastestInterval = 5000
                        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    }

                    // Kept in a field so that onStop can remove it and onResume can register it
                    // again.
                    locationCallback = LocationUpdateCallback(callback)

                    // Starts updates right away instead of waiting for the next onResume.
                    requestLocationUpdates()
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.d("ttt", "requestLocationUpdates: can't get location")
        } else {
            // Both fields must be set; before getLastKnownLocation's fallback has run, this branch
            // registers nothing.
            locationCallback?.let { callback ->
                locationRequest?.let { request ->
                    fusedLocationClient.requestLocationUpdates(
                        request,
                        callback,
                        Looper.myLooper()
                    )
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Only unregisters; the fields are kept, so the next onResume resumes the same updates.
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
        }
    }

    fun isLocationEnabled(): Boolean {
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Returns true if either the GPS or the network provider is enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }

}
