package com.lorvonex.se7etak.lab_test_request.presentation.view

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import analytics.LogEventManager as DelegatingHandler
import app.chat.ChatLauncher
import health.ui.ActionClickListener
import app.click.SuccessDialog
import app.labrequest.navigation.InjectableLabTestPaymentFragment
import app.labrequest.navigation.LabTestRequestPaymentToLcaRequestsDirections
import app.labrequest.navigation.collectErrorEvents
import app.payment3.PaymentMethodAdapter
import app.ui.binding2.AppBarBinding
import app.ui.binding2.FragmentChoosePaymentMethodBinding
import com.lorvonex.core.utils.ValidationUtil
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel
import errors.ApiError
import kotlinx.coroutines.launch
import na.setupWebView
import subscription.wallet.AddMobileNumberSheet

/**
 * Last step of a paid lab request: the payment options the flags allow (wallet, card page or
 * Zaltevex), then the request. The wallet asks for its number first; the card page of the request
 * opens in the web view. Zaltevex (method 1) sends the request, which is listed unpaid, and shows
 * the success dialog.
 */
class LabTestRequestPaymentFragment : InjectableLabTestPaymentFragment<FragmentChoosePaymentMethodBinding, LabTestRequestViewModel>() {

    lateinit var logEventManager: DelegatingHandler
    lateinit var addNewMobileNumberBottomSheet: AddMobileNumberSheet
    private lateinit var paymentMethodAdapter: PaymentMethodAdapter
    private lateinit var successDialog: SuccessDialog

    override fun createBinding(): FragmentChoosePaymentMethodBinding {
        val view = layoutInflater.inflate(R.layout.fragment_choose_payment_method, null, false)
        return FragmentChoosePaymentMethodBinding(view as ConstraintLayout, view.findViewById(R.id.btn_proceed_to_payment),
            view.findViewById(R.id.description), view.findViewById(R.id.how_would_you_pay_tv),
            AppBarBinding.bind(view.findViewById(R.id.layout_app_bar)), view.findViewById(R.id.payment_method_rv),
            view.findViewById(R.id.payment_wv))
    }

    override fun initViewModel() {
        // The request being paid for is the one the earlier steps filled in.
        viewModel = ViewModelProvider(requireActivity())[LabTestRequestViewModel::class.java]
    }

    override fun initViews() {
        collectErrorEvents(::onError)
        initAppBar()
        binding.description.text = getString(R.string.lab_request)

        // The options follow the flags; the first one is chosen until another is tapped.
        viewModel.addPaymentOptions()
        viewModel.paymentMethod = viewModel.paymentOptions.first().id
        paymentMethodAdapter = PaymentMethodAdapter { viewModel.paymentMethod = it.id }
        binding.paymentMethodRv.adapter = paymentMethodAdapter
        paymentMethodAdapter.submitList(viewModel.paymentOptions)

        // The wallet pays from the number entered here (the account's number to start with).
        addNewMobileNumberBottomSheet = AddMobileNumberSheet(getString(R.string.pay_now), viewModel.userState.value.data?.phone) { phone ->
            if (ValidationUtil.validate(phone, ValidationUtil.ValidationType.MOBILE_NUMBER).first) {
                addNewMobileNumberBottomSheet.dismiss()
                viewModel.patientPhone = phone
                logPaymentProvider(2)
                viewModel.addLabTestRequest()
            }
        }

        binding.btnProceedToPayment.setOnClickListener(ActionClickListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.bookServiceState.collect { state ->
                    when {
                        state.isLoading -> showLoading()
                        state.isSuccess -> {
                            hideLoading()
                            val paymentUrl = state.data?.paymentUrl
                            // The card page of the new request opens here; the others are done.
                            if (viewModel.paymentMethod != 1 && viewModel.paymentMethod != 2 && paymentUrl != null) {
                                binding.layoutAppBar.toolbar.title = getString(R.string.pay_now)
                                binding.paymentWv.setupWebView(paymentUrl) {}
                            } else if (state.data != null) {
                                logEventManager.logEvent("lab_request_success", bundleOf())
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
                findNavController().popBackStack(if (viewModel.currentUser?.insuranceType == 2) R.id.homeTpaFragment else R.id.homeLcaFragment, false)
            },
            true, {
                val user = viewModel.userState.value.data
                findNavController().popBackStack(if (user?.insuranceType == 2) R.id.homeTpaFragment else R.id.homeLcaFragment, false)
                ChatLauncher.launchChat(requireActivity(), user?.fullName.orEmpty(), user?.email.orEmpty())
            },
            {}, {
                logEventManager.logEvent("requests_from_popup", bundleOf())
                findNavController().navigate(LabTestRequestPaymentToLcaRequestsDirections(REQUEST_TAG))
            }, 0
        )
    }

    private fun initAppBar() {
        binding.layoutAppBar.toolbar.title = getString(R.string.payment)
        binding.layoutAppBar.toolbar.setNavigationOnClickListener {
            viewModel.resetTestRequestState()
            closeScreen()
        }
    }

    /**
     * Back from the card page: the request is made, so the requests list opens (on lab tests);
     * otherwise back to the provider.
     */
    fun closeScreen() {
        if (binding.paymentWv.isVisible) findNavController().navigate(LabTestRequestPaymentToLcaRequestsDirections(REQUEST_TAG))
        else findNavController().navigateUp()
    }

    /** The wallet is logged as "mobile_wallet", the card page as "paymob_card", the rest as "zaltevex". */
    fun logPaymentProvider(paymentMethod: Int) {
        val provider = when (paymentMethod) {
            2 -> "mobile_wallet"
            3 -> "paymob_card"
            else -> "zaltevex"
        }
        logEventManager.logEvent("check_payment_method", bundleOf("provider" to provider, "service" to "lab_request"))
    }

    fun onError(error: ApiError.Error) {
        showError(error.message.orEmpty())
        viewModel.resetTestRequestState()
    }

    companion object {
        /** The requests list's type of lab tests. */
        const val REQUEST_TAG = 2
    }
}
