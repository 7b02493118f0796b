/*
 * Lets the user pick tests from two lists, a multi-select list of bundles and a single-select list
 * of covid items, and records each pick in the activity-scoped TestsViewModel. Every toggle
 * updates testIds, plus bundles or selectedCovid, and then recolors the add button through
 * updateButtonState. Tapping the button does one of three things: it shows a message when nothing
 * is selected, calls setCount(1) when the phone is verified, or sets loginFlag and opens another
 * screen. onResume then finishes that deferred step once the phone is verified.
 */
package com.lorvonex.se7etak.service.ui.covid

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvonex.core.database.model.BundleModel
import com.lorvonex.core.database.model.CovidModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.service.ui.TestsViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ui.binding2.FabListBinding
import android.content.Intent
import app.common.LocalizationManager
import com.lorvonex.core.base.LoginFlag
import fragments.InjectableFragment
import selection.MultiSelectAdapter
import selection.SingleSelectAdapter

class CovidFragment : InjectableFragment<FabListBinding, TestsViewModel>() {
    override fun initViewModel() {
        // Scoping to the activity makes this the same TestsViewModel instance that LabsFragment
        // gets, so selections survive moving between the two fragments.
        viewModel = ViewModelProvider(requireActivity()).get(TestsViewModel::class.java)
    }

    override fun inflateBinding(): FabListBinding {
        // The view is inflated with no parent, and its root must be a ConstraintLayout for the
        // cast in the return below to succeed.
        val view = layoutInflater.inflate(R.layout.fragment_covid, null, false)
        // tracks which required view is missing for the error message
        var id = R.id.floating_action_button
        val addButton = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.floating_action_button)
        if (addButton != null) {
            id = R.id.rv_bundle
            val firstList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_bundle)
            if (firstList != null) {
                id = R.id.rv_covid
                val secondList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_covid)
                if (secondList != null) {
                    id = R.id.textView3
                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView3)
                    if (textView != null) {
                        return FabListBinding(view as ConstraintLayout, addButton, firstList, secondList, textView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onFragmentCreated() {
        // Loading stays visible until either list arrives, and whichever observer fires first
        // hides it.
        showLoading()
        // This reflects whatever testIds already holds in the shared view model, for example
        // selections kept from an earlier visit to this screen.
        updateButtonState()
        getViewModel().getCovids().observe(this, {
            hideLoading()
            binding.secondList.adapter =
                SingleSelectAdapter(it) { item, checked ->
                    if (checked) getViewModel().selectedCovid = item as? CovidModel
                    else if (getViewModel().selectedCovid == item) getViewModel().selectedCovid = null
                    if (checked) {
                        // Both adapters write into the same testIds, so the button counts covid
                        // picks and bundle picks together.
                        getViewModel().testIds.add(item.id)
                    } else
                        getViewModel().testIds.remove(item.id)
                    updateButtonState()

                }
        })

        getViewModel().getBundles().observe(this, {
            hideLoading()
            binding.firstList.adapter =
                MultiSelectAdapter(mutableListOf(), it) { item, checked ->
                    getViewModel().apply {
                        if (checked)
                            bundles.add(item as BundleModel)
                        else
                            (bundles as MutableList).remove(item)


                        if (checked)
                            testIds.add(item.id)
                        else
                            testIds.remove(item.id)

                    }
                    updateButtonState()
                }
        })
        binding.addButton.setOnClickListener {
            // The empty check runs first, so an unverified user with no selection gets the message
            // rather than being sent away.
            if (getViewModel().testIds.isEmpty()) {
                showMessage(LocalizationManager.instance.getString(R.string.please_select_test_name))
            } else if (getViewModel().prefRepo.userPref.isPhoneVerified()) getViewModel().setCount(1) else {
                // The flag records that the flow stopped after test selection, and onResume uses
                // it to continue once the user returns.
                getViewModel().loginFlag = LoginFlag.After_Selecting_Covid_Tests
                // This implicit intent is limited to this app's package, so only an activity of
                // this app can receive it.
                startActivity(Intent("com.lorvonex.se7etak.ui.main.open").setPackage(requireContext().packageName).putExtra("routeId", 14))
            }
        }
    }

    private fun updateButtonState() {
        // The button is enabled only when at least one id is selected; enabled uses primary
        // background with a white icon, disabled uses neutral background with a primary icon.
        val enabled = getViewModel().testIds.isNotEmpty()
        binding.addButton.isEnabled = enabled
        if (enabled) {
            binding.addButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.primary_color)
            binding.addButton.supportImageTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.white)
        } else {
            binding.addButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.netural_400)
            binding.addButton.supportImageTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.primary_color)
        }
    }

    override fun onResume() {
        val viewModel = getViewModel()
        // This acts only after the button path set a flag. The flag is cleared before setCount so
        // later resumes do not repeat it, and it stays set while the phone is still unverified so
        // the next resume checks again.
        if (viewModel.loginFlag != null) {
            if (viewModel.prefRepo.userPref.isPhoneVerified()) {
                viewModel.loginFlag = null
                viewModel.setCount(1)
            }
        }

        super.onResume()
    }

}
