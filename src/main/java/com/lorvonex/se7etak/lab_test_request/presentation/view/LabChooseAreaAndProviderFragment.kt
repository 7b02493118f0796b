/*
 * Lets the user pick a lab and then one of its branches from a list grouped by area, and records
 * the choice on a LabTestRequestViewModel shared across the activity. initViews sets up the
 * toolbar, builds the AreasAndProvidersAdapter (whose lab callback opens a branch bottom sheet)
 * and starts collecting two view model state flows: one fills the list or shows the empty state,
 * the other shows a success dialog after a booking. Choosing a branch writes the branch, lab,
 * tests, area and price into the view model and sets the proceed button's label, click listener
 * and style. Errors go through onError, which shows the message and resets the request state.
 */
package com.lorvonex.se7etak.lab_test_request.presentation.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.ui.binding2.ChooseAreaBinding
import app.chat.ChatLauncher
import com.lorvonex.core.database.model.AreaModel
import selection.SelectModel
import com.lorvonex.core.ui.bottom_sheet.SelectItemBottomSheet
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel
import com.lorvonex.se7etak.prilania.domain.model.BranchModel
import com.lorvonex.se7etak.service.model.LabModel
import app.click.SuccessDialog
import analytics.LogEventManager as DelegatingHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.labrequest.navigation.ChooseAreaAndProviderToLcaRequestsDirections
import app.labrequest.navigation.InjectableLabChooseAreaFragment
import app.labrequest.navigation.LabChooseAreaBackCallback
import app.labrequest.navigation.ProviderChooseClickListener
import app.labrequest.navigation.collectErrorEvents
import auth.navigation.NavigationUtils
import errors.ApiError
import app.emr.presentation.ButtonStyler
import app.labs.tests.ClickHandler
import unnamed.AreasAndProvidersAdapter

class LabChooseAreaAndProviderFragment : InjectableLabChooseAreaFragment<ChooseAreaBinding, LabTestRequestViewModel>() {

    /**
     * Assigned in initViews before the state collectors start, so updateAreas and
     * notifyDataSetChanged always find it set.
     */
    private lateinit var areaAndProvidersAdapter: AreasAndProvidersAdapter
    /**
     * Assigned at the end of initViews; the booking collector calls show on it when a booking
     * result carries data.
     */
    private lateinit var successDialog: SuccessDialog
    private lateinit var branchesSheet: SelectItemBottomSheet
    @Inject
    lateinit var logEventManager: DelegatingHandler
    /**
     * Set only when a BranchModel is tapped in the sheet; it is also passed as the preselected
     * item when the sheet is rebuilt for another lab.
     */
    private var selectedBranch: BranchModel? = null

    /**
     * The last argument is true here and false in the muted style in onStart, so this is the
     * active look of the proceed button.
     */
    private fun styleProceedButton() {
        ButtonStyler.styleButton(
            binding.proceedButton,
            R.color.primary_variant,
            R.color.white,
            true
        )
    }

    /**
     * Reads the current snapshot of userState, so it returns false while no user data has loaded.
     */
    private fun isInsuredUser(): Boolean {
        val user = viewModel.userState.value.data
        return user?.insuranceType ==2
    }

    override fun inflateBinding(): ViewBinding {
        return ChooseAreaBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()

        // Both checks are needed because the view model outlives this fragment: branchId can still
        // be set after selectedBranch has been reset to null.
        if(selectedBranch!=null  && viewModel.branchId != null) {
            styleProceedButton()
        }else{
            ButtonStyler.styleButton(
                binding.proceedButton,
                R.color.primary_shade_100,
                R.color.primary_shade_300,
                false
            )
        }
    }

