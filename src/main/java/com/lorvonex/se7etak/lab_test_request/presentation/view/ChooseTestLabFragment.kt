/*
 * Lets the user pick a lab for a lab test request and, outside the home visit flow, a branch of
 * that lab through a bottom sheet. The choices are kept on a LabTestRequestViewModel shared at
 * activity scope. setupViews builds the adapter whose tap callback fills the view model and sets
 * the checkout button's label, style and click handler. It then collects the lab list and booking
 * states, and only after that requests the labs. A successful booking opens a SuccessDialog whose
 * actions navigate home, open chat or go to the requests screen, while onStart keeps the button
 * muted until the selection is complete.
 */
package com.lorvonex.se7etak.lab_test_request.presentation.view

import analytics.LogEventManager as DelegatingHandler
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import errors.ApiError
import app.chat.ChatLauncher
import app.navigation.clicks.DispatchClickListener
import selection.SelectModel
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel
import com.lorvonex.se7etak.prilania.domain.model.BranchModel
import app.click.SuccessDialog
import kotlinx.coroutines.launch
import app.labrequest.navigation.InjectableChooseTestLabFragment
import app.labrequest.navigation.collectErrorEvents
import app.labrequest.navigation.ChooseTestLabToLcaRequestsDirections
import app.labrequest.navigation.ProviderChooseClickListener
import labtest.adapters.LabListAdapter
import app.ui.binding2.RadiologyCentersBinding
import app.emr.presentation.ButtonStyler

class ChooseTestLabFragment : InjectableChooseTestLabFragment<RadiologyCentersBinding, LabTestRequestViewModel>() {

    companion object {
        /**
         * Compared as a Double against each lab's totalPrice, so a price of exactly 0.0 counts as
         * free.
         */
        private const val DEFAULT_INT = 0

        /**
         * Gives the checkout button the primary_variant/white style with the true flag; it is the
         * counterpart of the muted shade style used while the selection is incomplete.
         */
        fun applyButtonStyle(fragment: ChooseTestLabFragment) {
            ButtonStyler.styleButton(
                fragment.binding.btnCheckout,
                R.color.primary_variant,
                R.color.white,
                true
            )
        }
    }

    override fun inflateBinding(): ViewBinding {
        return RadiologyCentersBinding.inflate(layoutInflater)
    }

    /**
     *  TestLabs is callable for two flows: in the home visit flow the lab is selected directly,
     * in the other flow they will ask the user to choose the branch he want to take his test from.
     */
    private lateinit var testLabsAdapter: LabListAdapter
    /**
     * Null until a branch is picked in the sheet, and cleared again whenever a different lab is
     * tapped.
     */
    private var selectedBranch: BranchModel? = null
    private lateinit var successDialog: SuccessDialog
    /**
     * Lateinit and not assigned here, so it must be set before the dialog's requests action runs,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var logEventManager: DelegatingHandler
    /**
     * Rebuilt on every non-home-visit lab tap, so it always lists the branches of the lab tapped
     * last.
     */
    private lateinit var branchesSheet: SelectItemBottomSheet


    /**
     * Reads the current userState snapshot, so it gives false while user data is still null and
     * true only when insuranceType equals 2.
     */
    private fun isTpaInsured(): Boolean {
        val userState = viewModel.userState.value
        return userState.data?.insuranceType == 2
    }

    override fun initViewModel() {
        // Scoped to the activity rather than the fragment, so labId, branchId, tests and prices
        // outlive this screen for other fragments in the same activity.
        viewModel = ViewModelProvider(requireActivity())[LabTestRequestViewModel::class.java]
    }

