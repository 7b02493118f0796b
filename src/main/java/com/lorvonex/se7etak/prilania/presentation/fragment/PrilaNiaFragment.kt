package com.lorvonex.se7etak.prilania.presentation.fragment

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import adapters.ScanAdapter
import analytics.LogEventManager as DelegatingHandler
import app.common.FocusSearchListener
import app.common.LocalizationManager
import app.emr.presentation.ButtonStyler
import app.splash.util.PrilaNiaClickListener
import app.splash.util.PrilaNiaHiltFragment
import app.ui.binding2.PrilaNiaBinding
import com.lorvonex.core.utils.SearchQueryListener
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.prilania.presentation.viewmodel.PrilaNiaViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * First step of a radiology request: pick the scans from the cached list (searchable), or upload a
 * prescription instead. The radiology twin of LabTestRequestFragment.
 */
class PrilaNiaFragment : PrilaNiaHiltFragment<PrilaNiaBinding, PrilaNiaViewModel>() {

    private lateinit var scansAdapter: ScanAdapter
    lateinit var logEventManager: DelegatingHandler

    override fun inflateBinding() = PrilaNiaBinding.inflate(layoutInflater)

    override fun setupViews(): Unit = with(binding) {
        appBar.toolbar.run {
            title = getString(R.string.radiology)
            setNavigationOnClickListener(PrilaNiaClickListener(this@PrilaNiaFragment, 0))
        }

        searchBar.filterCard.isVisible = false

        scansAdapter = ScanAdapter { scans ->
            // An empty selection gets the muted style and cannot continue.
            styleContinue(scans.isNotEmpty())
            // Refilled from the current selection, so deselected scans leave the request.
            viewModel.scanIds.clear()
            scans.forEach { scan -> viewModel.scanIds.add(scan.id) }
        }
        listScans.adapter = scansAdapter

        // Search field: hint, focus tracking and query handling, as on the lab tests screen
        val searchView = searchBar.searchView
        val hasFocus = Ref.BooleanRef()
        searchView.queryHint = LocalizationManager.instance.getString(R.string.search)
        searchView.setOnQueryTextFocusChangeListener(FocusSearchListener(hasFocus))
        searchView.setOnQueryTextListener(SearchQueryListener(::filterRequests, searchView, false, hasFocus))
        searchView.findViewById<AppCompatImageView>(R.id.search_close_btn)
            .setOnClickListener(PrilaNiaClickListener(this@PrilaNiaFragment, 1))

        viewModel.getScans()

        cardUploadPhoto.setOnClickListener {
            logEventManager.logEvent("radiology_request_choose_upload", bundleOf())
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_prilaNiaFragment_to_radiologyPrescriptionFragment))
        }

        btnContinue.setOnClickListener {
            logEventManager.logEvent("radiology_request_choose_test", bundleOf())
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_prilaNiaFragment_to_prilaNiaDetailsFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.scansState.collect { state ->
                    if (state.isLoading) {
                        showLoading()
                    } else if (state.isSuccess) {
                        hideLoading()
                        state.data?.let {
                            // scans picked before (back from a later step) stay picked
                            it.forEach { scan -> scan.selected = scan.id in viewModel.scanIds }
                            scansAdapter.scans = it.toMutableList()
                            scansAdapter.selectedScans = it.filter { scan -> scan.selected }.toMutableList()
                            scansAdapter.notifyDataSetChanged()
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
        // Scoped to the activity, so the chosen scans are shared with the later steps.
        viewModel = ViewModelProvider(requireActivity())[PrilaNiaViewModel::class.java]
    }

    private fun styleContinue(enabled: Boolean) {
        if (enabled) ButtonStyler.styleButton(binding.btnContinue, R.color.primary_variant, R.color.white, true)
        else ButtonStyler.styleButton(binding.btnContinue, R.color.primary_shade_100, R.color.primary_shade_300, false)
    }

    /**
     * Shows the loaded scans whose name holds the query (any case); an empty query shows them all.
     */
    fun filterRequests(query: String?) {
        query?.let { text ->
            viewModel.scansState.value.data?.filter { it.name.contains(text, true) || it.arName?.contains(text, true) == true }?.let {
                scansAdapter.scans = it.toMutableList()
                scansAdapter.notifyDataSetChanged()
            }
            hideKeyboard()
        }
    }
}
