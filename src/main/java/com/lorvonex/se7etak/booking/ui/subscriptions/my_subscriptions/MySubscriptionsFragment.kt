/*
 * Shows the user's subscriptions, split into an active list and a previous or canceled section,
 * using a SubscriptionsViewModel scoped to the host activity. Each load in initUi starts a
 * one-time read of the "Chats" node through SubscriptionsValueListener and requests the
 * subscriptions through the view model. It then sorts the results into the view model's active and
 * previous lists and shows or hides each section. Loading appends to those shared lists, so every
 * reload, whether from a swipe refresh or from a launched screen returning RESULT_OK, clears them
 * first. Subscriptions and chat rooms are passed as extras to the details and previous
 * subscriptions screens.
 */
package com.lorvonex.se7etak.booking.ui.subscriptions.my_subscriptions

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.include.ActionBarBinding
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.booking.domain.model.response.SubscriptionsResponse
import com.lorvonex.se7etak.booking.ui.booking_host.BookingHostActivity
import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel
import com.lorvonex.se7etak.booking.ui.subscriptions.previous_subscriptions.PreviousSubscriptionActivity
import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.SubscriptionDetailsActivity
import com.google.android.material.card.MaterialCardView
import databinding.MySubscriptionsBinding
import app.common.LocalizationManager
import app.subscription2.HiltBaseFragment
import app.subscription2.SubscriptionsAdapter
import app.subscription2.SubscriptionsValueListener