    override fun initViews() {
        viewModel.getCurrentUser()
        collectErrorEvents(::onError)
        // Setup Toolbar
        val toolbar = binding.appBar.toolbar
        toolbar.title = getString(R.string.choose_lab)
        toolbar.setNavigationOnClickListener(ClickHandler(this))

        // This label is only a default; choosing a branch overwrites it from the lab's price.
        if (isInsuredUser())
            binding.proceedButton.text = getString(R.string.submit)

        // Prepare adapter with areas and providers
        val areas = viewModel.areas
        var selectedLab: LabModel? = null


        // Called when a lab is selected
        val onAreaSelected: (area: AreaModel, lab: LabModel) -> Unit = { area, lab ->
            selectedLab = lab

            if (lab.branches.isNotEmpty()) {
                // Handler for branch clicks
                val onSubmitBranch: (branch: BranchModel) -> Unit = { selectedBranch ->
                    selectedBranch.address?.let { address ->
                        areaAndProvidersAdapter.setSelection(
                            address,
                            LabModel.copy(lab, 0, null, null, null, null, null, null, null, true, 255),
                            selectedBranch
                        )
                    }

                    viewModel.branchId = selectedBranch.id
                    viewModel.labId = lab.id
                    viewModel.tests = lab.tests
                    viewModel.area = area
                    viewModel.longitude = lab.totalPrice

                    lab.totalPrice?.let { price ->



                        binding.proceedButton.text = getString(
                            if (price != 0.0 && !isInsuredUser()) R.string.proceed_to_payment
                            else R.string.submit
                        )
                        // The label and listener change only when totalPrice is non-null. A price
                        // of 150.0 for a user who is not insured gives proceed_to_payment, while
                        // 0.0, or any price for an insured user, gives submit.
                        binding.proceedButton.setOnClickListener(
                            ProviderChooseClickListener(this, price)
                        )
                    }
                    styleProceedButton()
                }
                val branches: ArrayList<SelectModel> = lab.branches as ArrayList<SelectModel>
                // Items that are not a BranchModel are ignored; otherwise the field is stored
                // first, then the submit handler runs. That handler's parameter shadows the field.
                val onBranchClick = { selectedItem: SelectModel ->
                    selectedItem.let {
                        if (it is BranchModel) {
                            selectedBranch = it
                            onSubmitBranch(selectedBranch!!)
                        }
                    }
                }
                // A new sheet is built each time a lab is tapped, titled with the lab's name.
                branchesSheet = SelectItemBottomSheet(
                    title = lab.name,
                    selectedItem = selectedBranch,
                    items = branches,
                    onItemSelected = onBranchClick
                )
                // Show bottom sheet only if branches exist
                if (branches.isNotEmpty()) {
                    // Shown on childFragmentManager, so the sheet is tied to this fragment's
                    // lifecycle.
                    branchesSheet.show(childFragmentManager, branchesSheet.tag)
                }

            }
            areaAndProvidersAdapter.notifyDataSetChanged()
        }
        // The insured flag is read once, here, so the adapter keeps whatever value userState held
        // at this moment.
        areaAndProvidersAdapter =  AreasAndProvidersAdapter(
            areas,
            isInsuredUser(),
            onAreaSelected,
        )
        binding.areasList.adapter = areaAndProvidersAdapter

        // The fetch is started after the adapter is attached, so its results reach updateAreas
        // through the collector below.
        viewModel.getAreasAndProviders()

        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, collection keeps running while the view is stopped and restarts if the
            // lifecycle drops below CREATED and comes back.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Start collecting areas state
                viewModel.areasAndProvidersState.collect { result ->
                    // Show loading spinner
                    if (result.isLoading) showLoading()
                    else if (result.isSuccess) {
                        // Hide loading spinner
                        hideLoading()
                        // Null data switches to the empty state; any non-null result, even an
                        // empty list, shows the hint and the list.
                        result.data?.let { data ->
                            // Show area data if available
                            areaAndProvidersAdapter.updateAreas(data)
                            binding.hintText.visibility = View.VISIBLE
                            binding.areasList.visibility = View.VISIBLE
                            binding.emptyState.visibility = View.GONE
                        } ?: run {
                            // Show empty state if data is null
                            binding.hintText.visibility = View.GONE
                            binding.areasList.visibility = View.GONE
                            binding.emptyState.visibility = View.VISIBLE
                        }
                    } else if (result.error != null) {
                        // No message is shown here; error display goes through collectErrorEvents
                        // and onError.
                        hideLoading()
                        viewModel.resetTestRequestState()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.bookServiceState.collect { result ->
                    // Show loading indicator
                    if (result.isLoading) showLoading()
                    else if (result.isSuccess) {
                        hideLoading()
                        // The dialog appears only when data is non-null, but the request state is
                        // reset either way.
                        result.data?.let {
                            // Show success dialog
                            successDialog.show()
                        }
                        viewModel.resetTestRequestState()
                    } else if (result.error != null) {
                        hideLoading()
                        viewModel.resetTestRequestState()
                    }
                }
            }
        }

        // The lambdas are, in order: return to the user's home screen, open chat, a no-op, and
        // open the requests list.
        successDialog = SuccessDialog(
            requireContext(),
            getString(R.string.lab_request_submitted_successfully),
            getString(R.string.your_request_is_being_processed),
            getString(R.string.check_my_request),
            getString(R.string.chat_with_us), true,
            {
                // Makes the same insuranceType check as isInsuredUser, but on currentUser rather
                // than on userState.
                val destinationId = if (viewModel.currentUser?.insuranceType ==2) {
                    R.id.homeTpaFragment
                } else {
                    R.id.homeLcaFragment
                }
                // Passing false keeps the home destination itself on the back stack and removes
                // only the screens above it.
                findNavController().popBackStack(destinationId, false)
            },

            true, {
                val fullName = viewModel.userState.value.data?.fullName
                val email = viewModel.userState.value.data?.email

                // Insured users go home through a navigation action; everyone else pops back to
                // the lab home.
                if (isInsuredUser()) {
                    NavigationUtils.navigate(
                        R.id.action_chooseAreaAndProviderFragment_to_homeTpaFragment,
                        findNavController()
                    )
                } else {
                    findNavController().popBackStack(R.id.homeLcaFragment, false)
                }

                // Missing name or email is passed as an empty string, and chat opens after the
                // navigation above.
                ChatLauncher.launchChat(
                    requireActivity(),
                    fullName ?: "",
                    email ?: "",
                )
            },

            {}, {
                // The event is logged with an empty bundle before navigating to the requests
                // screen with argument 2.
                logEventManager.logEvent("requests_from_popup", bundleOf())
                findNavController()
                    .navigate(
                        ChooseAreaAndProviderToLcaRequestsDirections(2)
                    )
            }, 0
        )

        // Handle back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            LabChooseAreaBackCallback(this))
    }

    override fun initViewModel() {
        // Scoped to the activity, so selections written here stay visible to other fragments in
        // the same activity.
        viewModel= ViewModelProvider(requireActivity())[LabTestRequestViewModel::class.java]
    }

    /**
     * Shows the message, or an empty string if the message is null, then resets the request state.
     */
    fun onError(error: ApiError.Error) {
        showError(error.message.orEmpty())
        viewModel.resetTestRequestState()
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
