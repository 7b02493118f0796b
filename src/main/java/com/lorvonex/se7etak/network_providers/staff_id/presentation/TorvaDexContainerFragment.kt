/*
 * Hosts the network providers screen for one staff id: a toolbar, a search box with a filter
 * button, a row of provider-type chips and a container that shows either a list child or a map
 * child. State lives in an activity-scoped view model, so the filters, search text, page and shown
 * child outlive this fragment's view. In that state, isFiltering false means the list is shown and
 * true means the map. Chip taps, searches and child callbacks write into the view model, reset
 * paging to page 1 and refresh the shown child. Lifecycle methods re-sync chips, the back callback
 * and the filter icon, and onDestroy resets the shared state.
 */
package com.lorvonex.se7etak.network_providers.staff_id.presentation

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.FocusSearchListener
import app.common.LocalizationManager
import app.adapters.ClickDispatcher
import app.labs.tests.ClickHandler
import app.torvadex.ui.FilterRequestParams
import app.torvadex.ui.HiltBaseFragment
import app.torvadex.ui.TorvaDexBackCallback
import app.torvadex.ui.TorvaDexContainerFragmentArgs
import app.torvadex.ui.ServiceTypeAdapter
import app.ui.binding2.FragmentContainerBinding2
import app.ui.include.SearchFilterBinding
import app.ui.include.TopAppBarBinding
import com.lorvonex.core.utils.SearchQueryListener
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.network_providers.provider_filter.data.data.ProviderFilterCriteriaModel
import com.lorvonex.se7etak.network_providers.provider_filter.data.data.ProviderFilterCriteriaResponse
import com.google.android.material.bottomnavigation.BottomNavigationView
import health.ui.ActionClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class TorvaDexContainerFragment :
    HiltBaseFragment<FragmentContainerBinding2, TorvaDexViewModel>() {

    companion object {
        /**
         * Chip index scrolled to when a fresh chip list is built; index 0 holds the "all" chip
         * that callers add before the criteria.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * Looks up each required child view in a fixed order and builds the binding only when all five
     * are found; the first one missing stops the chain.
     */
    override fun inflateBinding(): FragmentContainerBinding2 {
        val view = layoutInflater.inflate(R.layout.fragment_network_providers, null, false)
        // Always holds the id being looked up, so the error below names exactly the first view
        // that was not found.
        var missingId = R.id.fragment_container
        val fragmentContainer =
            ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container)
        if (fragmentContainer != null) {
            missingId = R.id.layout_app_bar
            val appBarView = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
            if (appBarView != null) {
                val appBar = TopAppBarBinding.bind(appBarView)
                missingId = R.id.layout_search
                val searchLayout = ViewBindings.findChildViewById<View>(view, R.id.layout_search)
                if (searchLayout != null) {
                    val search = SearchFilterBinding.bind(searchLayout)
                    missingId = R.id.ll_app_bar
                    val appBarLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_app_bar)
                    if (appBarLayout != null) {
                        missingId = R.id.rv_chips
                        val chips = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_chips)
                        if (chips != null) {
                            return FragmentContainerBinding2(
                                view as ConstraintLayout,
                                fragmentContainer,
                                appBar,
                                search,
                                appBarLayout,
                                chips
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Fails inflation outright rather than returning a binding with a missing view.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    val args by navArgs<TorvaDexContainerFragmentArgs>()
    override fun initViewModel() {
        // Scoped to the activity, not this fragment, so the same instance survives this fragment
        // being recreated; this is why onDestroy resets its fields by hand.
        viewModel = ViewModelProvider(requireActivity()).get(TorvaDexViewModel::class.java)
    }

    private lateinit var chipsAdapter: ServiceTypeAdapter
    /**
     * Child fragments are created once and cached, so switching back and forth between list and
     * map reuses the same instances and their callbacks.
     */
    private var listFragment: TorvaDexListFragment? = null
    private var mapFragment: TorvaDexMapFragment? = null
    /**
     * Provider types from the last filterCriteria emission; their isSelected flags drive which
     * chip is highlighted.
     */
    private var filterCriteria: List<ProviderFilterCriteriaModel>? = null
    private var backCallback: TorvaDexBackCallback? = null

    fun updateFilterIcon(){
        // The icon shows as selected if any type, speciality, city or area id is set or a range
        // exists; a search name alone does not count.
        val ifSelected = viewModel.providerTypeIds.isNotEmpty() ||
            viewModel.specialities.isNotEmpty() || viewModel.cityIds.isNotEmpty() || viewModel.areaIds.isNotEmpty() ||
            viewModel.range != null

        binding.includedFooter.filterButton.setImageResource(
            if (ifSelected) R.drawable.ic_filter_selected else R.drawable.ic_filter
        )
    }

    /**
     * Appends the criteria after whatever is already in the adapter, so callers must clear items
     * and add the "all" chip first or chips are duplicated. Assigning the adapter again redraws
     * the whole row.
     */
    fun updateChips(position: Int) {
        filterCriteria?.let { data ->
            chipsAdapter.items.addAll(data.toList())
        }

        binding.itemList.adapter = chipsAdapter
        binding.itemList.scrollToPosition(position)
    }

    fun showListFragment() {
        // Created only on first use; the stored onFinished switches the flag and moves to the map.
        listFragment ?: run {
            listFragment = TorvaDexListFragment().apply {
                onFinished = {
                    this@TorvaDexContainerFragment.viewModel.isFiltering = true
                    showMapFragment()
                }
            }
        }
        // Flag is set before the swap so onPause and onViewCreated later see that the list is
        // shown.
        viewModel.isFiltering = false
        replaceFragment(listFragment!!)
    }

    fun showMapFragment() {
        // Same caching as for the list; retryAction goes back to the list.
        mapFragment ?: run {
            mapFragment = TorvaDexMapFragment().apply {
                retryAction = {
                    this@TorvaDexContainerFragment.viewModel.isFiltering = false
                    showListFragment()
                }
            }
        }
        viewModel.isFiltering = true
        replaceFragment(mapFragment!!)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives this screen, so paging, search text, results, filter params,
        // branches and the shown child are put back to their start values for the next visit.
        with(viewModel){
            currentPage = 1
            providerName = ""
            // A new LiveData instance means the old results are not delivered to observers of the
            // next screen.
            providersLiveData = MutableLiveData()
            updateFilterRequestParams(FilterRequestParams(true, null, null, null, null, null, 0x3e))
            clearBranches()
            isFiltering = false
        }
        // The criteria objects are plain models held here, so their highlight flags are cleared as
        // well.
        filterCriteria?.forEach { it.isSelected = false }
    }

    override fun onPause() {
        super.onPause()
        // Removed here and registered again in onResume, so at most one callback from this
        // fragment is active.
        backCallback?.remove()
        backCallback = null
        // Branch data is kept while the map is shown, as onStart may reopen the branches bottom
        // sheet from it.
        if (!viewModel.isFiltering) viewModel.clearBranches()
        // Stays true from pause until the next onStart sets it back to false.
        viewModel.isLoading = true
    }

    override fun onResume() {
        // Registered with this fragment as lifecycle owner; the callback is removed again in
        // onPause.
        backCallback = TorvaDexBackCallback(this).also {
            activity?.onBackPressedDispatcher?.addCallback(this, it)
        }
        // Shown on every resume, whatever isShowBottomNav was in initViews.
        activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.visibility = View.VISIBLE

        // The adapter is created only after the first filterCriteria emission, so this is skipped
        // before that.
        if (::chipsAdapter.isInitialized) {
            // Re-syncs highlights from providerTypeIds, which the filter screen may have changed.
            // For example, with ids {4} only the criterion with id 4 is selected.
            filterCriteria?.forEach { model ->
                model.isSelected = model.id in viewModel.providerTypeIds
            }

            chipsAdapter.apply {
                items.clear()
                // The "all" chip is selected only when no type id is set.
                val allModel = viewModel.createAllFilterModel(viewModel.providerTypeIds.isEmpty())
                items.add(allModel)
                updateChips(0)
            }
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        updateFilterIcon()
        viewModel.isLoading = false
        // isRefreshing is a one-shot flag: it is cleared first, then the branches bottom sheet is
        // reopened on the map with the current branches, if any.
        if (viewModel.isRefreshing) {
            viewModel.isRefreshing = false
            viewModel.branchesLiveData.value?.branches?.let { townAreaDetailsBranches ->
                mapFragment?.showProvidersBranchesBottomSheet(townAreaDetailsBranches)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the shown child is built again with this view (coming back from a provider) and loads from the first page
        viewModel.currentPage = 1

        // Restores whichever child was shown before the view was destroyed.
        if (!viewModel.isFiltering)
            showListFragment()
        else
            showMapFragment()
    }

    override fun initViews() {
        viewModel.staffId = args.staffId

        with(binding){
            activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.run {
                // Visible only when the argument is exactly true.
                visibility = when (args.isShowBottomNav) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }

            viewModel.loadFilterCriteria()
            includedTitle.toolbar.apply {
                when {
                    args.isNested -> setNavigationIcon(R.drawable.ic_back_small)
                    else -> navigationIcon = null
                }
                title = this@TorvaDexContainerFragment.resources.getString(R.string.network_providers)
            }.setNavigationOnClickListener(
                ClickHandler(this@TorvaDexContainerFragment)
            )

            // Each emission builds a new adapter, replacing the old one and its chip list.
            lifecycleScope.launch(Dispatchers.Main) {

                viewModel.filterCriteria.collect { model ->
                    filterCriteria = model.types

                    chipsAdapter =
                        ServiceTypeAdapter(requireContext()) { item: ProviderFilterCriteriaModel ->
                            if (!item.isSelected) {
                                chipsAdapter.items.clear()
                                viewModel.currentPage = 1
                                filterCriteria?.forEach { criteria ->
                                    criteria.isSelected = false
                                }
                                viewModel.providerTypeIds.clear()
                                // A non-zero id selects that single type and adds the "all" chip
                                // unselected. Id 0 leaves the type ids empty and adds the "all"
                                // chip selected.
                                if (item.id != 0) {
                                    val allModel = viewModel.createAllFilterModel(false)
                                    chipsAdapter.items.add(allModel)
                                    filterCriteria?.forEach { criteria ->
                                        if (criteria.id == item.id) {
                                            criteria.isSelected = true
                                        }
                                    }
                                    item.id?.let { viewModel.providerTypeIds.add(it) }
                                } else {
                                    val allModel = viewModel.createAllFilterModel(true)
                                    chipsAdapter.items.add(allModel)
                                }
                                // The chip index is shifted by one for the "all" chip. For
                                // example, a criterion at index 2 scrolls to 3; if it is not
                                // found, -1 + 1 gives 0.
                                item.id?.let { id ->
                                    updateChips((filterCriteria?.indexOfFirst { it.id == id } ?: -1) + 1)
                                }
                                // Only the shown child reloads; the other picks up the new type
                                // ids when it is shown.
                                if (viewModel.isFiltering){
                                    mapFragment?.refresh()
                                }else{
                                    listFragment?.refresh(true)
                                }
                                updateFilterIcon()
                            }
                        }

                    // Initial row: "all" selected, followed by every criterion.
                    val allModel = viewModel.createAllFilterModel(true)
                    chipsAdapter.items.add(allModel)
                    updateChips(DEFAULT_POSITION)
                }
            }

            includedFooter.searchView.run {
                val title = LocalizationManager.instance.getString(R.string.search_provider)
                // Focus state shared between the focus listener and the query listener
                val focused = Ref.BooleanRef()
                queryHint = title
                // The focus listener writes into the shared ref, and the query listener below
                // reads it.
                setOnQueryTextFocusChangeListener(FocusSearchListener(focused))

                setOnQueryTextListener(
                    SearchQueryListener(
                        this@TorvaDexContainerFragment::onSearch,
                        this,
                        false,
                        focused
                    )
                )

                // The search view's own close button is rebound to onCloseSearch, which also
                // reloads results.
                findViewById<AppCompatImageView>(R.id.search_close_btn).setOnClickListener(
                    ClickDispatcher(this, this@TorvaDexContainerFragment::onCloseSearch)
                )
            }

            includedFooter.filterButton.setOnClickListener(
                ActionClickListener(this@TorvaDexContainerFragment)
            )

            // Collects only while started. Each non-idle params update refreshes the filter icon,
            // for example after the filter screen applies new filters.
            lifecycleScope.launchWhenStarted {
                viewModel.filterRequestParamsSharedFlow.collect { filterRequestParams ->
                    if (!filterRequestParams.isIdle) {
                        updateFilterIcon()
                    }
                }
            }
        }
    }

    private fun onSearch(text: String?) {
        // A null query is ignored. An empty one clears the name filter and reloads from page 1.
        text?.let {
            viewModel.providerName = it
            viewModel.currentPage = 1
            if (viewModel.isFiltering) {
                mapFragment?.refresh(true)
            } else {
                listFragment?.refresh(true)
            }
        }
    }

    private fun onCloseSearch() {
        viewModel.providerName = ""
        // Sends an empty query through onSearch so the shown child reloads without a name filter.
        onSearch("")
        viewModel.currentPage = 1
    }

    fun replaceFragment(fragment: Fragment) {
        // The child fragment manager: the shown child is then put back into this screen's new view
        // when the user comes back to it (from the filter, a provider). If the fragment has no
        // activity, no transaction is made.
        val transaction = activity?.let { childFragmentManager.beginTransaction() }
        // Replaces whatever child is in the container. With no activity, both calls are skipped
        // because the transaction is null.
        transaction?.replace(R.id.fragment_container, fragment)
        transaction?.commit()
    }

    override fun onDestroyView() {
        // Only the view goes away here; the cached children and view-model state stay until
        // onDestroy.
        super.onDestroyView()
    }

}
