/*
 * Shows COVID tests and test bundles as two selectable lists on the first step of a stepper,
 * keeping the selection state in an activity-scoped TestsViewModel. Each adapter callback adds or
 * removes the item id in viewModel.testIds and then refreshes the floating button, so the button's
 * look and enabled state follow whether anything is selected. Pressing the button moves the view
 * model to index 1 when the session is logged in, and otherwise asks the user to log in.
 */
package com.lorvonex.service.ui.covid

import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.common.LocalizationManager
import app.common.model.tests.CovidTest
import app.common.model.tests.TestBundle
import app.common.service.databinding.FragmentCovidBinding
import app.common.service.ui.adapter.BundleAdapter
import app.common.service.ui.adapter.CovidAdapter

import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.R
import com.lorvonex.service.ui.TestsViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CovidFragment : BaseFragment<FragmentCovidBinding, TestsViewModel>() {
    companion object {
        const val defaultSelection = 0
    }

    /**
     * Enables the button only when testIds holds at least one id; when disabled it swaps to a pale
     * background with a primary-coloured icon.
     */
    private fun updateFabState() {
        val isEnabled = viewModel.testIds.isNotEmpty()

        binding.floatingActionButton.isEnabled = isEnabled
        if (isEnabled) {
            binding.floatingActionButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.primary_color)
            binding.floatingActionButton.supportImageTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.white)
        } else {
            binding.floatingActionButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.deep_purple_50)
            binding.floatingActionButton.supportImageTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.primary_color)
        }
    }

    override fun onFragmentCreated() {
        // Highlight the first step of the stepper
        binding.layoutStepper.tvStep1.visibility = View.VISIBLE
        binding.layoutStepper.ivStep1.visibility = View.GONE
        binding.layoutStepper.tvStep1.setTextColor(resources.getColor(R.color.white, null))
        binding.layoutStepper.step1.background =
            context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.background_rounded_selected
                )
            }
        stepper()
        // Runs before either list loads, so the button starts in the state that matches whatever
        // testIds already holds; for example, it is disabled when testIds is empty.
        updateFabState()

        viewModel.getCovids().observe(this, {
            hideLoading()
            binding.rvCovid.adapter = CovidAdapter(it) { item, isSelect ->
                viewModel.selectedCovid = item as? CovidTest

                if (isSelect) {
                    viewModel.testIds.add(item.id)
                } else {
                    viewModel.testIds.remove(item.id)
                }
                updateFabState()
            }
        })

        viewModel.getBundles().observe(this, {
            hideLoading()
            // Bundles are tracked twice, as objects in viewModel.bundles and by id in testIds, so
            // both collections must be updated together.
            binding.rvBundle.adapter = BundleAdapter(arrayListOf(), it) { item, isSelect ->
                if (!isSelect) {
                    viewModel.bundles.remove(item)
                } else {
                    viewModel.bundles.add(item as TestBundle)
                }

                if (isSelect) {
                    viewModel.testIds.add(item.id)
                } else {
                    viewModel.testIds.remove(item.id)
                }

                updateFabState()
            }
        })

        binding.floatingActionButton.setOnClickListener {
            // Shows a prompt instead of advancing when no test id has been collected.
            if (viewModel.testIds.isEmpty()) {
                showMessage(LocalizationManager.instance.getString(R.string.please_select_test_name))
            } else {
                if (sessionManager.isLoggedIn)
                    viewModel.setIndex(1)
                else
                    requestLogin()
            }
        }
    }

    override fun inflateBinding(): FragmentCovidBinding {
        return FragmentCovidBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
        // Scoped to the activity, so other fragments of the same activity get this same instance
        // and its selections.
        viewModel = ViewModelProvider(requireActivity())[TestsViewModel::class.java]
    }
}
