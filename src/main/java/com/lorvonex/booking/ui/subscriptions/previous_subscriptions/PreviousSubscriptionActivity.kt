/*
 * Takes a list of previous subscriptions and a list of chat room ids from the launching intent and
 * stores both on a SubscriptionsViewModel scoped to this activity, where fragments asking the
 * activity for the same view model type can read them. initViewModel has to run before
 * initIntentData, because initIntentData reads the view model back through getViewModel.
 */
package com.lorvonex.booking.ui.subscriptions.previous_subscriptions

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorvonex.booking.model.MySubscriptionModel
import com.lorvonex.booking.ui.subscriptions.SubscriptionsViewModel
import com.lorvonex.core.base.BaseActivity
import app.modules.booking.databinding.ActivityPreviousSubscriptionBinding

class PreviousSubscriptionActivity : BaseActivity() {

    override fun initIntentData() {
        // Both extras are force-cast, so a missing "list" or "chat_list" extra throws instead of
        // leaving an empty list.
        val previousSubscriptions =
            intent.getParcelableArrayListExtra<MySubscriptionModel>("list") as List<MySubscriptionModel>
        (getViewModel() as SubscriptionsViewModel).previousSubscriptions =
            previousSubscriptions as MutableList<MySubscriptionModel>

        (getViewModel() as SubscriptionsViewModel).chatRoomsSnapshot =
            this.intent.getStringArrayListExtra("chat_list") as MutableList<String>
    }

    override fun initViewModel() {
        setViewModel(ViewModelProvider(this@PreviousSubscriptionActivity)[SubscriptionsViewModel::class.java])
    }

    override fun createBinding(): ViewBinding =
        ActivityPreviousSubscriptionBinding.inflate(layoutInflater)


}
