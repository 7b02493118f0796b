/*
 * Shows the host activity's previous bookings in a RecyclerView under a titled top app bar. The
 * view model comes from the activity's scope, so the fragment shares it with its host. setupViews
 * dereferences binding with !!, so it relies on the binding already being set when it runs.
 */
package com.lorvonex.booking.ui.booking_host.bookings.previous_bookings

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.modules.booking.databinding.FragmentPeviousBookingsBinding
import app.modules.booking.ui.host.bookings.AppointmentsAdapter
import app.modules.booking.ui.host.bookings.previous.NavigationClickListener
import app.common.LocalizationManager
import com.lorvonex.call.model.AppointmentModel
import com.lorvonex.core.base.AnyViewModel
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ValleRenFragment() : BaseFragment<FragmentPeviousBookingsBinding, AnyViewModel>() {
    /**
     * Starts as an empty list and is replaced in setupViews, so reads before then see no bookings.
     */
    var bookings: MutableList<AppointmentModel> = ArrayList()

    override fun createViewBinding(): ViewBinding {
        // Inflates without a parent container.
        return FragmentPeviousBookingsBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
        // Scoping the provider to requireActivity() gives the activity's instance;
        // requireActivity() throws if the fragment is not attached.
        attachViewModel(ViewModelProvider(requireActivity()).get(AnyViewModel::class.java))
    }

    override fun setupViews() {
        // Must be hosted by ValleRenActivity, or this cast throws. The adapter gets the
        // activity's own list, not a copy.
        bookings = (activity as ValleRenActivity).bookingList
        (binding!! as FragmentPeviousBookingsBinding).appbarLayout.topAppBar.title =
           LocalizationManager.instance.getString(R.string.previous_bookings)
        (binding!! as FragmentPeviousBookingsBinding).appbarLayout.topAppBar.setNavigationOnClickListener(
            NavigationClickListener(this)
        )
        // Previous bookings are read-only, so the item callbacks do nothing
        (binding!! as FragmentPeviousBookingsBinding).rvValleRen.adapter =
            AppointmentsAdapter(bookings, {
                    position:Int->
            }, {
          item:AppointmentModel ->
            })
    }
}
