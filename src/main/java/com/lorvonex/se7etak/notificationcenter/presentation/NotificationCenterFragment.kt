/*
 * Shows the user's notifications as a paged list that can be pulled to refresh. It also turns a
 * tapped notification into navigation elsewhere in the app. setupView asks the view model for the
 * first page and observes the notifications LiveData, which fills the adapter and attaches a
 * load-more scroll listener. A tap stores the notification and asks the view model to mark it
 * seen. When the state flow then reports success, the stored notification's route is written to
 * the route LiveData, and that observer performs the navigation. isLoadingMore is shared by the
 * list observer, the scroll callback and onError so that only one page request runs at a time.
 */
package com.lorvonex.se7etak.notificationcenter.presentation

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.common.LoadMoreScrollListener
import navigation.NavigationHelper
import app.notificationcenter.hilt.HiltBaseFragment
import app.notificationcenter.hilt.NotificationMenuClickListener
import app.notificationcenter.hilt.NotificationsAdapter
import app.ui.binding2.ListRefreshBinding
import app.ui.include.TopAppBarBinding
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.model.NotificationsModel
import com.lorvonex.se7etak.model.RouteModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class NotificationCenterFragment :
    HiltBaseFragment<ListRefreshBinding, NotificationCenterViewModel>() {
    lateinit var adapter: NotificationsAdapter

    override fun inflateBinding(): ListRefreshBinding {
        // Inflated with no parent and without attaching, so the inflated layout's own root becomes
        // the binding root.
        val view = layoutInflater.inflate(R.layout.fragment_notification_center, null, false)
        // Tracks the view being looked up so a missing one can be reported
        var missingId = R.id.empty_container
        // Each lookup is nested inside the previous one's success, and missingId is updated just
        // before each lookup. On failure it therefore names the first view that could not be
        // found.
        val emptyContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.empty_container)
        if (emptyContainer != null) {
            missingId = R.id.guideline
            val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
            if (guideline != null) {
                missingId = R.id.image_empty_notifications
                val imageEmptyNotifications =
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_empty_notifications)
                if (imageEmptyNotifications != null) {
                    missingId = R.id.layout_app_bar
                    val appBarView = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
                    if (appBarView != null) {
                        // The app bar is an included layout, so it is wrapped in its own binding
                        // rather than passed as a bare view.
                        val appBarBinding = TopAppBarBinding.bind(appBarView)
                        missingId = R.id.rv_notifications
                        val rvNotifications =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_notifications)
                        if (rvNotifications != null) {
                            missingId = R.id.swipe_to_refresh
                            val swipeToRefresh =
                                ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_to_refresh)
                            if (swipeToRefresh != null) {
                                missingId = R.id.text_empty_notifications
                                val textEmptyNotifications =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_empty_notifications)
                                if (textEmptyNotifications != null) {
                                    missingId = R.id.text_notifications
                                    val textNotifications =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_notifications)
                                    if (textNotifications != null) {
                                        // The root is cast to ConstraintLayout, so a layout with a
                                        // different root type fails here with a
                                        // ClassCastException.
                                        return ListRefreshBinding(
                                            view as ConstraintLayout,
                                            emptyContainer,
                                            guideline,
                                            imageEmptyNotifications,
                                            appBarBinding,
                                            rvNotifications,
                                            swipeToRefresh,
                                            textEmptyNotifications,
                                            textNotifications
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViewModel() {
        // Scoped to this fragment, so the view model and its paging state survive configuration
        // changes while the fragment does.
        viewModel = ViewModelProvider(this)[NotificationCenterViewModel::class.java]
    }

    /**
     * Set while a next-page request is in flight and cleared on the next emission or error, so
     * scrolling does not fire duplicate requests.
     */
    var isLoadingMore = false

    // A failed request posts no list: the next scroll may ask for the page again.
    override fun onError(response: ErrorResponse?) {
        // The flag is cleared only when an actual error response arrives; a null response leaves
        // it as it was.
        if (response != null) isLoadingMore = false
        super.onError(response)
    }
    /**
     * Written by the adapter's click callback and read later when the state flow reports success,
     * to decide where to navigate.
     */
    var selectedNotification: NotificationsModel? = null

    companion object {
        const val DEFAULT_PAGE = 0
    }


    override fun setupView() {
        logEvent("notifications_view", bundleOf())
        binding.toolbar.toolbar.title = resources.getString(R.string.notifications)
        // Shows the close item, which is hidden by default in the shared app bar menu, and hands
        // its clicks to a listener that receives this fragment.
        binding.toolbar.toolbar.menu.findItem(R.id.item_close).apply {
            isVisible = true
            setOnMenuItemClickListener(
                NotificationMenuClickListener(
                    this@NotificationCenterFragment
                )
            )
        }
        // Removes the navigation icon; the close menu item is the way out of this screen.
        binding.toolbar.toolbar.navigationIcon = null
        // A tap does not navigate directly. It records the model and requests the seen update, and
        // routing waits for that request's success state.
        adapter = NotificationsAdapter { model ->
            selectedNotification = model
            getViewModel().updateSeenNotification(model.id)
        }

        binding.recyclerView.adapter = adapter
        // The first page is requested before the spinner shows; the notifications observer hides
        // it on the first emission.
        getViewModel().getNotifications()
        showLoading()
        getViewModel().notifications.observe(this) {
            hideLoading()
            val notifications: List<NotificationsModel> = it.notifications
            isLoadingMore = false
            // Visibility follows the size of this emission only, not the adapter's accumulated
            // total.
            binding.contentLayout.isVisible = notifications.isEmpty()
            binding.recyclerView.isVisible = !notifications.isEmpty()
            it.pagination?.let { pagination ->
                if (pagination.currentPage == 1) {
                    // Page 1 means a fresh load, so the accumulated items are dropped before
                    // appending. For example, page 1 with 10 items and then page 2 with 10 items
                    // leaves 20 in the adapter, while a new page 1 resets it to its own 10.
                    adapter.items.clear()
                    adapter.notifyDataSetChanged()
                }
            }

            if (!notifications.isEmpty()) {
                adapter.items.addAll(notifications)
                adapter.notifyDataSetChanged()
            }
            it.pagination?.let { pagination ->
                val totalPages = pagination.totalPages
                // The listener is given the total page count from this emission and calls back
                // with a page number when more should load.
                binding.recyclerView.addOnScrollListener(
                    LoadMoreScrollListener(
                        {page ->
                        if (!isLoadingMore) {
                            // Re-reads the total from the latest LiveData value rather than the
                            // captured one. With totalPages 3, a request is made while the view
                            // model's currentPage is 3 or less; at 4 nothing is requested.
                            val lastPage = getViewModel().notifications.value?.pagination?.totalPages
                            if (lastPage != null && getViewModel().currentPage <= lastPage) {
                                // Set before the request so that further scroll callbacks are
                                // ignored until the next emission or error clears it.
                                isLoadingMore = true
                                showLoading()
                                getViewModel().getNotifications()
                            }
                        }
                        }, totalPages)
                )
            }
        }

        // Pops this screen, opens the target via NavigationHelper and finishes the hosting
        // activity. If any step throws, only the pop is attempted.
        getViewModel().route.observe(viewLifecycleOwner) { model ->
            try{
                findNavController().navigateUp()
                NavigationHelper.navigate(
                    requireContext(),
                    model.routeName,
                    model.routeId
                )
                requireActivity().finish()
            }catch (ex: Exception){
                findNavController().navigateUp()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts once the view lifecycle reaches CREATED and is cancelled when it
            // drops below CREATED.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                getViewModel().state.collect { state ->
                    if (state.isLoading) {
                        showLoading()
                    } else if (state.isSuccess && state.data != null) {
                        hideLoading()

                        // Does nothing if there is no selection or it has no route. Every case
                        // sends the "host" route name. "host" keeps the notification's own route
                        // id, "lab_tests" and "lca_subscription" use fixed ids, and any other name
                        // uses 0.
                        selectedNotification?.route?.let { routeModel ->
                            when (routeModel.routeName) {
                                "host" -> {
                                    getViewModel().route.value =
                                        RouteModel(
                                            "host",
                                            routeModel.routeId
                                        )
                                }
                                "lab_tests" -> {
                                    getViewModel().route.value =
                                        RouteModel(
                                            "host",
                                            12
                                        )
                                }
                                "lca_subscription" -> {
                                    getViewModel().route.value =
                                        RouteModel(
                                            "host",
                                            13
                                        )
                                }
                                else -> {
                                    getViewModel().route.value =
                                        RouteModel(
                                            "host",
                                            0
                                        )
                                }
                            }
                        }

                    } else if (selectedNotification != null) {
                        // A non-loading state without success data, or with null data, still hides
                        // the spinner when a notification was tapped.
                        hideLoading()
                    }
                }
            }
        }

        // Pulling to refresh requests no data; the spinner is simply cleared after 2000 ms on the
        // fragment's lifecycle scope.
        binding.swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch {
                delay(2000)
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
