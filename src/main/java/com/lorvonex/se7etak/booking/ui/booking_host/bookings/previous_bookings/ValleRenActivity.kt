/*
 * Hosts the previous-bookings screen: it inflates a layout that holds a single fragment container,
 * and it unpacks the launching intent into public fields that the hosted fragment reads later. The
 * is_test extra decides which of the two lists gets filled, and the other list keeps its empty
 * default.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.bookings.previous_bookings

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.valleren.InjectableActivity
import app.ui.binding2.ActivityValleRenBinding
import com.lorvonex.core.base.AnyViewModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.ReservedTestModel
import com.lorvonex.se7etak.call.model.AppointmentModel

/**
 * ValleRenFragment reads isTest and both lists from this host, so they must be set before
 * its list is built.
 */
class ValleRenActivity : InjectableActivity<ActivityValleRenBinding, AnyViewModel>() {
    var isTest: Boolean = false
    var appointments : MutableList<AppointmentModel> = mutableListOf()
    var reservedTests = mutableListOf<ReservedTestModel>()

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(AnyViewModel::class.java)
    }

    override fun inflateBinding(): ActivityValleRenBinding {
        val view = layoutInflater.inflate(R.layout.activity_previous_bookings, null, false)
        val fcvValleRen =
            ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fcv_previous_bookings)
        // The container is required, so a layout without it fails here with a message naming the
        // missing ID instead of giving back a binding with a null view.
        if (fcvValleRen == null) {
            val resourceName = view.resources.getResourceName(R.id.fcv_previous_bookings)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        return ActivityValleRenBinding(view as ConstraintLayout, fcvValleRen)
    }

    override fun setupContent() {
        // A launch without this extra defaults to false, so it takes the appointments path and
        // reads "list"; a launch with true reads "tests_list" instead.
        isTest = intent.getBooleanExtra("is_test", false)
        if (!isTest) {
            appointments =
                intent.getParcelableArrayListExtra<AppointmentModel>("list") as MutableList<AppointmentModel>
        } else {
            reservedTests =
                intent.getParcelableArrayListExtra<ReservedTestModel>("tests_list") as MutableList<ReservedTestModel>
        }
    }
}
