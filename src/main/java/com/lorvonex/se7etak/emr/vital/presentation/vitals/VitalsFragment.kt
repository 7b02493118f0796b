/*
 * Shows a paged list of vitals from a view model scoped to the host activity, with
 * pull-to-refresh, loading more at the end of the scroll, a date-range filter and per-item edit
 * and delete. createViewBinding checks each required child view before building the binding.
 * setupViews then requests page 1 without dates, wires the adapter and listeners, and collects
 * view state to switch the loaders, the empty footer and the list. The view model's startDate and
 * endDate are shared state: DateRangeSelectedHandler writes them, and refresh and paging read them
 * back.
 */
package com.lorvonex.se7etak.emr.vital.presentation.vitals

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.bottomsheet.EditDeleteBottomSheet
import app.common.EndReachedScrollListener
import app.common.LocalizationManager
import app.navigation.clicks.DispatchClickListener
import app.ui.binding2.CompactCardBinding
import app.ui.binding2.DateRangeBinding
import app.ui.binding2.FragmentVitalsBinding
import app.ui.binding2.NoResultBinding
import app.ui.include.TopAppBarBinding
import app.vitals.DatePickerMenuListener
import app.vitals.EditVitalAction
import app.vitals.InjectableBaseFragment
import app.vitals.ShowVitalDetailAction
import app.vitals.VitalsAdapter
import app.vitals.VitalsNavigationListener
import app.vitals2.VitalRangeDialog
import app.vitals2.VitalsAction

import com.lorvonex.se7etak.R
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.floatingactionbutton.FloatingActionButton

import health.ui.ActionClickListener

import kotlinx.coroutines.launch

class VitalsFragment : InjectableBaseFragment<FragmentVitalsBinding, VitalsViewModel>(){
    lateinit var adapter: VitalsAdapter

    lateinit var editDeletePrescriptionBottomSheet: EditDeleteBottomSheet

    lateinit var datePicker: MaterialDatePicker<Pair<Long, Long>>