class MySubscriptionsFragment : HiltBaseFragment<ViewBinding, BaseViewModel>() {
    private val subscriptionsViewModel: SubscriptionsViewModel
        get() = viewModel as SubscriptionsViewModel
    @JvmField var refreshPending : Boolean = false
    @JvmField var dataLoaded : Boolean = false

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Inflates the layout without a parent and looks up each required view in turn. id always
     * holds the view being looked up, so when a lookup returns null the nested ifs fall through
     * and the thrown NullPointerException names that missing view. The root itself must be a
     * SwipeRefreshLayout, or the cast throws ClassCastException.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_my_subscriptions, null, false)
        var id = R.id.btn_subscribe_now
        val subscribeButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_subscribe_now)
        if (subscribeButton != null) {
            id = R.id.cv_previous_or_canceled_subscription
            val previousCard = ViewBindings.findChildViewById<MaterialCardView>(
                view,
                R.id.cv_previous_or_canceled_subscription
            )
            if (previousCard != null) {
                id = R.id.layout_app_bar
                val appBarView = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
                if (appBarView != null) {
                    val toolbar = ActionBarBinding.bind(appBarView)
                    id = R.id.ll_active_subscription
                    val activeLayout = ViewBindings.findChildViewById<LinearLayout>(
                        view,
                        R.id.ll_active_subscription
                    )
                    if (activeLayout != null) {
                        id = R.id.ll_empty_state
                        val emptyLayout = ViewBindings.findChildViewById<LinearLayout>(
                            view,
                            R.id.ll_empty_state
                        )
                        if (emptyLayout != null) {
                            id = R.id.ll_previous_subscription
                            val previousLayout = ViewBindings.findChildViewById<LinearLayout>(
                                view,
                                R.id.ll_previous_subscription
                            )
                            if (previousLayout != null) {
                                id = R.id.rv_active_subscription
                                val activeList = ViewBindings.findChildViewById<RecyclerView>(
                                    view,
                                    R.id.rv_active_subscription
                                )
                                if (activeList != null) {
                                    val refreshLayout = view as SwipeRefreshLayout
                                    id = R.id.tv_previous_subscription
                                    val previousTitle = ViewBindings.findChildViewById<TextView>(
                                        view,
                                        R.id.tv_previous_subscription
                                    )
                                    if (previousTitle != null) {
                                        // The same SwipeRefreshLayout is passed as two of the
                                        // arguments, the first and the ninth.
                                        return MySubscriptionsBinding(
                                            refreshLayout, subscribeButton, previousCard, toolbar,
                                            activeLayout, emptyLayout, previousLayout, activeList,
                                            refreshLayout, previousTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        with(binding as MySubscriptionsBinding) {
            // initUi appends to the shared lists, so they are cleared first; otherwise every
            // refresh would duplicate items. The swipe indicator is stopped at once, and
            // showLoading in initUi shows progress instead.
            refreshLayout.setOnRefreshListener {
                clearSubscriptionLists()
                initUi()
                refreshLayout.isRefreshing = false
            }
            toolbar.backButton.visibility = View.VISIBLE
            toolbar.titleView.text = LocalizationManager.instance.getString(R.string.my_subscription)

            toolbar.backButton.setOnClickListener {
                requireActivity().onBackPressed()
            }

            initUi()

            // registerForActivityResult must be called before the fragment reaches STARTED, so
            // setupViews has to run while the fragment is being created. The launcher is read only
            // in the adapter's click callback, which a user tap triggers after this assignment.
            activityResultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    // On RESULT_OK from a launched screen the lists are cleared and reloaded; any
                    // other result code leaves them as they are.
                    if (it.resultCode == Activity.RESULT_OK) {
                        clearSubscriptionLists()
                        initUi()
                    }
                }
            subscribeButton.setOnClickListener {
                with(Intent(requireActivity(), BookingHostActivity::class.java)) {
                    startActivity(this)
                }
            }
        }
    }

    override fun initViewModel() {
        // Scoped to the activity, so other fragments of the same activity get this same instance
        // and see the lists filled here.
        viewModel = ViewModelProvider(requireActivity())[SubscriptionsViewModel::class.java]
    }
    /**
     * Clears only previousSubscriptions, activeSubscriptions and chatRooms; the appointment lists
     * are left unchanged.
     */
    private fun clearSubscriptionLists(){
        subscriptionsViewModel.previousSubscriptions.clear()
        subscriptionsViewModel.activeSubscriptions.clear()
        subscriptionsViewModel.chatRooms.clear()
    }

    private fun initUi(){
        showLoading()
        // Starts a one-time read of the "Chats" node and hands the listener this fragment. The
        // read runs alongside the subscriptions request below, so neither waits for the other.
        subscriptionsViewModel.databaseReference.child("Chats").addListenerForSingleValueEvent(SubscriptionsValueListener(this))
        showLoading()

        // A new LiveData is created for every load, and the observer is bound to the fragment's
        // lifecycle, so results arrive only while the fragment is at least STARTED.
        val sub = MutableLiveData<BaseResponse<SubscriptionsResponse>>()
        subscriptionsViewModel.getSubscriptions(sub)
        sub.observe(this) {
            val data = it.data
            if (data != null) {
                if (data.subscriptions.isNotEmpty()) {
                    data.subscriptions.forEach { subModel ->
                        // Statuses 1 and 2 count as active subscriptions
                        when (subModel.statusId?.toInt()) {
                            1, 2 -> {
                                subscriptionsViewModel.activeSubscriptions.add(subModel)
                            }
                            else -> {
                                // Every other status, including a null statusId, goes to the
                                // previous list. For statuses 1, 3 and 2, the active list gets two
                                // items and the previous list gets one.
                                subscriptionsViewModel.previousSubscriptions.add(subModel)
                            }
                        }
                    }
                    // These branches set each section to match the current lists, so sections
                    // shown by an earlier load are hidden when their list is empty.
                    if (subscriptionsViewModel.activeSubscriptions.isNotEmpty()) {
                        (binding as MySubscriptionsBinding).activeLayout.visibility = View.VISIBLE
                    } else {
                        (binding as MySubscriptionsBinding).activeLayout.visibility = View.GONE
                        (binding as MySubscriptionsBinding).emptyLayout.visibility = View.VISIBLE
                    }
                    if (subscriptionsViewModel.previousSubscriptions.isNotEmpty()) {
                        (binding as MySubscriptionsBinding).previousLayout.visibility = View.VISIBLE
                    } else {
                        (binding as MySubscriptionsBinding).previousLayout.visibility = View.GONE
                    }
                    (binding as MySubscriptionsBinding).activeList.adapter =
                        SubscriptionsAdapter(subscriptionsViewModel.activeSubscriptions) { subscriptionModel ->
                            val intent = Intent(requireContext(), SubscriptionDetailsActivity::class.java)
                            // The extras carry the tapped subscription and a copy of chatRooms
                            // taken at tap time. Launching through activityResultLauncher lets a
                            // RESULT_OK return trigger the reload registered in setupViews.
                            intent.putExtra("subscription_model", subscriptionModel)
                            intent.putStringArrayListExtra(
                                "chat_list",
                                ArrayList(subscriptionsViewModel.chatRooms)
                            )
                            activityResultLauncher.launch(intent)
                        }
                    (binding as MySubscriptionsBinding).emptyLayout.visibility =
                        if (subscriptionsViewModel.activeSubscriptions.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    (binding as MySubscriptionsBinding).activeLayout.visibility = View.GONE
                    (binding as MySubscriptionsBinding).previousLayout.visibility = View.GONE
                    (binding as MySubscriptionsBinding).emptyLayout.visibility = View.VISIBLE
                }
            }
            // dataLoaded is set even when the response has no data, and in that case no section
            // visibility changes. This observer hides loading only if refreshPending is already
            // true.
            dataLoaded = true
            if (refreshPending) {
                hideLoading()
            }
        }
        (binding as MySubscriptionsBinding).previousCard.setOnClickListener {
            // The listener is set again on every load. The intent carries copies of the lists as
            // they are when the card is tapped, not as they were when initUi ran.
            with(
                Intent(
                    requireActivity(),
                    PreviousSubscriptionActivity::class.java
                )
            ) {
                // The previous subscriptions and chat rooms go with it, as that screen reads them.
                putParcelableArrayListExtra("list", ArrayList(subscriptionsViewModel.previousSubscriptions))
                putStringArrayListExtra("chat_list", ArrayList(subscriptionsViewModel.chatRooms))
                startActivity(this)
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
