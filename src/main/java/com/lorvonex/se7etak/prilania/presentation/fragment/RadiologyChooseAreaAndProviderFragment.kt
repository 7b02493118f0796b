/*
 * Lists the chosen city's areas with their radiology centres in an adapter and records the picked
 * centre and branch in the activity-scoped PrilaNiaViewModel. Tapping a centre opens a branch
 * sheet. Picking a BranchModel writes the lab, branch, area and price into the view model,
 * activates the button and gives it a price-bound click listener. Two collectors follow the area
 * load and the request state, and on a successful request a dialog offers the way home, chat or
 * the requests list.
 */
package com.lorvonex.se7etak.prilania.presentation.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import analytics.LogEventManager as DelegatingHandler
import app.chat.ChatLauncher
import app.click.SuccessDialog
import app.emr.presentation.ButtonStyler
import app.labrequest.navigation.ProviderChooseClickListener
import app.labrequest.navigation.collectErrorEvents
import app.splash.util.RadiologyChooseAreaAndProviderDirections
import app.splash.util.RadiologyChooseAreaBackCallback
import app.splash.util.RadiologyChooseAreaHiltFragment
import app.ui.binding2.ChooseAreaBinding
import com.lorvonex.core.database.model.AreaModel
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.prilania.domain.model.BranchModel
import com.lorvonex.se7etak.prilania.presentation.viewmodel.PrilaNiaViewModel
import com.lorvonex.se7etak.service.model.LabModel
import errors.ApiError
import kotlinx.coroutines.launch
import selection.SelectModel
import unnamed.AreasAndProvidersAdapter

/**
 * Radiology step three: the chosen city's areas, each with the centres that do the chosen scans
 * and their price; a centre's branch is picked from a sheet. Proceeds to payment, or submits when
 * nothing is to be paid. The radiology twin of LabChooseAreaAndProviderFragment.
 */
class RadiologyChooseAreaAndProviderFragment : RadiologyChooseAreaHiltFragment<ChooseAreaBinding, PrilaNiaViewModel>() {

    /**
     * Created in initViews over viewModel.areas; updateAreas refills it when the area-and-provider
     * load succeeds.
     */
    private lateinit var areaAndProvidersAdapter: AreasAndProvidersAdapter
    private lateinit var successDialog: SuccessDialog
    private lateinit var branchesSheet: SelectItemBottomSheet
    lateinit var logEventManager: DelegatingHandler
    /**
     * Passed to the branch sheet as its current choice and checked in onStart when restyling the
     * button.
     */
    private var selectedBranch: BranchModel? = null

    /**
     * Insurance type 2 counts as insured; with no user data loaded this is false.
     */
    private fun isInsuredUser(): Boolean = viewModel.userState.value.data?.insuranceType == 2

