/*
 * Shows a selectable, searchable list of tests and hands the user's choice to a TestsViewModel
 * shared with the host activity. Setup marks step one of the stepper as active and wires the
 * search box to the view model's search. It also sets up the adapter's selection callback and the
 * action button. Both the full test list and search results feed the same adapter, so whichever
 * emits last is what the list shows. The selection callback keeps the view model's testIds, the
 * count label and the button state in step with the adapter.
 */
package com.lorvonex.service.ui.tests

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lorvonex.se7etak.R
import com.lorvonex.service.ui.TestsViewModel
import dagger.hilt.android.AndroidEntryPoint
import lib.app.service.databinding.FragmentTestsBinding
import lib.app.service.ui.tests.TestsAdapter
import app.common.LocalizationManager
import lib.app.util.SearchCloseListener
import lib.app.util.SearchQueryListener

@AndroidEntryPoint
class TestsFragment : Hilt_TestsFragment<FragmentTestsBinding, TestsViewModel>() {

    /**
     * Assigned in setupViews; the observers and the click listener read it only after that
     * assignment.
     */
    lateinit var testsAdapter: TestsAdapter

    override fun createBinding(): FragmentTestsBinding = FragmentTestsBinding.inflate(layoutInflater)

    override fun setupViews() {
        // If componentContext is null, step one's background is set to null instead of the
        // selected drawable.
        binding.layoutStepper.apply {
            tvStep1.visibility = View.VISIBLE
            ivStep1.visibility = View.GONE
            tvStep1.setTextColor(resources.getColor(R.color.white, null))
            step1.background = componentContext?.let {
                ContextCompat.getDrawable(it, R.drawable.background_rounded_selected)
            }
        }

        binding.layoutSearch.searchView.run {
            queryHint = LocalizationManager.instance.getString(R.string.search_for_tests)
            setOnQueryTextListener(SearchQueryListener(::search, true))
            findViewById<AppCompatImageView>(R.id.search_close_btn).setOnClickListener(
                SearchCloseListener(
                    searchView = this,
                    hideKeyboard = ::hideKeyboard
                )
            )
        }

        // The callback receives the current selection. testIds is cleared and refilled each time,
        // so it holds exactly the selected ids in list order; selecting three tests shows the
        // count label ending in ": 3 ".
        testsAdapter = TestsAdapter {
            updateFabState(this, it.isNotEmpty())
            myViewModel.testIds.clear()
            it.forEach { item ->
                myViewModel.testIds.add(item.id)
            }
            binding.txtCount.text =
                "${LocalizationManager.instance.getString(R.string.num_of_selected_tests)}: ${it.size} "
        }.apply {
            (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // With no item animator, notifyDataSetChanged redraws rows without change animations.
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.adapter = this
        }

        // The load request and the observers below both target the adapter; either LiveData
        // replaces the whole item list.
        myViewModel.getTest()

        myViewModel.testsLiveData.observe(this, Observer {
            testsAdapter.items = it
            testsAdapter.notifyDataSetChanged()
        })

        myViewModel.searchResults.observe(this, Observer {
            testsAdapter.items = it
            testsAdapter.notifyDataSetChanged()
        })

        binding.floatingActionButton.setOnClickListener {
            // A null or empty selection only shows a message. Otherwise the selection is stored on
            // the view model even when offline; index moves to 1 only when the network check
            // passes.
            if (!testsAdapter.selected.isNullOrEmpty()) {
                myViewModel.tests = testsAdapter.selected
            } else {
                showMessage(LocalizationManager.instance.getString(R.string.please_select_test_name))
                return@setOnClickListener
            }
            if (networkHelper.isOnline()) {
                myViewModel.index = 1
            } else {
                showNoConnection()
            }
        }
    }

    private fun search(query: String?) {
        // A null query is ignored, but an empty string is still passed on as a search.
        query ?: return
        myViewModel.getSearchList(query)
    }

    override fun setupViewModel() {
        // Scoping to the activity means every fragment of that activity gets the same instance,
        // and its state survives fragment recreation.
        myViewModel = ViewModelProvider(requireActivity())[TestsViewModel::class.java]
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Enabled uses a primary background with a white icon, while disabled uses deep_purple_50
         * with a primary-coloured icon. requireContext throws if the fragment is not attached.
         */
        fun updateFabState(fragment: TestsFragment, enabled: Boolean) {
            fragment.binding.floatingActionButton.isEnabled = enabled
            val mainColor = R.color.primary_color
            val whiteColor = R.color.white
            if (enabled) {
                fragment.binding.floatingActionButton.backgroundTintList =
                    ContextCompat.getColorStateList(
                        fragment.requireContext(),
                        mainColor
                    )
                fragment.binding.floatingActionButton.supportImageTintList =
                    ContextCompat.getColorStateList(
                        fragment.requireContext(),
                        whiteColor
                    )
            } else {
                fragment.binding.floatingActionButton.backgroundTintList =
                    ContextCompat.getColorStateList(
                        fragment.requireContext(),
                        R.color.deep_purple_50
                    )
                fragment.binding.floatingActionButton.supportImageTintList =
                    ContextCompat.getColorStateList(
                        fragment.requireContext(),
                        mainColor
                    )
            }
        }
    }
}
