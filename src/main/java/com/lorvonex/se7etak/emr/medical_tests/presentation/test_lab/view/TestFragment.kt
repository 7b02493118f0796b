/*
 * Shows a searchable list of tests from the activity-scoped TestLabViewModel and lets the user
 * toggle which ones are selected. onFragmentCreated waits for the view model's load job, marks the
 * tests passed in the navigation arguments as selected and then gives the view model's items to
 * the adapter. Clicks flip flags directly on those shared items, so the view model sees the
 * selection without any copying back. Search text filters the adapter's filteredItems by name, and
 * the save button and toolbar pass clicks to listeners built from this fragment.
 */
package com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.FocusSearchListener
import app.common.LocalizationManager
import app.labs.tests.ClickHandler
import app.labs.tests.HiltTestFragmentBase
import app.labs.tests.LabsTestAdapter
import app.labs.tests.SelectTestsArgs
import app.navigation.clicks.DispatchClickListener
import app.ui.binding.FragmentTestBinding
import app.ui.include.SearchFilterBinding
import app.ui.include.TopAppBarBinding
import com.lorvonex.core.utils.SearchQueryListener
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view_model.TestLabViewModel
import com.google.android.material.button.MaterialButton
import health.ui.ActionClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class TestFragment : HiltTestFragmentBase<FragmentTestBinding, TestLabViewModel>() {
    companion object {
        const val NO_INDEX = 0
    }


    /**
     * Looks up each required child in order and moves missingId forward before each lookup, so the
     * exception names the first view that is absent. For example, if btn_save is found but
     * layout_app_bar is not, missingId still holds layout_app_bar when the checks fall through.
     */
    override fun inflateBinding(): FragmentTestBinding {
        val view = layoutInflater.inflate(R.layout.fragment_test, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_save
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_save)
        if (actionButton != null) {
            missingId = R.id.layout_app_bar
            val appBarView = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
            if (appBarView != null) {
                val headerInclude = TopAppBarBinding.bind(appBarView)
                missingId = R.id.layout_search
                val searchLayout = ViewBindings.findChildViewById<View>(view, R.id.layout_search)
                if (searchLayout != null) {
                    val footerInclude = SearchFilterBinding.bind(searchLayout)
                    missingId = R.id.rv_tests
                    val itemList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_tests)
                    if (itemList != null) {
                        // The cast assumes fragment_test has a LinearLayout root; any other root
                        // type would throw ClassCastException here.
                        return FragmentTestBinding(
                            view as LinearLayout,
                            actionButton,
                            headerInclude,
                            footerInclude,
                            itemList
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private lateinit var testAdapter: LabsTestAdapter
    private val args: SelectTestsArgs by navArgs()

    override fun initViewModel() {
        // Scoping to the activity means every fragment of that activity gets the same view model,
        // and so the same testItems and selection flags.
        viewModel = ViewModelProvider(requireActivity()).get(TestLabViewModel::class.java)

    }

    override fun onFragmentCreated() {
        // Toggles the flag on the item object itself, which is also an element of
        // viewModel.testItems, so setSelectedTest later picks it up. The whole list is redrawn
        // because the item's position is not known here.
        testAdapter = LabsTestAdapter(emptyList(), onItemClick = {
            it.selected = !it.selected
            testAdapter.notifyDataSetChanged()
        }
        )
        binding.headerInclude.toolbar.title =
            LocalizationManager.instance.getString(R.string.choose_test_name)
        binding.headerInclude.toolbar.setNavigationOnClickListener(
            ActionClickListener(
                this
            )
        )
        val searchBinding = binding.footerInclude
        searchBinding.filterCard.visibility = View.GONE
        val searchView = searchBinding.searchView
        // Both search listeners receive this same BooleanRef, so they share one focus flag.
        val isSearchFocused = Ref.BooleanRef()
        searchView.queryHint = LocalizationManager.instance.getString(R.string.search_test_name)
        searchView.setOnQueryTextFocusChangeListener(
            FocusSearchListener(
                isSearchFocused
            )
        )
        searchView.setOnQueryTextListener(
            SearchQueryListener(
                this::onSearch,
                searchView,
                false,
                isSearchFocused
            )
        )



        // Mark the tests passed in the arguments as already selected, once the test names are in
        viewLifecycleOwner.lifecycleScope.launch {
            // join returns whether the load succeeded or failed; if it failed, testItems may still
            // be empty.
            viewModel.testsLoad.join()
            // With no argument tests, the existing flags are kept, so selections made earlier on
            // the shared items survive.
            if (args.selectTests.isNotEmpty()) {
                for (test in viewModel.testItems) {
                    // Matching is by id: an item becomes true only if some argument test has the
                    // same id, and false otherwise, overwriting any earlier toggle.
                    test.selected = args.selectTests.find { it.id == test.id } != null
                }
            }

            testAdapter.items = viewModel.testItems
            testAdapter.resetSearch()
        }
        // A toolbar keeps only its latest navigation listener, so this replaces the
        // ActionClickListener set above.
        binding.headerInclude.toolbar.setNavigationOnClickListener(
            DispatchClickListener(
                this
            )
        )
        binding.actionButton.setOnClickListener(ClickHandler(this))
        binding.itemList.adapter = testAdapter
    }

    /**
     * A null query changes nothing. Text that is blank after trimming characters up to ' '
     * restores the full list. Any other text keeps the items whose name contains it, ignoring
     * case; for example "glu" matches "Glucose". The untrimmed text is what gets matched.
     */
    private fun onSearch(newText: String?) {
        if (newText != null) {
            if (newText.trim { it <= ' ' }.isNotEmpty()) {
                testAdapter.filteredItems = ArrayList()
                testAdapter.filteredItems = testAdapter.items.filter {
                    it.name.contains(newText, ignoreCase = true)
                }.toMutableList()
                testAdapter.notifyDataSetChanged()
            } else {
                testAdapter.resetSearch()
            }
        }
    }
}