    /**
     * Two labelled blocks split the lookups: a missing child of the analytics card leaves bindCard
     * and is reported through missingCardId, while a missing root-level view leaves bindRoot and
     * is reported through missingId.
     */
    override fun createViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_vitals, null, false)
        // id of the first required view that could not be found
        var missingId = R.id.analytics_card
        // Each step sets the id it is about to look up before the lookup, so a null that leaves
        // the block leaves that id for the error. For example, a missing title throws naming
        // R.id.title.
        run bindRoot@{
            val analyticsCard = ViewBindings.findChildViewById<View>(view, R.id.analytics_card)
                ?: return@bindRoot
            var missingCardId = R.id.description
            run bindCard@{
                val description = ViewBindings.findChildViewById<TextView>(analyticsCard, R.id.description)
                    ?: return@bindCard
                missingCardId = R.id.icon_analytics
                val iconAnalytics = ViewBindings.findChildViewById<ImageView>(analyticsCard, R.id.icon_analytics)
                    ?: return@bindCard
                missingCardId = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(analyticsCard, R.id.title)
                    ?: return@bindCard
                missingCardId = R.id.tvClickHere
                val tvClickHere = ViewBindings.findChildViewById<TextView>(analyticsCard, R.id.tvClickHere)
                    ?: return@bindCard
                val analyticsCardBinding = CompactCardBinding(
                    analyticsCard as CardView, description, iconAnalytics, title, tvClickHere
                )
                // from here on a missing view is reported against the root layout
                missingId = R.id.analytics_lin
                val analyticsLin = ViewBindings.findChildViewById<LinearLayout>(view, R.id.analytics_lin)
                    ?: return@bindRoot
                missingId = R.id.button_add_vital
                val buttonAddVital = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.button_add_vital)
                    ?: return@bindRoot
                missingId = R.id.dates
                val datesView = ViewBindings.findChildViewById<View>(view, R.id.dates)
                    ?: return@bindRoot
                val dates = DateRangeBinding.bind(datesView)
                missingId = R.id.empty_state
                val emptyStateView = ViewBindings.findChildViewById<View>(view, R.id.empty_state)
                    ?: return@bindRoot
                val emptyState = NoResultBinding.bind(emptyStateView)
                missingId = R.id.header
                val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
                    ?: return@bindRoot
                val header = TopAppBarBinding.bind(headerView)
                missingId = R.id.pb_more
                val pbMore = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_more)
                    ?: return@bindRoot
                missingId = R.id.recycler_vitals
                val recyclerVitals = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_vitals)
                    ?: return@bindRoot
                val root = view as SwipeRefreshLayout
                return FragmentVitalsBinding(
                    root, analyticsCardBinding, analyticsLin, buttonAddVital, dates, emptyState, header,
                    pbMore, recyclerVitals, root
                )
            }
            // Reached only when one of the card's four children is missing.
            val resourceName = analyticsCard.resources.getResourceName(missingCardId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Reached when analytics_card itself or any later root-level view is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Scoping to the activity gives every caller that asks this activity for VitalsViewModel the
     * same instance, including its stored dates.
     */
    override fun initViewModel() {
		viewModel = ViewModelProvider(requireActivity())[VitalsViewModel::class.java]

    }

    override fun setupViews() {
        logEvent("profile_ehr_vitals", bundleOf())
		binding.footerSection.noResultText.text =
			LocalizationManager.instance.getString(R.string.you_currently_have_no_vitals)
		// Passes null dates rather than the stored ones, so each view setup first requests page 1
		// with no range.
		viewModel.executeAction(VitalsAction.GetVitals(1, null, null))
		
		// The first callback opens the vital's detail. The second builds a fresh edit/delete sheet
		// bound to the tapped vital.
		adapter=VitalsAdapter(
			{ vital ->
				findNavController().navigate(ShowVitalDetailAction(vital))
			},
			{ vital ->
				editDeletePrescriptionBottomSheet = EditDeleteBottomSheet(
					{
						// A vital with a null id gets no delete dialog, because DeleteVital needs
						// the non-null id.
						vital.id?.let {
							VitalRangeDialog(
								requireContext(),
								R.string.delete_vitals,
								R.string.delete_vitals_msg,
								R.string.keep_my_vitals,
								{
									logEvent("delete_vital_tap_action", bundleOf())
									viewModel.executeAction(
										VitalsAction.DeleteVital(
											it
										)
									)
								}
							).show()
						}
					},
					{
						findNavController().navigate(
							EditVitalAction(
								action = "edit",
								vital = vital
							)
						)
					}
				)
				// activity?.let skips showing the sheet when the fragment has no activity.
				if (!editDeletePrescriptionBottomSheet.isAdded)
					activity?.let {
						editDeletePrescriptionBottomSheet.show(
							it.supportFragmentManager,
							editDeletePrescriptionBottomSheet.tag
						)
					}
			}
		)

       binding.recyclerView.addOnScrollListener(
			EndReachedScrollListener(
                {
                    // request the next page unless one is loading or the last page is reached
                    if (!viewModel.viewState.value.vitalsListState.isLoadingMore
                        && !viewModel.viewState.value.vitalsListState.isLastPage) {
                        // The next page reuses startDate and endDate, so a range set by
                        // DateRangeSelectedHandler stays applied while paging.
                        viewModel.executeAction(
                            VitalsAction.GetVitals(
                                viewModel.viewState.value.currentPage + 1,
                                viewModel.startDate,
                                viewModel.endDate
                            )
                        )
                    }
                    })
           )

		
		
		// Pull-to-refresh goes back to page 1 but keeps any stored range.
		binding.refreshLayout.setOnRefreshListener { viewModel.executeAction(VitalsAction.GetVitals(1, viewModel.startDate, viewModel.endDate)) }
        binding.recyclerView.adapter = adapter
		viewLifecycleOwner.lifecycleScope.launch {
			// With CREATED, collection runs from view creation until the view is destroyed,
			// including while the fragment is stopped.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
				// onRefreshLoading wins over isLoadingMore: if both are true, only the refresh
				// loader shows and the load-more bar is hidden.
				viewModel.viewState.collect { viewState ->
					if (viewState.vitalsListState.onRefreshLoading){
						showLoading()
						hideLoadMoreProgress()
					}else if (viewState.vitalsListState.isLoadingMore){
						binding.progressBar.visibility =
							View.VISIBLE
						// Footer type 1 is set only while loading more; the data branch resets it
						// to 0.
						adapter.setFooterType(1)
					}
					// This branch runs after the loading branches, so a state that carries data
					// always ends with both loaders hidden. A null list hides each loader only
					// while it is not loading (a failed load carries no data).
					viewState.vitalsListState.data?.let {
						hideLoading()
						hideLoadMoreProgress()
						// With the range header showing, an empty result keeps emptyContainer
						// hidden, and the footer's no-result text is shown instead.
						if(it.isEmpty() && binding.headerSection.root.isVisible){
							binding.emptyContainer.visibility = View.GONE
						}
						adapter.setFooterType(0)
						// An empty list shows the footer and hides the list, while three items
						// hide the footer and show the list. replaceItems runs either way, so an
						// empty result also clears old rows.
						binding.footerSection.root.visibility=
							if(it.isEmpty()) View.VISIBLE else View.GONE
						binding.recyclerView.visibility=
							if(it.isEmpty()) View.GONE else View.VISIBLE
						adapter.replaceItems(it)

					} ?: run {
						if (!viewState.vitalsListState.onRefreshLoading) hideLoading()
						if (!viewState.vitalsListState.isLoadingMore) hideLoadMoreProgress()
					}
				}
			}
		}
		// The toolbar section and the navigation icon share this listener type and differ only in
		// the number passed.
		binding.toolbarSection.rootView.setOnClickListener(
			VitalsNavigationListener(this, 1)
		)
		binding.appBar.apply {
			toolbar.title=
				LocalizationManager.instance.getString(R.string.my_vitals)
			toolbar.setNavigationOnClickListener(
				VitalsNavigationListener(this@VitalsFragment, 0)
			)
			// Shows the calendar item and sends its taps to DatePickerMenuListener, which gets
			// this fragment.
			toolbar.menu.findItem(R.id.item_calender).apply {
				isVisible=true
				setOnMenuItemClickListener(DatePickerMenuListener(this@VitalsFragment))
			}

		}
		binding.headerSection.apply {
			closeButton.setOnClickListener(
				DispatchClickListener(this@VitalsFragment)
			)
		}
		binding.addButton.setOnClickListener(
			ActionClickListener(this)
		)
		
    }
    
    /**
     * Hides only the load-more bar; the refresh loader is cleared separately through hideLoading.
     */
    private fun hideLoadMoreProgress() {
		binding.progressBar.visibility = View.GONE
	}
    
}
