/*
 * Picks the first booking screen from the "routeId" and "routeName" extras of the launching
 * intent. A speciality route starts the booking navigation graph at the doctors list. A doctor
 * route fetches the doctor through BookingHostViewModel. It then either starts the graph at the
 * doctor details or passes the doctor to BookingJourneyActivity at step one, two or three and
 * finishes. navigateToStart reads the routeName field and the lateinit navController, so
 * setupViews assigns both before calling it.
 */
package com.lorvonex.se7etak.booking.ui.booking_host

import android.app.Activity
import android.content.Intent
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import booking.host.BookingHostBaseActivity
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.SpecialityModel
import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyActivity
import app.common.LocalizationManager
import databinding.ActivityBookingHostBinding

class BookingHostActivity : BookingHostBaseActivity<ActivityBookingHostBinding, BookingHostViewModel>() {

    /**
     * Stays 0 when the intent has no "routeId" extra, and 0 means no route: setupViews then sets
     * no graph of its own.
     */
    private var routeId = 0
    private var routeName: String? = null
    private lateinit var navController: NavController

    override fun createViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_booking_host, null, false)
        val navHostFragmentBooking =
            ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment_booking)
        // The container is required, so a layout without it throws a NullPointerException naming
        // the missing resource id.
        if (navHostFragmentBooking == null) {
            val resourceName = view.resources.getResourceName(R.id.nav_host_fragment_booking)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return ActivityBookingHostBinding(view as ConstraintLayout, navHostFragmentBooking)
    }

    override fun setupViews() {
        // Must run before navigateToStart, which uses this lateinit controller.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_booking) as NavHostFragment)
            .navController
        routeId = intent.getIntExtra("routeId", DEFAULT_ROUTE_ID)
        routeName = intent.getStringExtra("routeName")

        intent.getIntExtra(
            "destination",
            0
        )

        // For example, routeId 0 skips both branches, and so does a nonzero id with an
        // unrecognised routeName.
        if (routeId != DEFAULT_ROUTE_ID) {
            when (routeName) {
                "speciality", "speciality_se7etak" -> {
                    // The route id becomes the speciality id, paired with the localized
                    // specialities label, and its other six fields stay null.
                    navigateToStart(
                        R.id.doctorsListFragment,
                        "speciality",
                        SpecialityModel(
                            routeId,
                            LocalizationManager.instance.getString(R.string.specialities),
                            null, null, null, null, null, null
                        )
                    )
                }

                "doctor", "book_appointment" -> {
                    // Paired with hideLoading in the observer; if the LiveData never gets a value,
                    // loading stays shown.
                    showLoading()
                    (viewModel as BookingHostViewModel)
                        .getDoctor(routeId)
                        .observe(this) { result ->
                            hideLoading()
                            // A response with null data hides loading but navigates nowhere.
                            result.data?.let { doctor ->
                                // check doctor state
                                if (routeName == "doctor") {
                                    navigateToStart(
                                        fragmentId = R.id.doctorDetailFragment,
                                        key = "doctor",
                                        data = doctor
                                    )
                                } else {
                                    val intentClass: Class<out Activity>
                                    val currentStep: Int
                                    when {
                                        // Step three wins over step two: both flags true gives 3,
                                        // only redirectToStepTwo true gives 2, and null or false
                                        // flags give 1.
                                        doctor.redirectToStepThree == true -> {
                                            intentClass = BookingJourneyActivity::class.java
                                            currentStep = 3
                                        }
                                        doctor.redirectToStepTwo == true -> {
                                            intentClass = BookingJourneyActivity::class.java
                                            currentStep = 2
                                        }
                                        else -> {
                                            intentClass = BookingJourneyActivity::class.java
                                            currentStep = 1
                                        }
                                    }

                                    // These extra keys are the ones BookingJourneyActivity reads
                                    // in setupViews and writes in its start helper.
                                    val intent = Intent(this, intentClass)
                                    intent.putExtra("doctor_model_key", doctor)
                                    intent.putExtra("booking_redirect_key", currentStep)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }
                }
            }
        }
    }


    /**
     * Inflates a fresh booking graph on each call, moves its start to fragmentId and passes the
     * bundle as start arguments; setGraph replaces any graph the controller held. For example,
     * route "doctor" opens the doctor details screen with the doctor under the "doctor" key.
     */
    private fun navigateToStart(@IdRes fragmentId: Int, key: String, data: Any?) {
        val navGraph = navController.navInflater.inflate(R.navigation.booking_nav_graph)
        navGraph.setStartDestination(fragmentId)
        val bundle = bundleOf(key to data)
        // Only the second speciality route name adds the boolean flag; plain "speciality" leaves
        // it absent rather than false.
        if (routeName == "speciality_se7etak") {
            bundle.putBoolean("is_se7etak", true)
        }
        navController.setGraph(navGraph, bundle)
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(BookingHostViewModel::class.java)
    }

    companion object {
        const val DEFAULT_ROUTE_ID = 0
    }
}
