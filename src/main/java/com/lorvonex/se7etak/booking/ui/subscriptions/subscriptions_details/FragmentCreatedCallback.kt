package com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.booking.domain.model.MySubscriptionModel

// Stores the refreshed subscription, rebuilds the appointment lists and stops the refresh indicator
class FragmentCreatedCallback constructor(private val fragment: SubscriptionDetailsFragment) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // Throws if the argument is not a BaseResponse or its data is not a MySubscriptionModel.
        val data = (it as BaseResponse<*>).data as MySubscriptionModel?
        if (data != null) {
            // Null data keeps the previous subscription, which is still re-bound below.
            fragment.viewModel.subscription = data
        }
        // bindDetails also clears these lists before it refills them.
        fragment.viewModel.appointments.clear()
        fragment.viewModel.pendingAppointments.clear()
        fragment.viewModel.completedAppointments.clear()
        fragment.bindDetails()
        fragment.binding.swipeRefreshLayout.isRefreshing = false
    }
}
