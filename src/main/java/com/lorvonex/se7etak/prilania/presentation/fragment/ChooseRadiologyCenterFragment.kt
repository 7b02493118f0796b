/*
 * Drives the radiology centre step through the activity-scoped PrilaNiaViewModel. Tapping a centre
 * in the adapter stores the centre and its price in the view model and opens a sheet of that
 * centre's branches. Only a chosen branch enables the checkout button. Two collectors react to the
 * view model: the centres list fills the adapter or shows a no-results view, and the request reply
 * shows the success dialog. Errors arrive separately through onError.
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
import adapters.RadiologyCenterAdapter
import analytics.LogEventManager as DelegatingHandler
import app.chat.ChatLauncher
import app.click.SuccessDialog
import app.emr.presentation.ButtonStyler
import app.labrequest.navigation.ProviderChooseClickListener
import app.labrequest.navigation.collectErrorEvents
import app.splash.util.ChooseRadiologyCenterDirections
import app.splash.util.ChooseRadiologyCenterHiltFragment
import app.ui.binding2.RadiologyCentersBinding
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.prilania.domain.model.BranchModel
import com.lorvonex.se7etak.prilania.presentation.viewmodel.PrilaNiaViewModel
import errors.ApiError
import kotlinx.coroutines.launch
import selection.SelectModel

/**
 * Lists the radiology centres of the chosen areas that do the chosen scans, each with its price; a
 * centre's branch is picked from a sheet. Proceeds to payment, or submits when nothing is to be
 * paid. The radiology twin of ChooseTestLabFragment.
 */
class ChooseRadiologyCenterFragment : ChooseRadiologyCenterHiltFragment<RadiologyCentersBinding, PrilaNiaViewModel>() {

    private lateinit var centersAdapter: RadiologyCenterAdapter
    private var selectedBranch: BranchModel? = null
    private lateinit var successDialog: SuccessDialog
    lateinit var logEventManager: DelegatingHandler
    private lateinit var branchesSheet: SelectItemBottomSheet

    /**
     * Insurance type 2 is the case that submits instead of paying and returns to the TPA home. It
     * reads the user as loaded at call time, so it is false while userState still has no data.
     */
    private fun isTpaInsured(): Boolean = viewModel.userState.value.data?.insuranceType == 2

    override fun inflateBinding(): ViewBinding = RadiologyCentersBinding.inflate(layoutInflater)

    override fun initViewModel() {
        // Scoped to the activity, so the centre, branch and price reach the payment step.
        viewModel = ViewModelProvider(requireActivity())[PrilaNiaViewModel::class.java]
    }

