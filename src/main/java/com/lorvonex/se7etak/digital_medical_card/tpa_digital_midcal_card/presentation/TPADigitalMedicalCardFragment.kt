/*
 * Shows a digital medical card screen: it fills the card holder's name, number, expiry date and
 * photo from one view model's state, and links to scheme details, network providers, approvals and
 * customer help. A second, fragment-scoped view model checks the user's email before an approval
 * request can proceed. Its state reopens a bottom sheet asking for or correcting the email, and a
 * valid or confirmed email leads to the approvals screen. Failures arrive on a separate event flow
 * and become messages, a dialog or unauthorized handling. Both state collectors and the event
 * collector start from initViews and stop when the fragment's lifecycle falls below CREATED.
 */
package com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import app.navigation.clicks.MedicalCardToTorvaDexDirections
import app.navigation.clicks.FragmentClickListener
import app.navigation.clicks.TpaCardHiltFragment
import app.navigation.clicks.TpaMedicalCardClickListener
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel.LcaDigitalCardIntent
import com.lorvonex.se7etak.requests.approval_or_reimbursement.domain.model.EmailValidationState
import com.lorvonex.se7etak.validate_email.presentaion.ValidateEmailAction
import com.lorvonex.se7etak.validate_email.presentaion.ValidateEmailViewModel
import databinding.FragmentTpaDigitalMedicalCardBinding
import app.dialogs.ErrorDialog
import errors.ApiError
import app.common.DateFormatter
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import app.navigation.clicks.MedicalCardToApprovalsDirections
import validate.email.ValidateEmailBottomSheet

class TPADigitalMedicalCardFragment : TpaCardHiltFragment<FragmentTpaDigitalMedicalCardBinding, TPADigitalMedicalCardViewModel>() {

    /**
     * Holds the most recently shown sheet; each call to showEmailValidationBottomSheet replaces
     * it, and a successful validation dismisses that sheet.
     */
    private lateinit var validateEmailBottomSheet: ValidateEmailBottomSheet

