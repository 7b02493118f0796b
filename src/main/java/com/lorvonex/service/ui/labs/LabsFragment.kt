/*
 * Runs the lab-selection step of a booking flow: it loads labs once the shared step index reaches
 * 2, lets the user pick a lab and, for in-lab visits, a branch, then confirms the booking from the
 * floating button. The view model is scoped to the activity, so the chosen tests, test type and
 * home-visit flag come from earlier steps. The button stays disabled until a lab is picked for a
 * home visit or a branch is picked otherwise. After a successful confirmation, a sheet is shown
 * whose callback navigates on to the "emr" screen.
 */
package com.lorvonex.service.ui.labs

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.core.navigation.Navigator
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import app.common.LocalizationManager
import com.lorvonex.network.model.response.BaseResponse
import com.lorvonex.se7etak.R
import com.lorvonex.service.databinding.FragmentLabsBinding
import com.lorvonex.service.model.LabBranch
import com.lorvonex.service.model.LabModel
import com.lorvonex.service.model.response.BranchesData
import com.lorvonex.service.model.response.LabsData
import com.lorvonex.service.ui.TestsViewModel
import com.lorvonex.service.ui.labs.adapter.LabsAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LabsFragment : BaseFragment<FragmentLabsBinding, TestsViewModel>() {
    private var selectedLab: LabModel? = null
    private lateinit var adapter: LabsAdapter
    private lateinit var branchesSheet: SelectItemBottomSheet
    private var selectedBranch: LabBranch? = null

    override fun getViewBinding(): FragmentLabsBinding =
        FragmentLabsBinding.inflate(layoutInflater)

    override fun setupViewModel() {
        // Scoping to requireActivity() shares one TestsViewModel instance with the other step
        // screens in the same activity.
        viewModel = ViewModelProvider(requireActivity())[TestsViewModel::class.java]
    }

    override fun onFragmentCreated() = with(binding) {
        // Marks the first two steps as done and the third one as the current step
        layoutStepper.run {
            tvStep2.isVisible = true
            ivStep2.isVisible = false
            tvStep2.setTextColor(resources.getColor(R.color.white, null))
            step2.background = context?.let { ContextCompat.getDrawable(it, R.drawable.background_rounded_selected) }

            tvStep1.isVisible = false
            ivStep1.isVisible = true
            step1.background = context?.let { ContextCompat.getDrawable(it, R.drawable.background_rounded_done) }
            step1.setOnClickListener(StepOneClickListener(this@LabsFragment))
            vAfterOne.background = context?.let { ContextCompat.getDrawable(it, R.drawable.background_stepper_done) }

            // These assignments run after the earlier step-2 settings and override them, so step 2
            // ends up shown as done with its icon.
            tvStep2.isVisible = false
            ivStep2.isVisible = true
            step2.background = context?.let { ContextCompat.getDrawable(it, R.drawable.background_rounded_done) }
            vAfterTwo.background = context?.let { ContextCompat.getDrawable(it, R.drawable.background_stepper_done) }
            tvStep3.setTextColor(resources.getColor(R.color.white, null))
            step3.background = context?.let { ContextCompat.getDrawable(it, R.drawable.background_rounded_selected) }

            step2.setOnClickListener(StepThreeClickListener(this@LabsFragment))
        }

        // The button starts grey and disabled; only enableFab switches it to the primary colour
        // and enables it.
        floatingActionButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.grey_100)
        floatingActionButton.isEnabled = false

        // Labs are requested only when the shared index equals 2, and each such emission
        // subscribes to a fresh getLabs() result.
        viewModel.index.observe(this@LabsFragment) { int ->
            if (int == 2) {
                showLoading()
                viewModel.getLabs().observe(this@LabsFragment, ::onLabsReceived)
            }
        }
        // The sheet is built once with an empty title and list; onBranchesReceived fills both
        // before showing it. Picking an item stores it as the branch, enables the button and marks
        // it selected in the sheet.
        branchesSheet = SelectItemBottomSheet("", selectedBranch, arrayListOf()) {
            selectedBranch = it as LabBranch
            enableFab(this@LabsFragment)
            branchesSheet.itemSelected = it
        }

        floatingActionButton.setOnClickListener {
            val lab = selectedLab
            if (lab != null) {
                val serviceIds = arrayListOf<Int>().apply {
                    viewModel.tests.forEach {
                        add(it.id)
                    }
                }
                // ServiceType is the covid name when testTypeId is 1; otherwise it joins each
                // test's labName with a trailing slash, so tests "A" and "B" give "A/B/".
                // MoneyValue is totalPrice plus homeVisitFees, or null when totalPrice is null.
                logEvent(
                    "begin_checkout", bundleOf(
                        "CategoryType" to if (viewModel.testTypeId == 1) "PCR" else "LabTests",
                        "ServiceType" to if(viewModel.testTypeId == 1) viewModel.selectedCovid?.covidName else viewModel.tests.fold("") {acc, i -> acc + i.labName + "/"},
                        "ContentType" to "Others",
                        "Location" to if(viewModel.isVisitHome) "AtHome" else "AtLab",
                        "LabName" to selectedLab?.name,
                        "MoneyValue" to selectedLab?.run { totalPrice?.plus(homeVisitFees) }
                    )
                )
                // For an in-lab visit with no branch chosen, a click only logs begin_checkout and
                // books nothing.
                if (viewModel.isVisitHome || selectedBranch != null) {
                    showLoading()
                    viewModel.confirmBookService(lab.id, selectedBranch?.branchId)
                        .observe(this@LabsFragment, {
                            hideLoading()
                            // A response without data is treated as failure, and nothing further
                            // happens after loading is hidden.
                            if (it.data != null) {
                                val confirmationSheet = ConfirmationMessageBottomSheet(viewModel.isVisitHome, if(viewModel.isVisitHome) "" else selectedBranch?.name!!){
                                    // The sheet callback passes position 3 for personal bookings
                                    // and 4 otherwise to the "emr" navigation.
                                    val position = if(viewModel.isPersonal) 3 else 4
                                    logEmrEvent(this@LabsFragment, position)
                                }
                                // Checking isAdded keeps a second show call from adding the same
                                // sheet again.
                                if (!confirmationSheet.isAdded) confirmationSheet.show(childFragmentManager, confirmationSheet.tag)
                                logEvent(
                                    "purchase", bundleOf(
                                        "CategoryType" to if (viewModel.testTypeId == 1) "PCR" else "LabTests",
                                        "ServiceType" to if(viewModel.testTypeId == 1) viewModel.selectedCovid?.covidName else viewModel.tests.fold("") {acc, i -> acc + i.labName + "/"},
                                        "ContentType" to "Others",
                                        "Location" to if(viewModel.isVisitHome) "AtHome" else "AtLab",
                                        "LabName" to selectedLab?.name,
                                        "MoneyValue" to selectedLab?.run { totalPrice?.plus(homeVisitFees) },
                                        "UserAge" to sessionManager.getUser()?.age,
                                        "UserGender" to sessionManager.getUser()?.gender,
                                        "DoctorAge" to "-1",
                                        "DoctorGender" to ""
                                    )
                                )
                                logFacebookEvent("fb_mobile_purchase", bundleOf("fb_content_type" to "Others"))

                            }
                        })
                }
            }
        }
    }

    /**
     * When data is null, no adapter is set and the list keeps whatever it showed before. On a lab
     * click, home visits enable the button at once, while in-lab visits first fetch that lab's
     * branches and wait for a branch choice in the sheet.
     */
    private fun onLabsReceived(response: BaseResponse<*>) {
        hideLoading()
        val data = response.data as LabsData?
        if (data != null) {
            adapter = LabsAdapter(data.labs, viewModel.isVisitHome, click = { labModel ->
                selectedLab = labModel
                if (viewModel.isVisitHome)
                    enableFab(this)
                if (!viewModel.isVisitHome) {
                    showLoading()
                    viewModel.getLabBranches(labModel.id)
                        .observe(this@LabsFragment, ::onBranchesReceived)
                }
            })

            binding.rcyLabs.adapter = adapter
        }
    }

    private fun onBranchesReceived(response: BaseResponse<*>) {
        // Clearing the branch keeps a branch picked for an earlier lab from being booked with the
        // newly clicked one.
        this.selectedBranch = null
        hideLoading()
        val data = response.data as BranchesData?
        if (data != null) {
            // The list contents are replaced in place because the sheet keeps its own reference to
            // this list.
            branchesSheet.listItems.clear()
            branchesSheet.listItems.addAll(data.branches)
            branchesSheet.title =
                LocalizationManager.instance.getString(R.string.choose_branch)
            // Opening the sheet is skipped if it is still attached from an earlier lab click.
            if (!branchesSheet.isAdded) branchesSheet.show(childFragmentManager, branchesSheet.tag)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Companion helpers have no fragment instance, so they take the fragment and operate on
         * its binding and context.
         */
        private fun enableFab(fragment: LabsFragment) = with(fragment) {
            binding.floatingActionButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.primary_color)
            binding.floatingActionButton.isEnabled = true
        }

        private fun logEmrEvent(fragment: LabsFragment, position: Int?) =
            with(fragment) {
                // Passes the position chosen in the confirmation callback together with the fixed
                // value 3 to the "emr" route.
                Navigator.navigate(requireContext(), "emr", position, 3)

            }
    }
}