    override fun inflateBinding(): ViewBinding = ChooseAreaBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // Green only once a branch is chosen and the view model still holds it.
        if (selectedBranch != null && viewModel.branchId != null) {
            ButtonStyler.styleButton(binding.proceedButton, R.color.primary_variant, R.color.white, true)
        } else {
            ButtonStyler.styleButton(binding.proceedButton, R.color.primary_shade_100, R.color.primary_shade_300, false)
        }
    }

    override fun initViews() {
        viewModel.getCurrentUser()
        collectErrorEvents(::onError)
        val toolbar = binding.appBar.toolbar
        toolbar.title = getString(R.string.choose_radiology_center)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // Insured users never pay here, so the label starts as submit; a chosen price can only
        // keep it as submit.
        if (isInsuredUser())
            binding.proceedButton.text = getString(R.string.submit)

        // A centre tapped in an area: its branch comes from a sheet, then the request is complete.
        val onAreaSelected: (area: AreaModel, lab: LabModel) -> Unit = { area, lab ->
            if (lab.branches.isNotEmpty()) {
                // The sheet takes an ArrayList of SelectModel, so the branches are copied into
                // one.
                val branches: ArrayList<SelectModel> = ArrayList(lab.branches)
                branchesSheet = SelectItemBottomSheet(lab.name, selectedBranch, branches) { selectedItem ->
                    if (selectedItem is BranchModel) {
                        selectedBranch = selectedItem
                        // The adapter's selection is only updated when the branch has an address.
                        selectedItem.address?.let { address ->
                            areaAndProvidersAdapter.setSelection(address, LabModel.copy(lab, 0, null, null, null, null, null, null, null, true, 255), selectedItem)
                        }
                        // These four values are what addRadiologyPrescription and the payment step
                        // read, so they must be set before the button's listener can act on them.
                        viewModel.branchId = selectedItem.id
                        viewModel.selectedLabId = lab.id
                        viewModel.selectedAreaId = area.id
                        viewModel.totalPrice = lab.totalPrice
                        // With a null price the label and listener stay as they were, yet the
                        // button is still styled active below. For example, 150.0 for an uninsured
                        // user gives proceed_to_payment, while 0.0, or any price for an insured
                        // user, gives submit.
                        lab.totalPrice?.let { price ->
                            binding.proceedButton.text = getString(
                                if (price != 0.0 && !isInsuredUser()) R.string.proceed_to_payment else R.string.submit
                            )
                            binding.proceedButton.setOnClickListener(ProviderChooseClickListener(this, price))
                        }
                        ButtonStyler.styleButton(binding.proceedButton, R.color.primary_variant, R.color.white, true)
                    }
                }
                branchesSheet.show(childFragmentManager, branchesSheet.tag)
            }
            areaAndProvidersAdapter.notifyDataSetChanged()
        }
        areaAndProvidersAdapter = AreasAndProvidersAdapter(viewModel.areas, isInsuredUser(), onAreaSelected)
        binding.areasList.adapter = areaAndProvidersAdapter

        // Started after the adapter is attached, so the first successful result has an adapter to
        // fill.
        viewModel.getAreasAndProviders()

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.areasAndProvidersState.collect { result ->
                    if (result.isLoading) showLoading()
                    else if (result.isSuccess) {
                        hideLoading()
                        // Success with null data is treated as no areas: the hint and list are
                        // hidden and the empty state is shown.
                        result.data?.let { data ->
                            areaAndProvidersAdapter.updateAreas(data)
                            binding.hintText.visibility = View.VISIBLE
                            binding.areasList.visibility = View.VISIBLE
                            binding.emptyState.visibility = View.GONE
                        } ?: run {
                            binding.hintText.visibility = View.GONE
                            binding.areasList.visibility = View.GONE
                            binding.emptyState.visibility = View.VISIBLE
                        }
                    } else if (result.error != null) {
                        // A failed load only hides the progress here; its message comes through
                        // collectErrorEvents and onError.
                        hideLoading()
                        viewModel.resetRequestState()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The state flow replays its last value on each new collection, so success and
                // error are reset to idle, which keeps the dialog from showing again.
                viewModel.radiologyRequestState.collect { result ->
                    if (result.isLoading) showLoading()
                    else if (result.isSuccess) {
                        hideLoading()
                        // The dialog is only shown for a success that carries a response body.
                        result.data?.let { successDialog.show() }
                        viewModel.resetRequestState()
                    } else if (result.error != null) {
                        hideLoading()
                        viewModel.resetRequestState()
                    }
                }
            }
        }

        // Built here, before any request can be sent, since the collector above only reaches it
        // once a submission succeeds.
        successDialog = SuccessDialog(
            requireContext(),
            getString(R.string.radiology_request_submitted_successfully),
            getString(R.string.your_request_is_being_processed),
            getString(R.string.check_my_request),
            getString(R.string.chat_with_us), true,
            {
                // Insurance type 2 returns to the TPA home and any other type to the LCA home,
                // keeping that destination on the stack.
                val destinationId = if (viewModel.currentUser?.insuranceType == 2) R.id.homeTpaFragment else R.id.homeLcaFragment
                findNavController().popBackStack(destinationId, false)
            },
            true, {
                val user = viewModel.userState.value.data
                findNavController().popBackStack(if (user?.insuranceType == 2) R.id.homeTpaFragment else R.id.homeLcaFragment, false)
                // Chat gets empty strings when the user or their name or e-mail is missing.
                ChatLauncher.launchChat(requireActivity(), user?.fullName ?: "", user?.email ?: "")
            },
            { logEvent("radiology_request_success", bundleOf()) }, {
                logEventManager.logEvent("requests_from_popup", bundleOf())
                findNavController().navigate(RadiologyChooseAreaAndProviderDirections(3))
            }, 0
        )

        // Bound to the view's lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, RadiologyChooseAreaBackCallback(this))
    }

    override fun initViewModel() {
        // Scoped to the activity, so the centre, branch and price chosen here reach the payment step.
        viewModel = ViewModelProvider(requireActivity())[PrilaNiaViewModel::class.java]
    }

    /**
     * A null message is shown as an empty string, and the request state is set back to idle so the
     * next attempt starts clean.
     */
    fun onError(error: ApiError.Error) {
        showError(error.message.orEmpty())
        viewModel.resetRequestState()
    }
}