    /**
     * The owner is this fragment, so the email view model lives in the fragment's own store and
     * uses its default extras and factory; the fallbacks in the lambdas below only matter if this
     * owner changes.
     */
    private val viewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    val emailViewModel by createViewModelLazy(
        ValidateEmailViewModel::class,
        { viewModelStoreOwner.viewModelStore },
        {
            (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: this.defaultViewModelProviderFactory
        }
    )

    override fun initViewModel() {
        // Scoped to this fragment, so the card view model is kept across configuration changes but
        // not shared with other screens.
        viewModel = ViewModelProvider(this)[TPADigitalMedicalCardViewModel::class.java]
    }

    override fun inflateBinding(): ViewBinding {
        return FragmentTpaDigitalMedicalCardBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Requests the card data and the city name before the collectors below are started.
        viewModel.executeAction(LcaDigitalCardIntent.Empty.INSTANCE)
        viewModel.loadCityName()

        binding.layoutAppBar.toolbar.title = resources.getString(R.string.my_digital_medical_card_tpa)
        binding.layoutAppBar.toolbar.setNavigationOnClickListener(FragmentClickListener(this, 0))

        binding.insuranceDetails.arrowImage.setImageResource(R.drawable.ic_insurance_details)
        binding.insuranceDetails.titleText.text = getString(R.string.my_medical_scheme_details)

        binding.torvaDex.arrowImage.setImageResource(R.drawable.ic_network_icon)
        binding.torvaDex.titleText.text = getString(R.string.network_providers)

        binding.requestApproval.arrowImage.setImageResource(R.drawable.ic_approvals_icon)
        binding.requestApproval.titleText.text = getString(R.string.request_approval)

        binding.layoutCallCustomer.titleText.text =
            getString(R.string.need_help_or_more_information)

        binding.insuranceDetails.card.setOnClickListener(TpaMedicalCardClickListener(this, 0))
        // The providers card navigates directly instead of going through a shared listener object,
        // passing fixed arguments to the generated directions.
        binding.torvaDex.card.setOnClickListener { findNavController().navigate(MedicalCardToTorvaDexDirections(null, true, false)) }
        binding.requestApproval.card.setOnClickListener(FragmentClickListener(this, 1))
        binding.layoutCallCustomer.cardRoot.setOnClickListener(TpaMedicalCardClickListener(this, 1))


        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect { state ->
                    state.digitalMedicalCardModel.run {
                        // Branch order matters: a state that is both loading and successful shows
                        // only the loader.
                        when {
                            isLoading -> {
                                showLoading()
                            }

                            isSuccess -> {
                                hideLoading()
                                // A successful state with null data hides the loader but leaves
                                // the previous card fields untouched.
                                data?.let { digital ->
                                    binding.textName.text = digital.name
                                    binding.textCardNumberValue.text = digital.cardNumber
                                    // Converts the server timestamp pattern to a day, short month
                                    // and year form for display.
                                    binding.textExpireValue.text = DateFormatter.formatDate(
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        "d MMM, yyyy",
                                        digital.expirationDate
                                    )

                                    // Without a photo, a generated avatar of the card holder's name is shown
                                    Glide.with(binding.root)
                                        .load(
                                            digital.photo
                                                ?: "https://ui-avatars.com/api/?background=F0FCFC&color=291F6C&bold=true&size=512&name=${digital.name}"
                                        )
                                        .into(binding.imageProfile)
                                }
                            }

                            else -> {
                                hideLoading()
                            }
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                emailViewModel.state.collect { state ->
                    state.run {
                        // The checked user is only replaced on success, so a failed lookup keeps
                        // whatever user was stored before.
                        if (userState.isSuccess)
                            emailViewModel.checkedUser = userState.data

                        emailViewModel.validationState = approvalRequestState
                        // Only the two reacting branches send Retry before acting; FirstInit and
                        // null are ignored, so the initial state neither navigates nor opens a
                        // sheet.
                        when (emailViewModel.validationState) {
                            EmailValidationState.ValidEmail -> {
                                emailViewModel.executeAction(ValidateEmailAction.Retry)
                                navigateToApprovals()
                            }

                            EmailValidationState.FirstInit, null -> {

                            }

                            else -> {
                                emailViewModel.executeAction(ValidateEmailAction.Retry)
                                // Any other validation state opens the sheet with that state, so
                                // the sheet decides whether to ask for a missing email or a
                                // correction.
                                showEmailValidationBottomSheet(emailViewModel.validationState!!)
                            }
                        }

                        // Runs after the validation-state branch on the same emission, so one
                        // state can both navigate there and navigate here; navigateToApprovals
                        // guards against the second call.
                        if (validateEmailModel.isLoading)
                            showLoading()
                        else if (validateEmailModel.isSuccess) {
                            hideLoading()
                            // Closing the sheet and sending Dismiss before navigating keeps the
                            // success state from reopening or re-navigating on the next emission.
                            validateEmailBottomSheet.dismiss()
                            emailViewModel.executeAction(ValidateEmailAction.Dismiss)
                            navigateToApprovals()
                        } else if (validateEmailModel.error != null)
                            hideLoading().also {
                                validateEmailModel.error?.message?.let { showErrorMessage(it) }
                            }
                        else
                            hideLoading()
                    }
                }
            }
        }
        // A failed check arrives as an event.
        emailViewModel.eventsFlow.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).onEach { exceptionError ->
                            hideLoading()
                                .also {
                                    // Maps each API error to its own feedback; other error types
                                    // are ignored after the loader is hidden.
                                    when (exceptionError) {
                                        is ApiError.Error -> {
                                            showErrorMessage(exceptionError.message ?: getString(R.string.something_went_wrong))
                                        }

                                        ApiError.ServerError -> {
                                            ErrorDialog(requireContext()).show()
                                        }

                                        ApiError.Unauthorized -> {
                                            handleUnauthorized()
                                        }

                                        ApiError.TooManyRequests -> {
                                            showErrorMessage(getString(R.string.too_many_requests))
                                        }

                                        else -> {}
                                    }
                                }
        }.launchIn(lifecycleScope)
    }

    /**
     * Navigates only while this fragment is still the current destination, so repeated success
     * emissions after leaving the screen do nothing instead of navigating from the wrong
     * destination.
     */
    private fun navigateToApprovals() {
        findNavController().currentDestination?.id
            ?.takeIf {
                it == R.id.tPADigitalMedicalCardFragment
            }?.run {
                findNavController().navigate(
                    MedicalCardToApprovalsDirections(1)
                )
            }
    }

    /**
     * Builds a new sheet for the given state, prefilled with the stored user's email if any, and
     * records it before showing it.
     */
    private fun showEmailValidationBottomSheet(state: EmailValidationState) {
        ValidateEmailBottomSheet(
            state,
            emailViewModel.checkedUser?.email,
            { email ->
                emailViewModel.checkedUser?.email = email
                emailViewModel.executeAction(ValidateEmailAction.ValidateEmail(email))
            },
            {
                // The second callback reopens a fresh sheet asking for a required email, replacing
                // the stored sheet reference.
                showEmailValidationBottomSheet(EmailValidationState.AddRequiredEmail)
            }).apply {
            validateEmailBottomSheet = this
        }.show(childFragmentManager, validateEmailBottomSheet.tag)
    }

    companion object {
        /** Read by the screen's listeners (TpaMedicalCardClickListener); no state of its own. */
        const val DEFAULT_VALUE = 0
    }
}
