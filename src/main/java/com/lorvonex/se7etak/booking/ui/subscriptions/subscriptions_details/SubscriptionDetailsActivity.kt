/*
 * Hosts the subscription details screen by inflating a layout with one fragment container and
 * scoping a SubscriptionsViewModel to itself. It stores the chosen subscription and the chat room
 * keys from its launching intent in that ViewModel. Anything that gets the ViewModel through this
 * activity can then read them.
 */
package com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details

import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ConstraintFragmentBinding
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.MySubscriptionModel
import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel
import app.subscriptions.ui.SubscriptionDetailsHiltActivity
import com.lorvonex.core.base.BaseViewModel

class SubscriptionDetailsActivity : SubscriptionDetailsHiltActivity<ViewBinding, BaseViewModel>() {

    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_subscription_details, null, false)
        val fragmentContainer =
            ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fcv_subscription_details)
        // Throws with the resource name when the container is missing from the layout.
        if (fragmentContainer == null) {
            val resourceName = view.resources.getResourceName(R.id.fcv_subscription_details)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return ConstraintFragmentBinding(view as ConstraintLayout, fragmentContainer)
    }

    override fun initViewModel() {
        val viewModel =
            ViewModelProvider(this).get(
                SubscriptionsViewModel::class.java
            )
        bindViewModel(viewModel)
    }

    /**
     * Needs both extras: an absent subscription_model or chat_list gives null, and the non-null
     * casts then throw. The parcelable must also be a MySubscriptionModel.
     */
    override fun initViews() {
        (obtainViewModel() as SubscriptionsViewModel).subscriptionModel =
            intent.getParcelableExtra<Parcelable>("subscription_model") as MySubscriptionModel
        (obtainViewModel() as SubscriptionsViewModel).chatRooms =
            intent.getStringArrayListExtra("chat_list") as MutableList<String>
    }

}
