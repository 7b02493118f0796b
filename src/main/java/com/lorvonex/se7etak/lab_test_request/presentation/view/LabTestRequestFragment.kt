/*
 * Shows a searchable list of lab tests from a view model shared with the host activity, and keeps
 * the view model's testIds matched to the adapter's selection. setupViews wires the toolbar,
 * search field and buttons, asks the view model to load tests, then collects labsState to show
 * loading, fill the adapter or show an error. search filters the last loaded data by name without
 * changing the view model, so the adapter can show a subset until labsState emits again.
 */
package com.lorvonex.se7etak.lab_test_request.presentation.view

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.adapters.ClickDispatcher
import app.common.FocusSearchListener
import app.common.LocalizationManager
import analytics.LogEventManager as DelegatingHandler
import app.emr.presentation.ButtonStyler
import app.labs.tests.ClickHandler
import app.labrequest.navigation.InjectableLabTestRequestFragment
import app.labrequest.navigation.LabTestRequestClickListener
import app.ui.binding2.PrilaNiaBinding
import com.lorvonex.core.utils.SearchQueryListener
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel
import health.ui.ActionClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import labtest.adapters.LabSelectionAdapter

class LabTestRequestFragment : InjectableLabTestRequestFragment<PrilaNiaBinding, LabTestRequestViewModel>() {

    /**
     * Assigned in setupViews, so it is usable only after the views are set up.
     */
    private lateinit var labTestsAdapter: LabSelectionAdapter
    lateinit var logEventManager: DelegatingHandler

    override fun inflateBinding() = PrilaNiaBinding.inflate(layoutInflater)


    override fun setupViews(): Unit = with(binding) {
        appBar.toolbar.run {
            title = getString(R.string.lab_request)
            setNavigationOnClickListener(LabTestRequestClickListener(this@LabTestRequestFragment, 1))
        }

        searchBar.filterCard.isVisible = false

        // The callback receives the whole current selection: an empty list gives muted colors and
        // a disabled continue button, any other list enables it.
        labTestsAdapter = LabSelectionAdapter { labTests ->
            if (labTests.isEmpty())
                ButtonStyler.styleButton(btnContinue, R.color.primary_shade_100, R.color.primary_shade_300, false)
            else
                ButtonStyler.styleButton(btnContinue, R.color.primary_variant, R.color.white, true)

            // Clearing first makes testIds mirror the selection exactly, e.g. selecting ids 3 and
            // 5 and then deselecting 3 leaves [5].
            viewModel.testIds.clear()
            labTests.forEach { lab -> viewModel.testIds.add(lab.id) }
        }

        listScans.adapter = labTestsAdapter

        // Search field: hint, focus tracking and query handling
        val searchView = searchBar.searchView
        val hint = LocalizationManager.instance.getString(R.string.search)
        // One shared mutable flag lets the focus listener and the query listener see the same
        // focus state.
        val hasFocus = Ref.BooleanRef()
        searchView.queryHint = hint
        searchView.setOnQueryTextFocusChangeListener(FocusSearchListener(hasFocus))
        searchView.setOnQueryTextListener(SearchQueryListener(::search, searchView, false, hasFocus))

        searchBar.searchView.findViewById<AppCompatImageView>(R.id.search_close_btn)
            .setOnClickListener(ClickDispatcher(searchBar.searchView, ::hideKeyboard))

        viewModel.getLabTests()

        cardUploadPhoto.setOnClickListener(LabTestRequestClickListener(this@LabTestRequestFragment, 0))

        btnContinue.setOnClickListener(ClickHandler(this@LabTestRequestFragment))

        searchBar.searchView.setOnSearchClickListener(ActionClickListener(this@LabTestRequestFragment))

        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED keeps collecting while the fragment is stopped, and collection ends with the
            // view lifecycle.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A state that is neither loading, successful nor errored leaves the UI unchanged.
                viewModel.labsState.collect { state ->
                    if (state.isLoading) {
                        showLoading()
                    } else if (state.isSuccess) {
                        hideLoading()
                        state.data?.apply {
                            labTestsAdapter.labs = this.toMutableList()
                            labTestsAdapter.notifyDataSetChanged()
                        }

                    } else if (state.error != null) {
                        hideLoading()
                        state.error?.message?.let { showError(it) }
                    }
                }
            }

        }
    }

    override fun initViewModel() {
        // Activity scope means other fragments of this activity share this instance, including
        // testIds.
        viewModel = ViewModelProvider(requireActivity())[LabTestRequestViewModel::class.java]
    }


    fun search(text: String?) {
        // Null text does nothing, and matching ignores case, so "cbc" matches "CBC Panel".
        text?.let {
            // Empty text matches every name and restores the full list, while data not loaded yet
            // gives null and leaves the adapter unchanged.
            val filterPattern = viewModel.mutableLabsState.value.data?.filter { data -> data.name.contains(it, true) }
            filterPattern?.apply {
                labTestsAdapter.labs = this.toMutableList()
                labTestsAdapter.notifyDataSetChanged()
            }

            hideKeyboard()
        }
    }

}
