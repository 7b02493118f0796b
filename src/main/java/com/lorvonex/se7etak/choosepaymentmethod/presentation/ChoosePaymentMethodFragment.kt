/*
 * Builds a list of payment options from the navigation type and two feature flags, lets the user
 * pick one, and turns the pick into a subscription or referral request on an activity-scoped view
 * model. initView fills the view model's list, preselects its first entry and wires the adapter so
 * that a tap overwrites selectedPaymentMethod. applyCode logs the choice and starts a request. Two
 * collectors then react to the resulting states, and on success handlePaymentResult either
 * launches Zaltevex or loads the web view. Back presses and the toolbar arrow close an open web
 * view before leaving the screen.
 */
package com.lorvonex.se7etak.choosepaymentmethod.presentation

import app.common.LocalizationManager
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.home.presentaion.HostActivity
import com.google.android.material.button.MaterialButton
import app.payment.ZaltevexPaymentLauncher.launchZaltevexPayment
import app.ui.binding2.AppBarBinding as LayoutAppBarBinding
import kotlinx.coroutines.launch
import app.clicks.ClickDispatcher
import na.setupWebView
import app.payment.model.PaymentMethodModel
import choosepaymentmethod.navigation.ChoosePaymentMethodFragmentArgs
import app.payment3.PaymentMethodAdapter
import subscription2.SubscriptionSuccessBottomSheet
import app.ui.binding2.FragmentChoosePaymentMethodBinding

