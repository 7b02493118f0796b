/*
 * Routes an incoming intent to a starting point in the booking flow. handleIntentRoute reads the
 * "routeId" and "routeName" extras. It then either fetches a doctor through the view model's
 * repository and hands the response to ApiResponseObserver, or uses navigateToDestination to make
 * the doctors list the graph's start destination.
 */
package com.lorvonex.booking.ui.booking_host

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.lorvonex.booking.databinding.ActivityBookingHostBinding
import com.lorvonex.booking.model.SpecialityModel
import com.lorvonex.core.base.BaseActivity
import com.lorvonex.core.network.model.ApiResponse
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BookingHostActivity : BaseActivity() {
    /**
     * Assigned in handleIntentRoute. If navigateToDestination runs before that, this lateinit
     * access throws.
     */
    lateinit var navController: NavController
    /**
     * getIntExtra falls back to 0, so 0 means no id was passed, and such intents are ignored.
     */
    var routeId = 0
    var routeName: String? = null

    override fun inflateBinding(): ViewBinding =
        ActivityBookingHostBinding.inflate(layoutInflater)

    override fun bindViewModel() {
        val viewModel = ViewModelProvider(this)[BookingHostViewModel::class.java]
        setViewModel(viewModel)
    }

    override fun handleIntentRoute() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_booking) as NavHostFragment
        navController = navHostFragment.navController
        routeId = intent.getIntExtra("routeId", 0)
        routeName = intent.getStringExtra("routeName")
        // Both extras are required. A routeName that matches no branch also shows nothing.
        if (routeId != 0 && routeName != null) {
            when (routeName) {
                "book_appointment", "doctor" -> {
                    showLoading()
                    val viewModel = getViewModel() as BookingHostViewModel
                    // The observer is added after the launch, but LiveData hands its latest value
                    // to an observer once it starts, so an early response is not lost.
                    val doctorLiveData = MutableLiveData<ApiResponse>()
                    // Failures go to handleError, and the LiveData then never gets a value.
                    viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                        viewModel.handleError(throwable)
                    }) {
                        doctorLiveData.value = viewModel.doctorRepo.getDoctor(routeId)
                    }
                    doctorLiveData.observe(this, ApiResponseObserver(this))
                }

                "speciality",
                "speciality_se7etak" -> navigateToDestination(
                    R.id.doctorsListFragment,
                    "speciality",
                    SpecialityModel(routeId, LocalizationManager.instance.getString(R.string.specialities))
                )
            }
        }
    }

    fun navigateToDestination(@IdRes destId: Int, key: String, data: Any?) {
        val graph = navController.graph
        // Example: "speciality_se7etak" with routeId 5 starts at doctorsListFragment with
        // {"speciality": SpecialityModel(5, localized title), "is_se7etak": true}.
        graph.setStartDestination(destId)
        val bundle = bundleOf(key to data)
        if (routeName == "speciality_se7etak")
            bundle.putBoolean("is_se7etak", true)
        // Setting the graph again restarts navigation from the new start destination, with the
        // bundle as its arguments.
        navController.setGraph(graph, bundle)
    }
}
