/*
 * Shows the user's active and previous subscriptions, using a view model scoped to the host
 * activity. setupViews sets up the app bar, starts both loads and registers the result launcher
 * for the details screen. It also reads the "Chats" node once from Firebase and requests the
 * subscriptions. Each response is split by isActive into the view model's two lists, and those
 * lists decide which sections are visible and what the adapter shows. At click time the previous
 * list, or the chosen subscription, is sent to the next activity together with chatRoomsSnapshot.
 */
package com.lorvonex.booking.ui.subscriptions.my_subscriptions

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.lorvonex.booking.databinding.FragmentMySubscriptionsBinding
import com.lorvonex.booking.ui.subscriptions.SubscriptionsViewModel
import com.lorvonex.booking.ui.subscriptions.subscriptions_details.SubscriptionDetailsActivity
import com.lorvonex.booking.ui.subscriptions.previous_subscriptions.PreviousSubscriptionActivity
import com.lorvonex.core.base.BaseFragment
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class MySubscriptionsFragment :
    BaseFragment<SubscriptionsViewModel, FragmentMySubscriptionsBinding>() {
    /**
     * This file only reads readyToShow and only sets dataLoaded. showContent runs from the
     * observer only if readyToShow is already true when the data arrives.
     */
    @JvmField var readyToShow = false
    @JvmField var dataLoaded = false

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun setupViews() {
        binding.layoutAppBar.ibBack.visibility = View.VISIBLE
        binding.layoutAppBar.tvAppBarTitle.text =
            LocalizationManager.instance.getString(R.string.my_subscription)
        binding.layoutAppBar.ibBack.setOnClickListener { requireActivity().onBackPressed() }
        observeSubscriptions()

        // AndroidX requires registerForActivityResult to be called before the fragment moves past
        // CREATED, otherwise it throws. setupViews must therefore run that early.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SubscriptionResultCallback(this)
        )
        binding.btnSubscribeNow.setOnClickListener {
            // Opens the booking host through an implicit action string; no result is expected
            // back.
            startActivity(Intent("com.lorvonex.booking.bookingHost.open"))
        }
    }

    override fun inflateBinding(): FragmentMySubscriptionsBinding =
        FragmentMySubscriptionsBinding.inflate(layoutInflater)

    private fun observeSubscriptions() {
        prepareView()
        (viewModel as SubscriptionsViewModel).databaseReference.child("Chats")
            .addListenerForSingleValueEvent(ChatRoomsListener(this))

        prepareView()
        (viewModel as SubscriptionsViewModel).getSubscriptions().observe(viewLifecycleOwner) { response ->
            response.data?.let { mySubscription ->
                (viewModel as SubscriptionsViewModel).activeSubscriptions.clear()
                (viewModel as SubscriptionsViewModel).previousSubscriptions.clear()
                if (mySubscription.subscriptions.isNotEmpty()) {
                    mySubscription.subscriptions.forEach { subscription ->
                        if (subscription.isActive == true) {
                            (viewModel as SubscriptionsViewModel).activeSubscriptions.add(subscription)
                        } else {
                            (viewModel as SubscriptionsViewModel).previousSubscriptions.add(subscription)
                        }
                    }

                    // Example: three subscriptions that are all inactive show the empty state and
                    // the previous section together.
                    if ((viewModel as SubscriptionsViewModel).activeSubscriptions.isEmpty()) {
                        binding.llEmptyState.visibility = View.VISIBLE
                    } else {
                        binding.llActiveSubscription.visibility = View.VISIBLE
                    }

                    if ((viewModel as SubscriptionsViewModel).previousSubscriptions.isNotEmpty()) {
                        binding.llPreviousSubscription.visibility = View.VISIBLE
                    }

                    // The adapter is only assigned when the response has at least one
                    // subscription.
                    assignActiveSubscriptionsList()
                } else {

                    binding.llEmptyState.visibility = View.VISIBLE

                }
            }
            dataLoaded = true
            if (readyToShow) showContent()
        }

        binding.cvPreviousOrCanceledSubscription.setOnClickListener {
            val context = mContext
            if (context != null) {
                val intent =
                    Intent(
                        context, PreviousSubscriptionActivity::class.java
                    )
                // The extra needs an ArrayList, so the current list is copied at the moment of the
                // click.
                intent.putParcelableArrayListExtra(
                    "list",
                    ArrayList(
                        (viewModel as SubscriptionsViewModel).previousSubscriptions
                    )
                )
                intent.putStringArrayListExtra(
                    "chat_list",
                    ArrayList(
                        (viewModel as SubscriptionsViewModel).chatRoomsSnapshot
                    )
                )

                context.startActivity(intent)
            }
        }
    }

    private fun assignActiveSubscriptionsList() {
        // The click lambda receives the tapped subscription and opens its details.
        binding.rvActiveSubscription.adapter = ActiveSubscriptionsAdapter(
            (viewModel as SubscriptionsViewModel).activeSubscriptions,
        ) { subscriptionModel ->
            val launcher = activityResultLauncher
            val context: Context = requireContext()
            val intent = Intent(
                context,
                SubscriptionDetailsActivity::class.java
            )
            intent.putExtra("subscription_model", subscriptionModel)
            intent.putStringArrayListExtra(
                "chat_list",
                ArrayList(
                    (viewModel as SubscriptionsViewModel).chatRoomsSnapshot
                )
            )
            // Launching through activityResultLauncher sends the details activity's result to
            // SubscriptionResultCallback.
            launcher.launch(intent)
        }
    }

    override fun initViewModel() {
        // Using the activity as owner gives all fragments of that activity the same instance,
        // including the lists and chatRoomsSnapshot.
        viewModel = ViewModelProvider(requireActivity())[SubscriptionsViewModel::class.java]
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