    override fun setupViews() {
        viewModel.getCurrentUser()
        collectErrorEvents(::onError)
        val toolbar = binding.layoutFragmentTitle.toolbar
        toolbar.title = getString(R.string.choose_radiology_center)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        binding.tvWhereYouWant.text = getString(R.string.where_do_you_want_to_take_your_test)
        if (isTpaInsured())
            binding.btnCheckout.text = getString(R.string.submit)

        // A tap on a different centre drops the earlier branch and disables checkout, since that
        // branch belongs to the old centre. A repeat tap on the same centre keeps the branch, and
        // the sheet opens with it preselected.
        centersAdapter = RadiologyCenterAdapter(isTpaInsured()) { center, _ ->
            if (viewModel.selectedLabId != center.id) {
                selectedBranch = null
                viewModel.branchId = null
                ButtonStyler.styleButton(binding.btnCheckout, R.color.primary_shade_100, R.color.primary_shade_300, false)
            }
            viewModel.selectedLabId = center.id
            viewModel.totalPrice = center.price
            // The button text and listener change only when the centre has a price. For example,
            // 0.0 shows submit, while 150.0 for a non-TPA user shows proceed to payment.
            center.price?.let { price ->
                binding.btnCheckout.text = getString(
                    if (price != 0.0 && !isTpaInsured()) R.string.proceed_to_payment else R.string.submit
                )
                binding.btnCheckout.setOnClickListener(ProviderChooseClickListener(this, price))
            }
            // The branch comes from a sheet; its address shows on the chosen centre.
            branchesSheet = SelectItemBottomSheet(center.name ?: "", selectedBranch, ArrayList<SelectModel>(center.branches.orEmpty())) {
                // The branch is kept here so the sheet can preselect it and onStart can check it.
                // It is also kept in the view model so the request carries it.
                selectedBranch = it as BranchModel
                viewModel.branchId = it.id
                // The adapter holds a single address, which it shows on the chosen centre, so the
                // whole list is redrawn.
                centersAdapter.address = it.address
                centersAdapter.notifyDataSetChanged()
                ButtonStyler.styleButton(binding.btnCheckout, R.color.primary_variant, R.color.white, true)
            }
            branchesSheet.show(childFragmentManager, branchesSheet.tag)
        }
        binding.recyclerViewMedicalCenters.adapter = centersAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.radiologyCentersState.collect { state ->
                    when {
                        state.isLoading -> showLoading()
                        state.isSuccess -> {
                            hideLoading()
                            val centers = state.data?.radiologyCenters
                            // Only a missing list switches to the no-results view. An empty but
                            // non-null list still shows the list area, with no rows.
                            if (centers != null) {
                                centersAdapter.items = centers
                                centersAdapter.notifyDataSetChanged()
                                binding.tvWhereYouWant.visibility = View.VISIBLE
                                binding.recyclerViewMedicalCenters.visibility = View.VISIBLE
                                binding.viewNoResultFound.visibility = View.GONE
                            } else {
                                binding.tvWhereYouWant.visibility = View.GONE
                                binding.recyclerViewMedicalCenters.visibility = View.GONE
                                binding.viewNoResultFound.visibility = View.VISIBLE
                            }
                        }
                        state.error != null -> {
                            hideLoading()
                            viewModel.resetRequestState()
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Replies to a request sent from this screen, when nothing is to be paid. The
                // dialog shows only when the reply has data, and each reply is cleared through
                // resetRequestState after it is handled.
                viewModel.radiologyRequestState.collect { state ->
                    when {
                        state.isLoading -> showLoading()
                        state.isSuccess -> {
                            hideLoading()
                            if (state.data != null) successDialog.show()
                            viewModel.resetRequestState()
                        }
                        state.error != null -> {
                            hideLoading()
                            viewModel.resetRequestState()
                        }
                    }
                }
            }
        }

        successDialog = SuccessDialog(
            requireContext(),
            getString(R.string.radiology_request_submitted_successfully),
            getString(R.string.your_request_is_being_processed),
            getString(R.string.check_my_request),
            getString(R.string.chat_with_us), true,
            {
                // Passing false keeps the home destination on the stack, so the user lands on it.
                findNavController().popBackStack(if (viewModel.currentUser?.insuranceType == 2) R.id.homeTpaFragment else R.id.homeLcaFragment, false)
            },
            true, {
                val user = viewModel.userState.value.data
                findNavController().popBackStack(if (user?.insuranceType == 2) R.id.homeTpaFragment else R.id.homeLcaFragment, false)
                // The chat opens with empty strings when the user or the field is missing.
                ChatLauncher.launchChat(requireActivity(), user?.fullName.orEmpty(), user?.email.orEmpty())
            },
            { logEvent("radiology_request_success", bundleOf()) }, {
                logEventManager.logEvent("requests_from_popup", bundleOf())
                // 3 is the same radiology type that the payment step passes to the requests list.
                findNavController().navigate(ChooseRadiologyCenterDirections(3))
            }, 0
        )
        // The centres are fetched last, once the collectors and the dialog are in place.
        viewModel.getRadiologyCenters()
    }

    override fun onStart() {
        super.onStart()
        // Back from a later screen, checkout stays disabled unless a branch is set both here and
        // in the view model.
        if (selectedBranch == null || viewModel.branchId == null) {
            ButtonStyler.styleButton(binding.btnCheckout, R.color.primary_shade_100, R.color.primary_shade_300, false)
        }
    }

    /**
     * Registered through collectErrorEvents in setupViews. A null message shows as an empty error.
     */
    fun onError(error: ApiError.Error) {
        showError(error.message.orEmpty())
        viewModel.resetRequestState()
    }
}
