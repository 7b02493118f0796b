/*
 * Hosts the previous-subscriptions screen by inflating a layout with one fragment container and
 * scoping a SubscriptionsViewModel to itself. It then copies the subscription list and chat room
 * keys from its launching intent into that ViewModel. PreviousSubscriptionsFragment gets the same
 * ViewModel through its activity, so these values are how the data reaches the fragment.
 */
package com.lorvonex.se7etak.booking.ui.subscriptions.previous_subscriptions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding2.FragmentHostBinding5
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.MySubscriptionModel
import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel
import ui.subscriptions.InjectableBaseActivity
import com.lorvonex.core.base.BaseViewModel

class PreviousSubscriptionActivity : InjectableBaseActivity<ViewBinding, BaseViewModel>() {

    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_previous_subscription, null, false)
        val fragmentContainer =
            ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fcv_previous_subscriptions)
        // Fails at once, naming the missing resource, rather than building a binding with a null
        // container.
        if (fragmentContainer == null) {
            val resourceName = view.resources.getResourceName(R.id.fcv_previous_subscriptions)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return FragmentHostBinding5(view as ConstraintLayout, fragmentContainer)
    }

    /**
     * Both extras must be on the intent: a missing one yields null, and the cast to a non-null
     * MutableList then throws.
     */
    override fun initViews() {
        (obtainViewModel() as SubscriptionsViewModel).previousSubscriptions =
            intent.getParcelableArrayListExtra<MySubscriptionModel>("list") as MutableList<MySubscriptionModel>
        (obtainViewModel() as SubscriptionsViewModel).chatRooms =
            intent.getStringArrayListExtra("chat_list") as MutableList<String>
    }

    override fun initViewModel() {
        val viewModel =
            ViewModelProvider(this).get(
                SubscriptionsViewModel::class.java
            )
        bindViewModel(viewModel)
    }
}
