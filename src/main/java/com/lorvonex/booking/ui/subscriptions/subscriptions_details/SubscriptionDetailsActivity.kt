/*
 * Takes a single subscription and a list of chat room ids from the launching intent and stores
 * them on a SubscriptionsViewModel scoped to this activity, where its screens can read them.
 * initViewModel must have set the view model before initIntentData casts and writes to it.
 */
package com.lorvonex.booking.ui.subscriptions.subscriptions_details

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorvonex.booking.model.MySubscriptionModel
import com.lorvonex.booking.ui.subscriptions.SubscriptionsViewModel
import com.lorvonex.core.base.BaseActivity
import app.modules.booking.databinding.ActivitySubscriptionDetailsBinding

class SubscriptionDetailsActivity : BaseActivity() {

    override fun initIntentData() {
        // Force-cast, so a missing "subscription_model" extra throws rather than leaving the field
        // unset.
        val mySubscriptionModel: MySubscriptionModel =
            this.intent.getParcelableExtra<MySubscriptionModel>("subscription_model") as MySubscriptionModel
        (getViewModel() as SubscriptionsViewModel).subscriptionModel = mySubscriptionModel

        (getViewModel() as SubscriptionsViewModel).chatRoomsSnapshot =
            this.intent.getStringArrayListExtra("chat_list") as MutableList<String>
    }

    override fun initViewModel() {
        setViewModel(ViewModelProvider(this@SubscriptionDetailsActivity)[SubscriptionsViewModel::class.java])
    }

    override fun createBinding(): ViewBinding =
        ActivitySubscriptionDetailsBinding.inflate(layoutInflater)
}