class ChoosePaymentMethodFragment :
    BaseFragment<FragmentChoosePaymentMethodBinding, ChoosePaymentMethodViewModel>() {


    /**
     * Supplies the type ("subscription" or otherwise), the price passed to Zaltevex, the
     * subscription id and an optional promo code.
     */
    val args: ChoosePaymentMethodFragmentArgs by navArgs()
    private lateinit var paymentMethodAdapter: PaymentMethodAdapter
    /**
     * Holds the id of the chosen method. It starts at 0, initView sets it, and each adapter tap
     * overwrites it. It is read again when a result arrives, so the branch taken depends on its
     * value at that moment.
     */
    var selectedPaymentMethod: Int = 0

    /**
     * Assigned only inside the Zaltevex success callback, so it must not be read before that
     * callback runs.
     */
    private lateinit var subscriptionSuccessBottomSheet: SubscriptionSuccessBottomSheet


    /**
     * Inflates with no parent and looks up each required child in a fixed order. missingId is
     * moved to the next id before each lookup, so a failure names the first view that is absent.
     * For example, if description is missing, the loop stops with missingId set to
     * R.id.description and that name goes into the exception.
     */
    override fun createBinding(): FragmentChoosePaymentMethodBinding {
        val view = layoutInflater.inflate(R.layout.fragment_choose_payment_method, null, false)
        // Tracks the id of the view being looked up so a missing one can be reported
        var missingId = R.id.btn_proceed_to_payment
        val btnProceedToPayment =
            ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_proceed_to_payment)
        if (btnProceedToPayment != null) {
            missingId = R.id.description
            val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
            if (description != null) {
                missingId = R.id.how_would_you_pay_tv
                val howWouldYouPayTv =
                    ViewBindings.findChildViewById<TextView>(view, R.id.how_would_you_pay_tv)
                if (howWouldYouPayTv != null) {
                    missingId = R.id.layout_app_bar
                    val layoutAppBarView = ViewBindings.findChildViewById<View>(view, R.id.layout_app_bar)
                    if (layoutAppBarView != null) {
                        // The app bar is an included layout, so it gets its own binding that is
                        // nested in this one.
                        val layoutAppBar = LayoutAppBarBinding.bind(layoutAppBarView)
                        missingId = R.id.payment_method_rv
                        val paymentMethodRv =
                            ViewBindings.findChildViewById<RecyclerView>(view, R.id.payment_method_rv)
                        if (paymentMethodRv != null) {
                            missingId = R.id.payment_wv
                            val paymentWv = ViewBindings.findChildViewById<WebView>(view, R.id.payment_wv)
                            if (paymentWv != null) {
                                // The cast requires the inflated root to be a ConstraintLayout;
                                // any other root type throws ClassCastException here.
                                return FragmentChoosePaymentMethodBinding(
                                    view as ConstraintLayout,
                                    btnProceedToPayment,
                                    description,
                                    howWouldYouPayTv,
                                    layoutAppBar,
                                    paymentMethodRv,
                                    paymentWv
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViewModel() {
        // Scoping to the activity means every request for this class within the same activity gets
        // the same instance, and its list and states outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(ChoosePaymentMethodViewModel::class.java)
    }

    override fun initView() {
        // The list lives in the activity-scoped view model, so without clearing it a recreated
        // view would append a second copy of every entry.
        viewModel.paymentMethods.clear()
        // Here selectedMethod holds the type string, not a numeric method id.
        viewModel.selectedMethod = args.type

        // Payment method ids: 1 = Zaltevex, 2 = wallet, 3 = online card payment
        when (viewModel.selectedMethod) {
            "subscription" -> {
                // Both flags are read once per initView, so a flag that changes later only takes
                // effect when the view is rebuilt.
                val showOCFlag = viewModel.getOrangeCashFlagUseCase()
                val showPaymobFlag = viewModel.getPaymobZaltevexFlagUseCase()
                Log.d("rrr", "showOCFlag: $showOCFlag")
                Log.d("rrr", "showPaymobFlag: $showPaymobFlag")
                // The order of entries matters because the first one is preselected. Both flags
                // give wallet then card, Paymob alone gives card, Orange Cash alone gives wallet
                // then Zaltevex, and neither adds nothing here.
                if (showOCFlag && showPaymobFlag) {
                    viewModel.paymentMethods.add(
                        PaymentMethodModel(
                            2,
                            R.string.pay_with_wallet,
                            R.drawable.wallet,
                            viewModel.context.getString(R.string.take_50_discount)
                        )
                    )
                    viewModel.paymentMethods.add(
                        PaymentMethodModel(
                            3,
                            R.string.for_the_online_payment,
                            R.drawable.paymob_logo,
                            viewModel.context.getString(R.string.pay_now_with_your_credit_card)
                        )
                    )
                } else if (!showOCFlag && showPaymobFlag) {
                    viewModel.paymentMethods.add(
                        PaymentMethodModel(
                            3,
                            R.string.for_the_online_payment,
                            R.drawable.paymob_logo,
                            viewModel.context.getString(R.string.pay_now_with_your_credit_card)
                        )
                    )
                } else if (showOCFlag && !showPaymobFlag) {
                    viewModel.paymentMethods.add(
                        PaymentMethodModel(
                            2,
                            R.string.pay_with_wallet,
                            R.drawable.wallet,
                            viewModel.context.getString(R.string.take_50_discount)
                        )
                    )
                    viewModel.paymentMethods.add(
                        PaymentMethodModel(
                            1,
                            R.string.zaltevex,
                            R.drawable.zaltevex,
                            viewModel.context.getString(R.string.you_can_either_pay_zaltevex_cash_or_visa)
                        )
                    )
                }

            }

            "promoCode" -> {
                // The promo code path always ends with exactly one entry: card when the flag is
                // set, otherwise Zaltevex.
                if (viewModel.getPaymobZaltevexFlagUseCase()) {
                    viewModel.paymentMethods.add(
                        PaymentMethodModel(
                            3,
                            R.string.for_the_online_payment,
                            R.drawable.paymob_logo,
                            viewModel.context.getString(R.string.pay_now_with_your_credit_card)
                        )
                    )
                } else {
                    viewModel.paymentMethods.add(
                        PaymentMethodModel(
                            1,
                            R.string.zaltevex,
                            R.drawable.zaltevex,
                            viewModel.context.getString(R.string.you_can_either_pay_zaltevex_cash_or_visa)
                        )
                    )
                }
            }
        }

        // Mirrors the adapter's preselection of the first row. With both flags set the first id is
        // 2. If the list is empty (subscription with neither flag, or an unknown type), a card
        // entry is added. add returns a Boolean, which let discards, and 3 is used instead.
        selectedPaymentMethod =
            viewModel.paymentMethods.firstOrNull()?.id ?: viewModel.paymentMethods.add(
                PaymentMethodModel(
                    3,
                    R.string.for_the_online_payment,
                    R.drawable.paymob_logo,
                    viewModel.context.getString(R.string.pay_now_with_your_credit_card)
                )
            ).let { 3 }

        binding.layoutAppBar.toolbar.title = LocalizationManager.instance.getString(R.string.payment)

        // Same logic as navigateBack: an open web view counts as an inner page and is closed
        // first.
        binding.layoutAppBar.toolbar.setNavigationOnClickListener {
            if (binding.paymentWv.isVisible) {
                binding.layoutAppBar.toolbar.title = getString(R.string.payment)
                binding.paymentWv.isVisible = false
            } else
                findNavController().navigateUp()
        }

        // This callback is the only thing that changes the choice after initView.
        paymentMethodAdapter = PaymentMethodAdapter {
            selectedPaymentMethod = it.id
        }

        binding.paymentMethodRv.apply {
            adapter = paymentMethodAdapter
        }

        // Submits the view model's own list instance, not a copy made here.
        paymentMethodAdapter.submitList(viewModel.paymentMethods)

        binding.btnProceedToPayment.setOnClickListener(ClickDispatcher(this))

        // Collection runs in the view lifecycle scope and stops when the view is destroyed. A
        // state that is not loading, not a success and has no error changes nothing on screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.lcaSubscriptionStateFlow.collect {
                if (it.isLoading) {
                    showLoading()
                } else if (it.isSuccess) {
                    hideLoading()
                    // With no data the id falls back to 0, so Zaltevex receives "LCA 0". A null URL
                    // is passed through to the web view unchanged.
                    handlePaymentResult(selectedPaymentMethod, it.data?.id ?: 0, it.data?.paymentUrl)
                    viewModel.resetState()

                } else if (it.error != null) {
                    hideLoading()
                    // An error with no message hides the loader but shows nothing.
                    it.error?.message?.let { it1 -> showError(it1) }
                    viewModel.resetState()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Mirrors the subscription collector for the referral code request. Both feed the same
            // handler and both read the current selectedPaymentMethod.
            viewModel.referralCodeStateFlow.collect {
                if (it.isLoading) {
                    showLoading()
                } else if (it.isSuccess) {
                    hideLoading()
                    handlePaymentResult(selectedPaymentMethod, it.data?.id ?: 0, it.data?.paymentUrl)
                    viewModel.resetState()

                } else if (it.error != null) {
                    hideLoading()
                    it.error?.message?.let { it1 -> showError(it1) }

                    viewModel.resetState()
                }
            }
        }


        // Bound to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }

    }

    fun navigateBack() {
        if (binding.paymentWv.isVisible) {
            binding.layoutAppBar.toolbar.title = getString(R.string.payment)
            binding.paymentWv.isVisible = false
        } else
            findNavController().navigateUp()
    }

    /**
     * The first parameter shadows the field. Callers pass the field's value at the moment the
     * result arrives.
     */
    private fun handlePaymentResult(
        selectedPaymentMethod: Int,
        id: Int,
        paymentUrl: String?,
    ) {
        // Only 1 launches Zaltevex and only 3 or 4 open the web view. Any other id, such as the
        // wallet's 2, does nothing here.
        when (selectedPaymentMethod) {
            1 -> {
                // Charges args.price. The merchant reference is "LCA " plus the id from the
                // response, so an id of 57 gives "LCA 57".
                requireActivity().launchZaltevexPayment(
                    totalFees = args.price,
                    description = "LCA",
                    merchantRefNum = "LCA ${id}",
                    onSuccess = { data ->
                        subscriptionSuccessBottomSheet = SubscriptionSuccessBottomSheet(
                            getString(R.string.you_ve_enrolled_to_on_care_assurance),
                            getString(R.string.thank_you_you_can_enjoy_the_service_once_the_transaction_is_verified),
                            getString(R.string.home),
                            {
                                // The primary action resets the state before leaving, while the
                                // dismiss action only navigates home.
                                viewModel.resetState()
                                navigateToHome()

                            }, { navigateToHome() }
                        )

                        if (!subscriptionSuccessBottomSheet.isAdded)
                            subscriptionSuccessBottomSheet.show(
                                childFragmentManager,
                                subscriptionSuccessBottomSheet.getTag()
                            )
                    },
                    onFailure = {
                        viewModel.resetState()
                    })
            }

            3, 4 -> {
                // Hands the web view the URL, which may be null, and a callback that asks the view
                // model to refresh the user.
                binding.paymentWv.setupWebView(paymentUrl) {
                    viewModel.refreshUser()
                }
                // Resizes the activity window when the keyboard opens, so the page's input fields
                // stay visible. Nothing here restores the previous mode.
                requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

    }

    /**
     * Starts a fresh HostActivity and finishes the current one, so back does not return to the
     * payment flow.
     */
    private fun navigateToHome() {
        startActivity(Intent(requireActivity(), HostActivity::class.java))
        requireActivity().finish()
    }

    /**
     * "subscription" sends args.id with the method. Any other type needs a promo code. When
     * args.promoCode is null, nothing is logged and no request is made.
     */
    fun applyCode(selectedPaymentMethod: Int) {
        if (args.type == "subscription") {
            checkPaymentMethod(selectedPaymentMethod, "AnnualSubscription")
            viewModel.applyLcaSubscription(
                args.id,
                paymentMethod = selectedPaymentMethod
            )
        } else {
            val promoCode = args.promoCode
            if (promoCode != null) {
                checkPaymentMethod(selectedPaymentMethod, "promoCode")
                viewModel.applyReferralCode(promoCode, selectedPaymentMethod)
            }
        }
    }

    /**
     * Sends the analytics event through logEvent from BaseFragment. Apart from the provider rule,
     * the only varying field is the subscription type label passed in.
     */
    fun checkPaymentMethod(paymentMethod: Int, subscriptionType : String) {
        // Every id other than 3, including the wallet, is logged as "zaltevex".
        val provider = if (paymentMethod == 3) "paymob_card" else "zaltevex"

        logEvent(
            "check_payment_method",
            bundleOf(
                "provider" to provider,
                "subscriptionType" to subscriptionType
            )
        )
    }

    companion object {
        const val REQUEST_CODE_PAYMENT = 0
    }
}