    override fun setupViews() {
        viewModel.getCurrentUser()
        // Routes error events to onError, which shows the message and resets request state.
        collectErrorEvents(::onError)
        val toolbar = binding.layoutFragmentTitle.toolbar

        toolbar.title = getString(R.string.choose_lab)

        toolbar.setNavigationOnClickListener(DispatchClickListener(this))

        binding.tvWhereYouWant.text = getString(R.string.where_do_you_want_to_take_your_test)
        // Only the label changes here; lab taps may later relabel the button from the tapped lab's
        // price.
        if (isTpaInsured())
            binding.btnCheckout.text = getString(R.string.submit)
        /**
         * TestLabs adapter implementation section
         */
        testLabsAdapter =
            LabListAdapter(viewModel.isVisitHome, isTpaInsured()) { testLab, position, testLabsList, _ ->
                if (viewModel.labId != testLab.id) {
                    // Tapping a different lab drops any branch picked for the old lab and mutes
                    // the button, while re-tapping the same lab keeps the branch.
                    selectedBranch = null
                    viewModel.branchId = null
                    ButtonStyler.styleButton(binding.btnCheckout, R.color.primary_shade_100, R.color.primary_shade_300, false)
                }
                viewModel.labId = testLab.id
                viewModel.tests = testLab.tests
                // The home visit fees and total price are stored in the view model's latitude and
                // longitude fields as named.
                viewModel.latitude = testLab.homeVisitFees
                testLab.run {
                    val totalPrice = testLabsAdapter.labs[position].totalPrice
                    // A null price leaves the previous label and click listener in place. For a
                    // price of 150.0 with no TPA the label becomes proceed_to_payment, and 0.0 or
                    // any TPA user gives submit.
                    if (totalPrice != null) {
                        binding.btnCheckout.text = getString(
                            if (totalPrice != DEFAULT_INT.toDouble() && !isTpaInsured())
                                R.string.proceed_to_payment else R.string.submit
                        )
                        viewModel.longitude = totalPrice
                        binding.btnCheckout.setOnClickListener(
                            ProviderChooseClickListener(
                                this@ChooseTestLabFragment,
                                totalPrice
                            )
                        )
                    }
                    // A null isVisitHome does neither branch, so the tap neither highlights the
                    // lab nor opens a sheet.
                    viewModel.isVisitHome?.let {
                        if (it) {
                            testLabsAdapter.selectedLab = testLab
                            testLabsAdapter.notifyDataSetChanged()
                            applyButtonStyle(this@ChooseTestLabFragment)
                        } else {
                            // The current selectedBranch is passed in so the sheet can show the
                            // earlier pick, and the branches list is cast to
                            // ArrayList<SelectModel>.
                            branchesSheet = SelectItemBottomSheet(
                                testLab.name,
                                selectedBranch,
                                testLab.branches as ArrayList<SelectModel>
                            ) {
                                // Clears the selected flag on every lab in the list before marking
                                // the tapped one, so at most one lab shows as selected.
                                selectedBranch = it as BranchModel
                                testLabsList.forEach { branch ->
                                    branch.selected = false
                                }
                                testLab.selected = true
                                testLabsAdapter.selectedLab = testLab
                                testLabsAdapter.notifyDataSetChanged()
                                testLabsAdapter.notifyItemChanged(position)
                                // branchId is set only here, which together with selectedBranch is
                                // what onStart checks before leaving the button unmuted.
                                viewModel.branchId = it.id
                                testLabsAdapter.notifyDataSetChanged()
                                if (selectedBranch != null) {
                                    applyButtonStyle(this@ChooseTestLabFragment)
                                }
                            }
                            branchesSheet.show(childFragmentManager, branchesSheet.tag)
                        }
                    }
                }
            }
        binding.recyclerViewMedicalCenters.adapter = testLabsAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and restarts if the
            // view is recreated.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.testLabsState.collect { state ->
                    when {
                        state.isLoading -> {
                            showLoading()
                        }

                        state.isSuccess -> {
                            hideLoading()
                            val testLabsList = state.data?.labs
                            // A null labs list shows the no-result view, while an empty non-null
                            // list still shows the empty recycler.
                            if (testLabsList != null) {
                                testLabsAdapter.labs = testLabsList; testLabsAdapter.notifyDataSetChanged()
                                binding.tvWhereYouWant.visibility = View.VISIBLE
                                binding.recyclerViewMedicalCenters.visibility = View.VISIBLE
                                binding.viewNoResultFound.visibility = View.GONE
                            } else {
                                binding.tvWhereYouWant.visibility = View.GONE
                                binding.recyclerViewMedicalCenters.visibility = View.GONE
                                binding.viewNoResultFound.visibility = View.VISIBLE
                            }
                        }

                        // Errors only hide the loading indicator and reset request state here; the
                        // message itself is shown via onError.
                        state.error != null -> {
                            hideLoading()
                            viewModel.resetTestRequestState()
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.bookServiceState.collect { state ->
                    when {
                        state.isLoading -> {
                            showLoading()
                        }

                        state.isSuccess -> {
                            hideLoading()
                            if (state.data != null) {
                                // The dialog appears only when the success carries data, but
                                // request state is reset either way.
                                successDialog.show()
                            }
                            viewModel.resetTestRequestState()
                        }

                        state.error != null -> {
                            hideLoading()
                            viewModel.resetTestRequestState()
                        }
                    }
                }
            }
        }

        successDialog = SuccessDialog(
            requireContext(),
            getString(R.string.lab_request_submitted_successfully),
            getString(R.string.your_request_is_being_processed),
            getString(R.string.check_my_request),
            getString(R.string.chat_with_us), true,
            {
                val destination =
                    when (viewModel.currentUser?.insuranceType) {
                        2 -> R.id.homeTpaFragment
                        else -> R.id.homeLcaFragment
                    }
                findNavController().popBackStack(destination, false)
            },
            true, {
                // Missing name or email are passed to the chat launcher as empty strings.
                val userInfo = viewModel.userState.value.data
                val name = userInfo?.fullName
                val email = userInfo?.email

                // Navigation happens before the chat launch, so the user comes back to a home
                // screen rather than this one.
                if (isTpaInsured()) findNavController().navigate(R.id.action_chooseTestLabFragment_to_homeTpaFragment)
                else findNavController().popBackStack(R.id.homeLcaFragment, false)

                ChatLauncher.launchChat(
                    requireActivity(),
                    name.orEmpty(),
                    email.orEmpty()
                )
            },
            {}, {
                // Logs the event with an empty bundle before navigating with the directions
                // argument 2.
                logEventManager.logEvent("requests_from_popup", bundleOf())
                findNavController().navigate(
                    ChooseTestLabToLcaRequestsDirections(2)
                )
            }, 0
        )
        // Requested last, after the adapter and both collectors are in place, so the result is
        // rendered into a ready list.
        viewModel.getTestLabs()
    }

    override fun onStart() {
        super.onStart()
        // Until a lab (home visit) or both a branch and a branch id are set, the button gets the
        // muted shade style with the false flag; this check runs on every start.
        if (if (viewModel.isVisitHome == true) testLabsAdapter.selectedLab == null
            else selectedBranch == null || viewModel.branchId == null) {
            ButtonStyler.styleButton(
                binding.btnCheckout,
                R.color.primary_shade_100,
                R.color.primary_shade_300,
                false
            )
        }
    }

    fun onError(error: ApiError.Error) {
        // A null message is shown as an empty string, and request state is reset so the error is
        // not handled twice.
        showError(error.message.orEmpty())
        viewModel.resetTestRequestState()
    }
}
