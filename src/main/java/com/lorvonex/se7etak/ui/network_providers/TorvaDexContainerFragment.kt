/*
 * Hosts a providers list and a providers map on one screen, swapping them in the activity's
 * fragment container and keeping shared state in a view model scoped to the activity. setupViews
 * passes the nav argument to the view model and asks it to load filter criteria. It then turns
 * each criteria emission into a chip row; a chip click edits the view model's provider-type id set
 * and re-runs the filter on whichever child is showing. isFilterApplied records which child is
 * visible: true for the map, false for the list, and both show methods and the back handler set
 * it. onDestroy resets the shared view model, since it outlives this fragment.
 */
package com.lorvonex.se7etak.ui.network_providers

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.FragmentTorvaDexBinding
import com.lorvonex.se7etak.ui.host.HostActivity
import com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_filter.data.data.ProviderFilterCriteriaModel
import com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_filter.data.data.ProviderFilterCriteriaResponse
import app.common.LocalizationManager
import f.g.b.p.SearchCloseListener
import f.g.b.p.SearchFocusListener
import f.g.b.p.SearchQueryListener
import f.g.c.b0.f.ChipsAdapter
import f.g.c.b0.f.FilterButtonListener
import f.g.c.b0.f.FiltersState
import f.g.c.b0.f.TorvaDexArgs
import f.g.c.b0.f.TorvaDexListFragment
import f.g.c.b0.f.ToolbarNavigationListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TorvaDexContainerFragment : BaseFragment<TorvaDexViewModel, FragmentTorvaDexBinding>() {

    companion object {
        const val requestCode = 0
    }

    private val navArgs: TorvaDexArgs by navArgs()

    private lateinit var chipsAdapter: ChipsAdapter
    private var criteriaList: MutableList<ProviderFilterCriteriaModel>? = null
    private var hasCriteria = false
    private var filterListFragment: TorvaDexListFragment? = null
    private var mapFragment: TorvaDexMapFragment? = null

    override fun initViewModel() {
        // Scoped to requireActivity, so the same instance and its state survive this fragment's
        // view; that is why onDestroy resets its fields by hand.
        viewModel = ViewModelProvider(requireActivity())[TorvaDexViewModel::class.java]
    }

    override fun createBinding(): FragmentTorvaDexBinding =
        FragmentTorvaDexBinding.inflate(layoutInflater)

    override fun setupViews() {

        // Set before loadFilterCriteria so the view model already holds the id when loading
        // starts.
        viewModel.staffId = navArgs.staffId

        initObservers()

        viewModel.loadFilterCriteria()

        binding.layoutAppBar.apply {
            if (navArgs.showBack)
                toolbar.setNavigationIcon(R.drawable.ic_back_small)
            else toolbar.navigationIcon = null

            toolbar.title = resources.getString(R.string.network_providers)
            toolbar.setNavigationOnClickListener(
                ToolbarNavigationListener(this@TorvaDexContainerFragment)
            )
        }


        // Each criteria emission builds a new ChipsAdapter, starting with the selected "All" chip
        // followed by the criteria.
        lifecycleScope.launch(Dispatchers.Main) {

            observeData()

            viewModel.filterCriteria.collect { filterCriteriaResponse ->

                hasCriteria = true

                criteriaList = filterCriteriaResponse.types

                // Id 0 marks the "All" chip; clicking it deselects every criterion and empties the
                // type id set. If the clicked item is the same object held in criteriaList, the
                // toggle below also flips it.isSelected, so the next block adds its id when it
                // becomes selected and removes it otherwise. Example: with no types chosen,
                // clicking type 3 gives set {3} and an unselected "All" chip; clicking 3 again
                // empties the set, so the "All" chip returns selected.
                chipsAdapter = ChipsAdapter(requireContext()) {
                    // Items are cleared first because updateChips only appends; otherwise chips
                    // would repeat on every click.
                    chipsAdapter.items.clear()
                    // A changed filter restarts paging at page 1.
                    viewModel.currentPage = 1
                    if (it.id == 0) {
                        chipsAdapter.items.add(viewModel.createAllFilterCriteria(true))
                        criteriaList?.forEach {
                            it.isSelected = false
                        }
                        viewModel.getProviderTypesIds().clear()
                    } else {
                        chipsAdapter.items.add(viewModel.createAllFilterCriteria(false))
                        criteriaList?.forEach { criteria ->
                            if (criteria.id == it.id) {
                                criteria.isSelected = !it.isSelected
                            }
                        }
                        it.id?.let { id ->
                            if (it.isSelected) {
                                viewModel.getProviderTypesIds().add(id)
                            } else {
                                viewModel.getProviderTypesIds().remove(id)
                            }
                        }

                        // Removing the last chosen type falls back to the selected "All" chip
                        // instead of showing no selection.
                        if (viewModel.getProviderTypesIds().isEmpty()) {
                            chipsAdapter.items.clear()
                            chipsAdapter.items.add(viewModel.createAllFilterCriteria(true))
                        }
                    }
                    updateChips()

                    // get providers types with filter
                    if (viewModel.isFilterApplied) {
                        mapFragment?.apply { applyFilter() }
                    } else {
                        filterListFragment?.apply { applyFilter(firstFlag = true) }
                    }

                    updateFilterIcon()
                }

                chipsAdapter.items.add(viewModel.createAllFilterCriteria(true))
                updateChips()
            }
        }

        // A null query is ignored; a non-null one stores the name, restarts paging and re-runs the
        // filter on the visible child.
        val onSearch = fun(query: String?) {
            if (query != null) {
                viewModel.providerName = query
                viewModel.currentPage = 1
                if (viewModel.isFilterApplied)
                    mapFragment?.apply { applyFilter(secondFlag = true) }
                else filterListFragment?.apply {
                    applyFilter(firstFlag = true)
                }
            }
        }

        // Clears the stored name and reloads, then resets paging to page 1.
        val onClose = fun() {
            viewModel.providerName = ""
            reloadData()
            viewModel.currentPage = 1
        }

        // One shared flag is passed to both the focus listener and the query listener.
        val flag = Ref.BooleanRef()

        with(binding.layoutSearch.searchView) {
            queryHint = LocalizationManager.instance.getString(R.string.search_provider)
            setOnQueryTextFocusChangeListener(SearchFocusListener(flag))
            setOnQueryTextListener(SearchQueryListener(onSearch, false, flag))

            // search_close_btn is the SearchView's own close button, given the custom close
            // handling.
            findViewById<AppCompatImageView>(R.id.search_close_btn)
                .setOnClickListener(SearchCloseListener(this, onClose))
        }

        binding.layoutSearch.filterButton.setOnClickListener(FilterButtonListener(this))

        // Only non-default filter states refresh the icon; the icon is also refreshed in onStart
        // and after each chip click.
        lifecycleScope.launchWhenStarted {
            viewModel.getFilterRequestParamsSharedFlow().collect { requestParams ->
                if(!requestParams.isDefault) {
                    updateFilterIcon()
                }
            }
        }

        // Restores the child that matches isFilterApplied, since the view model keeps it across
        // view recreation.
        if (!viewModel.isFilterApplied) {
            showProvidersList()
        }
        else showProvidersMap()

    }

    /**
     * The icon shows as selected when any of the five id lists is non-empty or a range is set.
     */
    private fun updateFilterIcon() {
        val drawable =
            if (viewModel.getProviderTypesIds().isEmpty() && viewModel.getFirstSpecialities().isEmpty() && viewModel.getSecondSpecialities().isEmpty() && viewModel.getCitiesIds().isEmpty() && viewModel.getAreasIds().isEmpty() && viewModel.getRange()==null)
                R.drawable.ic_filter
            else R.drawable.ic_filter_selected
        binding.layoutSearch.filterButton.setImageResource(drawable)
    }

    override fun onStart() {
        super.onStart()

        updateFilterIcon()

        // isLoading is false while started and set back to true in onPause.
        viewModel.isLoading = false

        // When isFiltering is set, the flag is cleared first, so the branches bottom sheet opens
        // once per start, and only if branches are loaded.
        if (viewModel.isFiltering) {

            viewModel.isFiltering = false

            viewModel.branchesLiveData.value?.let {
                it.branches?.let {
                    mapFragment?.showBranchesBottomSheet(it)
                }
            }

        }

    }

    /**
     * Appends the criteria after whatever items are already there and reattaches the adapter;
     * callers must clear the items and add the "All" chip first.
     */
    private fun updateChips() {
        criteriaList?.let {
            chipsAdapter.items.addAll(it.toMutableList())
        }
        binding.rvChips.adapter = chipsAdapter
    }

    private fun showProvidersList() {

        // Each child fragment is created once and reused, so its listener is set only on creation.
        if (filterListFragment == null) {

            // The floating button switches from the list to the map.
            val floatingButtonClickListener: () -> Unit = {
                viewModel.isFilterApplied=true

                showProvidersMap()
            }


            filterListFragment = TorvaDexListFragment().apply {
                setFloatingButtonClickListener(floatingButtonClickListener)
            }
        }

        viewModel.isFilterApplied = false
        showFragment(filterListFragment!!)

    }

    private fun showProvidersMap() {

        if (mapFragment == null) {

            // The map calls this when it has nothing to show, returning to the list.
            val onEmptyCallback: () -> Unit = {
                viewModel.isFilterApplied=false
                showProvidersList()
            }

            mapFragment = TorvaDexMapFragment().apply {
                this.onEmptyCallback = onEmptyCallback
            }
        }

        viewModel.isFilterApplied = true
        showFragment(mapFragment!!)
    }

    override fun onResume() {
        super.onResume()

        // chipsAdapter is lateinit and is set only after the first criteria emission, so this
        // guard avoids an access before initialization.
        if (::chipsAdapter.isInitialized) {
            // Resyncs each criterion's selection from the id set, which may have been changed
            // elsewhere while this fragment was paused.
            criteriaList?.forEach { criteriaItem ->
                criteriaItem.isSelected = criteriaItem.id in viewModel.getProviderTypesIds()
            }

            chipsAdapter.items.clear()
            if (viewModel.getProviderTypesIds().isNotEmpty())
                chipsAdapter.items.add(viewModel.createAllFilterCriteria(false))
            else chipsAdapter.items.add(viewModel.createAllFilterCriteria(true))

            updateChips()
        }
    }


    /**
     * Uses the activity's fragment manager and replace, so only one child is in the container at a
     * time.
     */
    private fun showFragment(fragment: Fragment) {
        activity?.supportFragmentManager?.apply {
            beginTransaction().also {
                it.replace(R.id.fragment_container, fragment)
                it.commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back on the map returns to the list and clears branches; back on the list
                    // navigates up, or restarts HostActivity and finishes this activity when there
                    // is no back icon.
                    if (viewModel.isFilterApplied) {
                        viewModel.currentPage = 1
                        showProvidersList()
                        viewModel.clearBranches()
                    } else {
                        if (navArgs.showBack)
                            findNavController().navigateUp()
                        else{
                            startActivity(Intent(requireActivity(), HostActivity::class.java))
                            requireActivity().finish()
                        }
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Branches are kept while the map is showing so they can be shown again on return.
        if (!viewModel.isFilterApplied)
            viewModel.clearBranches()
        viewModel.isLoading = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets paging, query, live data, criteria flow and filter params to defaults, so the
        // activity-scoped view model starts clean the next time this screen opens.
        viewModel.apply {
            currentPage = 1
            providerName = ""
            providersLiveData = MutableLiveData()
            citiesLiveData = MutableLiveData()
            areasLiveData = MutableLiveData()
            filterCriteriaFlow = MutableStateFlow(ProviderFilterCriteriaResponse())
            setFilterRequestParams(FiltersState(isDefault = true))
        }
        viewModel.clearBranches()
        viewModel.isFilterApplied = false
        // Deselects the criteria objects too, since they are mutated in place and may still be
        // referenced elsewhere.
        criteriaList?.forEach {
            it.isSelected = false
        }
    }

}
