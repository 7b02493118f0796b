/*
 * Runs the checkout screen. It loads the merchant's payment methods and lets the customer pick
 * one. It shows a price breakdown of subtotal, fees, voucher discount, instalment interest and
 * upfront fees, and starts the payment through the shared PaymentViewModel. After the view exists,
 * onActivityCreated requests the merchants and attaches the observers. The merchant result builds
 * the method list, voucher view and breakdown view; adapter callbacks then update fields and call
 * updateFixedFees to recompute totalAmount. Each payment outcome, from an observer or from the 3-D
 * Secure screen in onActivityResult, becomes an ExternalPaymentSuccessData JSON string, is
 * reported to the host callback, and then either closes the SDK or opens ReceiptActivity depending
 * on skipReceipt.
 */
package com.zaltevex.fawrypay.ui.payment_module.payment_frag

import app.addcard.AddCardViewModel
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.delegate.BaseFragment2
import app.ui4.CardDetailsBottomSheet
import ui.choosecard.ChooseCardSheet
import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.models.InstallmentPlan
import com.zaltevex.fawrypay.ui.activities.MigsAuthenticationActivity
import com.zaltevex.fawrypay.ui.activities.receipt_activity.ReceiptActivity
import com.zaltevex.fawrypay.ui.custom_views.BackImageView
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import com.zaltevex.fawrypay.utils.Status
import com.google.gson.Gson
import payment.fees.FeeCalculator
import app.checkout.AppConstants
import app.checkout.CardExpiryTextWatcher
import app.common.LocaleHelper
import app.checkout.Sha256Hasher
import app.checkout.ToastHelper
import payment.model.AccountTypeDataModel
import model.BaseResponse
import payment.model.CardDetail
import payment.model.CardDetail2
import payment.model.ExternalPaymentMethodResponse
import payment.model.ExternalPaymentSuccessData
import payment.model.InstallmentPlanHolder
import payment.model.PaymentMethod
import payment.model.PurchaseRequest
import app.resources.ColorResources
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import app.payment.ui.DateAndTimeFragment
import app.payment.ui.PaymentMethodsAdapter
import app.payment.ui.PaymentSelectionCallbacks
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Acts as the PaymentSelectionCallbacks of PaymentMethodsAdapter, so row events come back here as
 * onPaymentMethodSelected, onCardSelected, onInstallmentSelected, isValidYellowCard and
 * validInstallmentPlans.
 */
class PaymentFragment : BaseFragment2(), PaymentSelectionCallbacks {
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance,
     * including its coupon request, coupon code and zaltevexFees.
     */
    private val paymentViewModel by activityViewModels<PaymentViewModel>()

    /**
     * Scoped to this fragment; used only to store a card entered in the card details sheet.
     */
    private val addCardDetailsViewModel: AddCardViewModel by viewModels()

    lateinit var paymentFragmentView: View
    lateinit var viewChoosePaymentView: View
    lateinit var viewAddVoucherView: View
    var viewPriceBreakdownView: View? = null
    var viewUserDataView: View? = null

    /**
     * Amount to pay, recomputed by updateFixedFees; it is also handed to the instalment adapter
     * and to invokeExternalCallback.
     */
    var totalAmount: Double = 0.0
    /**
     * Voucher discount; set from a validated coupon, reset to 0 by handleRemoveVoucher, and
     * subtracted from the total in updateFixedFees.
     */
    var discountAmount: Double = 0.0

    /**
     * While true, the apply button sends no further coupon check.
     */
    var isVoucherApplied: Boolean = false

    val gson = Gson()

    var data: ArrayList<InstallmentPlanHolder> = arrayListOf()
    var dataPaymentMethods: ArrayList<PaymentMethod> = arrayListOf()
    /**
     * When true, the discount and fee rows are hidden while their values are 0; when false they
     * are always shown.
     */
    var notShowIfZero: Boolean = true

    /**
     * Added to totalAmount and shown in its own row when above 0; reset to 0 whenever a method
     * other than FPCARD is chosen.
     */
    var upfrontFeesAmnt: Double = 0.0

    var accountTypeDataModels: ArrayList<AccountTypeDataModel>? = null

    /**
     * Set when the merchant returns an Installment method; gates the instalment list requests in
     * the card callbacks.
     */
    var isInstalmentAllowed: Boolean = false
    /**
     * Set by validInstallmentPlans; makePayment asks for instalments only when this and
     * isInstalmentAllowed are both true.
     */
    var isThereValidInstallmentPlan: Boolean = false
    /**
     * While false, the CashAccount method is removed from the displayed list.
     */
    var isCustomerHasSDA: Boolean = false
    var isValidYellowCard: Boolean = false

    var paymentMethod: PaymentMethod? = null
    var installmentPaymentMethod: PaymentMethod? = null
    /**
     * Fees of the Installment method rounded to two decimals, passed to the instalment adapter in
     * validInstallmentPlans.
     */
    var installmentPaymentMethodFees: Double = 0.0
    var selectedCard: CardDetail? = null

    var adapter: PaymentMethodsAdapter? = null
    /**
     * Kept so that a cards response does not open a second sheet while one is already added.
     */
    var bsChooseCard: ChooseCardSheet? = null

    /**
     * After handlePaymentMethodsVisibility this refers to the same list object as
     * dataPaymentMethods, not a copy.
     */
    var filteredPaymentMethods: ArrayList<PaymentMethod> = arrayListOf()
    var installmentPlans: ArrayList<InstallmentPlanHolder> = arrayListOf()
    /**
     * Card number prefixes of the FPCARD account, matched by isValidYellowCard; null when the
     * merchant has no such account.
     */
    var yellowCardPans: ArrayList<String?>? = arrayListOf()
    /**
     * Request of the last validated coupon, null when no voucher is applied; sent with the payment
     * and passed on as JSON when moving to card payment.
     */
    var couponValidationRequest: PurchaseRequest? = null
    var selectedInstallmentPlan: InstallmentPlan? = null

    /**
     * onActivityCreated runs after onViewCreated, so viewLifecycleOwner exists when the observers
     * are attached. LiveData delivers the latest value to a newly attached observer, so a merchant
     * result that is already set is still handled.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        paymentViewModel.getMerchants()
        setupObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in paymentFragmentView because the observers later look up llContainer and
        // price_breakdown_container through it.
        paymentFragmentView = inflater.inflate(LayoutIds.payment_fragment, container, false)
        // Reads the launch model with !!, so the launch model must be set before this view is
        // created.
        handleScheduledTime()
        return paymentFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initPayment is only requested when the launch model carries a signature; only its errors
        // are shown, by the initPayment observer.
        ZaltevexSdk.zaltevexLaunchModel?.signature?.let {
            paymentViewModel.initPayment()
        }
        listen()
        addBackHandle()
    }

    private fun addBackHandle(){
        // System back counts as cancellation: the host gets onFailure with the cancelled text,
        // then the adapter selection and SDK state are cleared and the activity finishes.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ZaltevexSdk.callback?.onFailure(getString(StringIds.cancelled))
                adapter?.clearSelection()
                ZaltevexSdk.clearSdk()
                requireActivity().finish()
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again with a new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    /**
     * Passes totalAmount as text through Double.toString, so 96.9 becomes "96.9" and 100.0 becomes
     * "100.0".
     */
    private fun invokeExternalCallback(callback: (String) -> ExternalPaymentMethodResponse) = callback(totalAmount.toString())

    /**
     * Called after a single-method filter. An empty result closes the SDK with the not-available
     * message. Otherwise the first remaining method is marked selected, and for CREDIT_CARD
     * onCardSelected runs at once to fetch saved cards or instalments.
     */
    private fun handleFilteredArr() {
        if (filteredPaymentMethods.isEmpty()) {
            val msg = getString(StringIds.pmnt_method_not_available)
            closeSDKWithErrorMsg(msg)
        } else {
            filteredPaymentMethods[0].isSelected = true
            when (ZaltevexSdk.zaltevexLaunchModel?.paymentMethods) {
                ZaltevexSdk.PaymentMethods.CREDIT_CARD -> {
                    onCardSelected()
                }

                else -> {}
            }
        }
    }

    /**
     * Narrows the list to the launch model's payment method, drops CashAccount for customers
     * without it, appends the host's extra methods and hands the result to the adapter. Does
     * nothing when the merchant returned no methods.
     */
    private fun handlePaymentMethodsVisibility() {
        if (dataPaymentMethods.isNotEmpty()) {
            // This assignment shares the list, so each removeAll below also shrinks
            // dataPaymentMethods.
            filteredPaymentMethods = dataPaymentMethods
            // keep only the methods that belong to the launch model's payment method
            when (ZaltevexSdk.zaltevexLaunchModel?.paymentMethods) {
                // Unlike the three branches below, this one does not call handleFilteredArr, so
                // nothing is preselected and an empty result does not close the SDK.
                ZaltevexSdk.PaymentMethods.MOBILE_WALLET -> {
                    filteredPaymentMethods.removeAll { it.code != "MWALLET" }
                }

                ZaltevexSdk.PaymentMethods.OPAY -> {
                    filteredPaymentMethods.removeAll { it.code != "OPAY" }
                    handleFilteredArr()
                }

                ZaltevexSdk.PaymentMethods.CASH -> {
                    filteredPaymentMethods.removeAll { it.code != "PayAtZaltevex" }
                    handleFilteredArr()
                }

                ZaltevexSdk.PaymentMethods.CREDIT_CARD -> {
                    filteredPaymentMethods.removeAll { it.code != "PayUsingCC" }
                    handleFilteredArr()
                }

                else -> {

                }
            }
            // Applied for every launch method, including the else branch, which keeps all merchant
            // methods.
            if (!isCustomerHasSDA)
                filteredPaymentMethods.removeAll { it.code == "CashAccount" }
            val list = ZaltevexSdk.zaltevexLaunchModel?.extraPaymentMethod
            if (list !=null){
                // Extras are appended after handleFilteredArr has run, so they do not count when
                // it checks for an empty list, and the code filters above cannot remove them.
                for (extraMethod in list) {
                    Log.e("external",extraMethod.name.toString())
                    filteredPaymentMethods.add(extraMethod)
                }
            }


            // Only called from the merchant success branch, after the adapter has been created
            // there.
            adapter?.updateList(filteredPaymentMethods)
        }
    }

    /**
     * Clears the voucher state and swaps the applied row back to the input row. It then recomputes
     * the totals for the current method and reapplies the zero-value rules. Needs
     * viewAddVoucherView to be inflated already.
     */
    private fun handleRemoveVoucher() {
        discountAmount = 0.0
        viewPriceBreakdownView?.findViewById<TextView>(ViewIds.tvDiscountValue)?.text =
            "${discountAmount} EGP"

        isVoucherApplied = false
        couponValidationRequest = null
        viewAddVoucherView.findViewById<TextView>(ViewIds.tvAppliedVoucher).text = ""
        viewAddVoucherView.findViewById<ConstraintLayout>(ViewIds.voucherAppliedContainer).visibility =
            View.GONE
        viewAddVoucherView.findViewById<ConstraintLayout>(ViewIds.voucherInputContainer).visibility =
            View.VISIBLE
        updateFixedFees(paymentMethod, ZaltevexUtils.getTotalOfChargeItems())
        handleViewIfValueIsZero()
    }

    /**
     * Only the discount and fee rows depend on their values; the delivery, item tax and redeemed
     * points rows are always hidden here. Does nothing until viewPriceBreakdownView is inflated.
     */
    private fun handleViewIfValueIsZero() {
        viewPriceBreakdownView?.apply {
            // Handling deliveryFees Visibility
            findViewById<LinearLayout>(ViewIds.deliveryFeesContainer)
                .visibility = View.GONE

            // Handling discount Visibility
            findViewById<LinearLayout>(ViewIds.discountContainer)
                .visibility = if (discountAmount > 0.0 || !notShowIfZero) View.VISIBLE else View.GONE

            // Handling itemTaxVisibility
            findViewById<LinearLayout>(ViewIds.itemTaxesContainer)
                .visibility = View.GONE

            // Handling ZaltevexFess Visibility
            findViewById<LinearLayout>(ViewIds.zaltevexFeesContainer)
                .visibility = if (paymentViewModel.zaltevexFees > 0.0 || !notShowIfZero) View.VISIBLE else View.GONE

            // Handling redeemed points Visibility
            findViewById<LinearLayout>(ViewIds.redeemedPointsContainer)
                .visibility = View.GONE
        }


    }


    /**
     * A non-null method enables the voucher input, hides the voucher error and uses black for the
     * title. A null method first removes any applied voucher, then disables the input, shows the
     * error and fades the title.
     */
    private fun handleVoucherVisiblity(method: PaymentMethod?) {
        val voucherTitle = viewAddVoucherView.findViewById<TextView>(ViewIds.tvVoucherTitle)
        val color: Int
        if (method != null) {
            viewAddVoucherView.findViewById<EditText>(ViewIds.etVoucher).isEnabled = true
            viewAddVoucherView.findViewById<ImageView>(ViewIds.imageView).isEnabled = true
            viewAddVoucherView.findViewById<TextView>(ViewIds.tvVoucherError).visibility = View.GONE
            color = ColorResources.colorBlack
        } else {
            handleRemoveVoucher()
            viewAddVoucherView.findViewById<EditText>(ViewIds.etVoucher).isEnabled = false
            viewAddVoucherView.findViewById<ImageView>(ViewIds.imageView).isEnabled = false
            viewAddVoucherView.findViewById<TextView>(ViewIds.tvVoucherError).visibility = View.VISIBLE
            color = ColorResources.colorBlackBlur20
        }
        voucherTitle.setTextColor(requireActivity().resources.getColor(color))
    }

    /**
     * Routes the back arrow through onBackClick to the activity's back handling, and the confirm
     * button to makePayment.
     */
    private fun listen() {
        requireView().findViewById<BackImageView>(ViewIds.ivBack)
            .setOnClickListener {
                onBackClick()
            }
        requireView().findViewById<TextView>(ViewIds.btnConfirm)
            .setOnClickListener {
                makePayment()
            }
    }

    /**
     * Local helper that reports the final text after each edit; every call adds another listener,
     * so calling it twice on one field runs both.
     */
    fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                afterTextChanged.invoke(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Attaches each LiveData observer of the view model to the view lifecycle. Most follow one
     * shape: LOADING shows the loader, and SUCCESS dismisses it and acts. ERROR dismisses it and
     * shows the session-expired text for status 403 or the literal "HTTP 403 Forbidden" message,
     * or else an error text.
     */
    private fun setupObserver() {

        paymentViewModel.initPayment.observe(viewLifecycleOwner) {
            // Only errors are shown, as status code and message joined by a space, for example
            // "500 Server error".
            if (it.status == Status.ERROR) {
                ToastHelper.showToast(requireContext(), it.statusCode.toString()+" "+it.message.toString())
            }
        }

        paymentViewModel.merchant.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    // With no methods this block is skipped, but the voucher and breakdown views
                    // below are still created.
                    if (it.data?.paymentMethods.isNullOrEmpty().not()) {
                        // Emptied first so that a repeated success does not stack a second method
                        // list and voucher view.
                        requireView().findViewById<LinearLayoutCompat>(ViewIds.llContainer).removeAllViews()
                        viewChoosePaymentView = layoutInflater.inflate(
                            LayoutIds.view_choose_payment,
                            paymentFragmentView.findViewById<LinearLayoutCompat>(ViewIds.llContainer), false
                        )
                        accountTypeDataModels = it.data?.accountTypeDataModels
                        paymentFragmentView.findViewById<LinearLayoutCompat>(ViewIds.llContainer)
                            .addView(viewChoosePaymentView)

                        // Cleared before refilling so a repeated response does not duplicate
                        // entries.
                        dataPaymentMethods.clear()
                        // Index of PayUsingCC in the server list, or -1 if it is absent.
                        var sdaPosition = -1
                        it.data?.paymentMethods?.forEachIndexed { index, paymentMethod ->
                            if (paymentMethod.code.equals("Installment")) {
                                installmentPaymentMethod = paymentMethod
                                dataPaymentMethods.add(paymentMethod)
                                // Instalment Fees in case of card installment
                                installmentPaymentMethodFees = ZaltevexUtils.roundDoubleTwoDecimal(
                                    FeeCalculator.calculateFees(
                                        paymentMethod
                                    )
                                )
                                isInstalmentAllowed = true
                            } else {
                                if (paymentMethod.code.equals("PayUsingCC")) {
                                    sdaPosition = index
                                }
                                // Every other method starts unselected; the Installment entry
                                // keeps whatever selection it came with.
                                paymentMethod.isSelected = false
                                dataPaymentMethods.add(paymentMethod)
                            }

                            // Renamed after being added; the list holds the same object, so the
                            // adapter shows the new name.
                            if (paymentMethod.code.equals("CashAccount")) {
                                paymentMethod.name =
                                    requireContext().getText(StringIds.beanos_balance).toString()
                            }
                        }
                        // In AVL mode only PayUsingCC remains and it is preselected. filter builds
                        // a new list, so filteredPaymentMethods later shares this new one.
                        if (ZaltevexSdk.launchMode == ZaltevexSdk.LaunchMode.AVL) {
                            dataPaymentMethods = dataPaymentMethods.filter {
                                it.code.equals("PayUsingCC")
                            }.toCollection(ArrayList())
                            dataPaymentMethods.firstOrNull()?.isSelected = true
                        }
                        // Created once the list is final, with this fragment as the callbacks.
                        adapter = PaymentMethodsAdapter(
                            requireContext(), dataPaymentMethods, this
                        )
                        viewChoosePaymentView.findViewById<RecyclerView>(ViewIds.rvChoosePayment).adapter = adapter
                        if (ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerToken?.isEmpty() == true
                            && sdaPosition > -1
                        ) {
                            if (sdaPosition < it.data?.paymentMethods?.size!!) {
                                handlePaymentMethodsVisibility()
                            }
                        } else {
                            handlePaymentMethodsVisibility()
                        }
                    }
                    // init voucher view
                    viewAddVoucherView = layoutInflater.inflate(
                        LayoutIds.view_add_voucher,
                        paymentFragmentView.findViewById<LinearLayoutCompat>(ViewIds.llContainer), false
                    )
                    paymentFragmentView.findViewById<LinearLayoutCompat>(ViewIds.llContainer)
                        .addView(viewAddVoucherView)
                    // Refills the coupon code held by the view model, so a rebuilt voucher view
                    // shows the last code.
                    viewAddVoucherInvalidateAll()
                    listenViewAddVoucher()
                    // Made visible first, then hidden again if vouchers are disallowed or the
                    // launch mode is AVL; either rule alone hides it.
                    viewAddVoucherView.visibility = View.VISIBLE

                    //Not show voucher when the launch model does not allow it
                    if (ZaltevexSdk.zaltevexLaunchModel?.allowVoucher == false) {
                        viewAddVoucherView.visibility = View.GONE
                    }

                    //disable voucher in avl
                    if (ZaltevexSdk.launchMode == ZaltevexSdk.LaunchMode.AVL) {
                        viewAddVoucherView.visibility = View.GONE
                    }
                    // PriceBreakdown View
                    viewPriceBreakdownView = layoutInflater.inflate(
                        LayoutIds.view_price_breakdown,
                        paymentFragmentView.findViewById<LinearLayoutCompat>(ViewIds.price_breakdown_container),
                        false
                    )
                    // The breakdown container is always emptied before adding, while llContainer
                    // is only emptied when methods exist.
                    paymentFragmentView.findViewById<LinearLayoutCompat>(ViewIds.price_breakdown_container)
                        .removeAllViews()

                    paymentFragmentView.findViewById<LinearLayoutCompat>(ViewIds.price_breakdown_container)
                        .addView(viewPriceBreakdownView)

                    // First computation of the totals, with no method selected yet.
                    updateFixedFees(null, ZaltevexUtils.getTotalOfChargeItems())
                    handleViewIfValueIsZero()
                    // The PANs of the FPCARD account become the prefix list for isValidYellowCard;
                    // without such an account yellowCardPans becomes null.
                    val yellowCardAccount =
                        it.data?.accountTypeDataModels?.filter { account -> account?.acctTypeCode.equals("FPCARD") }
                            ?.firstOrNull()
                    yellowCardPans = yellowCardAccount?.paNs
                }

                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }

                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()
                    if (it.statusCode == 403 || it.message.equals("HTTP 403 Forbidden")) {
                        ToastHelper.showToast(
                            requireActivity(),
                            requireActivity().getString(StringIds.session_expired_error)
                        )
                    } else {
                        ToastHelper.showToast(
                            requireActivity(),
                            it.message.toString(),
                        )
                    }
                }
            }
        }

        // move
        paymentViewModel.move.observe(viewLifecycleOwner) {
            // Fires when the view model moves on to card payment. Any applied coupon goes along as
            // JSON under "couponValidationRequest", so the next screen can keep the discount.
            val bundle = Bundle()
            if (couponValidationRequest != null) {
                bundle.putString("couponValidationRequest", gson.toJson(couponValidationRequest!!))
            }
            findNavController().navigate(ViewIds.action_paymentFragment_to_cardPaymentFragment, bundle)
        }
        paymentViewModel.governorateListLive.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                }

                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }

                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()
                    if (it.statusCode == 403 || it.message.equals("HTTP 403 Forbidden")) {
                        ToastHelper.showToast(
                            requireActivity(),
                            requireActivity().getString(
                                StringIds.session_expired_error
                            )
                        )
                    } else {
                        ToastHelper.showToast(requireContext(), it.message.toString())
                    }
                }
            }
        }

        // couponValidationResponseLive
        paymentViewModel.couponValidationResponseLive.observe(viewLifecycleOwner) {
            // Null values are skipped.
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        ZaltevexUtils.dismissLoader()
                        // Without data the voucher is not marked applied, but the request is still
                        // copied and the totals are recomputed.
                        it.data?.let { coupon ->
                            isVoucherApplied = true
                            discountAmount = coupon.discountAmount
                            viewAddVoucherView.findViewById<TextView>(ViewIds.tvAppliedVoucher).text =
                                coupon.giftDescription
                            viewAddVoucherView.findViewById<ConstraintLayout>(ViewIds.voucherAppliedContainer).visibility =
                                View.VISIBLE
                            viewAddVoucherView.findViewById<ConstraintLayout>(ViewIds.voucherInputContainer).visibility =
                                View.GONE
                        }
                        couponValidationRequest =
                            paymentViewModel.couponValidationRequest
                        updateFixedFees(paymentMethod, ZaltevexUtils.getTotalOfChargeItems())
                        handleViewIfValueIsZero()
                    }

                    Status.LOADING -> {
                        ZaltevexUtils.showAppLoader(requireContext())
                    }

                    Status.ERROR -> {
                        ZaltevexUtils.dismissLoader()
                        if (it.statusCode == 403 || it.message.equals("HTTP 403 Forbidden")) {
                            ToastHelper.showToast(
                                requireActivity(),
                                requireActivity().getString(StringIds.session_expired_error)
                            )
                        } else {
                            // Any error other than 403 is shown as an invalid coupon, not with the
                            // server message.
                            ToastHelper.showToast(
                                requireActivity(),
                                requireActivity().getString(StringIds.invalid_coupon_code)
                            )
                        }
                    }
                }
            }

        }

        // shippingCalculationLive
        paymentViewModel.shippingCalculationLive.observe(viewLifecycleOwner) {
            // A shipping result starts the bill upload request and then the instalment plan
            // request; the emitted value itself is not read.
            paymentViewModel.makeBillUploadRq()
            paymentViewModel.getInstallmentPlan()
        }

        // createPayRefNoResponse
        paymentViewModel.createPayRefNoResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()

                    // Success must carry data; shipping is set to 0 before the model is
                    // serialised.
                    var priceBreakDownModel: ExternalPaymentSuccessData = it.data!!
                    priceBreakDownModel.shippingFees = 0.0
                    var data: String = Gson().toJson(priceBreakDownModel)

                    // The host hears onPaymentCompleted first. With skipReceipt it then also gets
                    // onSuccess from closeSDKWithSuccessData, so that path makes two calls.
                    ZaltevexSdk.callback?.onPaymentCompleted(getString(StringIds.success), data)
                    if (ZaltevexSdk.zaltevexLaunchModel!!.skipReceipt) {
                        closeSDKWithSuccessData(
                            getString(StringIds.success),
                            data
                        )
                    } else {
                        adapter?.clearSelection()
                        // The result comes back in onActivityResult under RECEIPT_REQUEST_CODE,
                        // which finishes the activity on RESULT_OK.
                        startActivityForResult(
                            Intent(
                                requireActivity(),
                                ReceiptActivity::class.java
                            ).putExtra("data", data).putExtra(
                                "discountAmount",
                                discountAmount
                            ),
                            AppConstants.RECEIPT_REQUEST_CODE
                        )
                    }
                }

                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }

                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()
                    // An ExternalPaymentSuccessData carrying only the status code and description
                    // serves as the error payload, so the host gets the same JSON shape on
                    // failure.
                    val errorResponse: BaseResponse = ExternalPaymentSuccessData()
                    errorResponse.statusCode = it.statusCode
                    errorResponse.statusDescription = it.message
                    var data: String = Gson().toJson(errorResponse)
                    ZaltevexSdk.callback?.onPaymentCompleted(getString(StringIds.failure), data)

                    // On 403 the SDK closes with the session text rather than the JSON, and no
                    // receipt is shown.
                    if (it.statusCode == 403 || it.message.equals("HTTP 403 Forbidden")) {
                        ToastHelper.showToast(
                            requireActivity(),
                            requireActivity().getString(
                                StringIds.session_expired_error
                            )
                        )
                        closeSDKWithErrorMsg(
                            requireContext().getText(StringIds.session_expired_error).toString()
                        )
                    } else {
                        ToastHelper.showToast(requireActivity(), it.message.toString())
                        // Otherwise skipReceipt closes with the error JSON as the message; without
                        // it, the receipt opens with isSuccess false.
                        if (ZaltevexSdk.zaltevexLaunchModel!!.skipReceipt) {
                            closeSDKWithErrorMsg(data)
                        } else {
                            adapter?.clearSelection()
                            startActivityForResult(
                                Intent(
                                    requireActivity(),
                                    ReceiptActivity::class.java
                                ).putExtra("data", data).putExtra("isSuccess", false),
                                AppConstants.RECEIPT_REQUEST_CODE
                            )
                        }
                    }
                }
            }
        }

        // cardsListResponse
        paymentViewModel.cardsListResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }

                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    // A null or empty list becomes an empty list, so the sheet still opens and can
                    // offer a new card.
                    val cards: ArrayList<CardDetail> =
                        if (it.data?.cards.isNullOrEmpty().not()) it.data?.cards!! else arrayListOf()
                    // Skipped while the sheet is already added, so a value delivered again does
                    // not stack a second sheet.
                    if (bsChooseCard?.isAdded != true)
                        showBSChooseCard(cards)
                }

                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()

                    if (it.statusCode == 403 || it.message.equals("HTTP 403 Forbidden")) {
                        ToastHelper.showToast(
                            requireActivity(),
                            requireActivity().getString(
                                StringIds.session_expired_error
                            )
                        )
                    } else {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // mWalletR2PResponse
        paymentViewModel.mWalletR2PResponse.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    resource.data?.let { paymentResponse ->
                        if (paymentResponse.nextAction != null && paymentResponse.nextAction?.redirectUrl != null) {
                            val returnURL = HashMap<String, String>()
                            returnURL["vpc_ReturnURL"] = "https://www.google.com"
                            // The return URL is passed both on its own and inside the map given to
                            // createIntent.
                            val intent = MigsAuthenticationActivity.createIntent(
                                requireContext(),
                                paymentResponse.nextAction?.redirectUrl!!,
                                returnURL["vpc_ReturnURL"], returnURL
                            )
                            startActivityForResult(intent!!, AppConstants.MIGS_REQUEST_CODE)
                        } else {
                            // With no redirect the payment is finished, so the response is copied
                            // into the same model that the 3-D Secure path builds from query
                            // parameters.
                            val priceBreakDownModel = ExternalPaymentSuccessData()
                            priceBreakDownModel.orderAmount = paymentResponse.orderAmount?.toString()
                            priceBreakDownModel.zaltevexFees = paymentResponse.zaltevexFees
                            priceBreakDownModel.paymentAmount = paymentResponse.paymentAmount?.toString()
                            priceBreakDownModel.referenceNumber = paymentResponse.referenceNumber
                            priceBreakDownModel.shippingFees = 0.0
                            priceBreakDownModel.orderStatus = paymentResponse.orderStatus
                            priceBreakDownModel.paymentMethod = paymentResponse.paymentMethod
                            priceBreakDownModel.taxes = 0.0
                            priceBreakDownModel.interestAmount = paymentResponse.interestAmount
                            priceBreakDownModel.upFrontFees = paymentResponse.upFrontFees
                            if (paymentResponse.paymentTime != null) {
                                priceBreakDownModel.expirationTime =
                                    paymentResponse.paymentTime!!.toLong().toString()
                            }
                            var data: String = Gson().toJson(priceBreakDownModel)
                            ZaltevexSdk.callback?.onPaymentCompleted(getString(StringIds.success), data)

                            if (ZaltevexSdk.zaltevexLaunchModel!!.skipReceipt) {
                                closeSDKWithSuccessData(
                                    getString(StringIds.success),
                                    data
                                )
                            } else {
                                adapter?.clearSelection()
                                // The plan id picked in the instalment adapter is mapped back to
                                // its InstallmentPlan, which the receipt gets as
                                // "selectedInstallment".
                                selectedInstallmentPlan = getSelectedInstallmentPlan(
                                    adapter?.cardInstalmentsAdapter?.selectedPlan
                                )
                                var bundle = Bundle()
                                bundle.putParcelable("selectedInstallment", selectedInstallmentPlan)
                                startActivityForResult(
                                    Intent(
                                        requireActivity(), ReceiptActivity::class.java
                                    ).putExtra("data", data).putExtra(
                                        "discountAmount",
                                        discountAmount
                                    ).putExtras(bundle),
                                    AppConstants.RECEIPT_REQUEST_CODE
                                )
                            }

                        }
                    }

                }

                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }

                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()
                    val errorResponse: BaseResponse = ExternalPaymentSuccessData()
                    errorResponse.statusCode = resource.statusCode
                    errorResponse.statusDescription = resource.message
                    var data: String = Gson().toJson(errorResponse)
                    ZaltevexSdk.callback?.onPaymentCompleted(getString(StringIds.failure), data)
                    if (resource.statusCode == 403 || resource.message.equals("HTTP 403 Forbidden")) {
                        ToastHelper.showToast(
                            requireActivity(),
                            requireActivity().getString(StringIds.session_expired_error)
                        )
                        closeSDKWithErrorMsg(
                            requireContext().getText(StringIds.session_expired_error).toString()
                        )
                    } else {
                        if (ZaltevexSdk.zaltevexLaunchModel!!.skipReceipt) {
                            closeSDKWithErrorMsg(data)
                        } else {
                            adapter?.clearSelection()
                            startActivityForResult(
                                Intent(
                                    requireActivity(), ReceiptActivity::class.java
                                ).putExtra("data", data).putExtra("isSuccess", false),
                                AppConstants.RECEIPT_REQUEST_CODE
                            )
                        }
                    }

                }
            }
        }

        // mWalletSacnQrResponse
        paymentViewModel.mWalletSacnQrResponse.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    resource.data?.let { paymentResponse ->

                        val priceBreakDownModel = ExternalPaymentSuccessData()
                        // Built like the request-to-pay result, plus the wallet QR, which also
                        // goes to the receipt as "walletQr".
                        priceBreakDownModel.orderAmount = paymentResponse.orderAmount?.toString()
                        priceBreakDownModel.zaltevexFees = paymentResponse.zaltevexFees
                        priceBreakDownModel.paymentAmount = paymentResponse.paymentAmount?.toString()
                        priceBreakDownModel.referenceNumber = paymentResponse.referenceNumber
                        priceBreakDownModel.shippingFees = 0.0
                        priceBreakDownModel.orderStatus = paymentResponse.orderStatus
                        priceBreakDownModel.paymentMethod = paymentResponse.paymentMethod
                        priceBreakDownModel.taxes = 0.0
                        priceBreakDownModel.walletQr = paymentResponse.walletQr
                        var data: String = Gson().toJson(priceBreakDownModel)
                        ZaltevexSdk.callback?.onPaymentCompleted(getString(StringIds.success), data)
                        if (ZaltevexSdk.zaltevexLaunchModel!!.skipReceipt) {
                            closeSDKWithSuccessData(
                                getString(StringIds.success),
                                data
                            )
                        } else {
                            adapter?.clearSelection()
                            startActivityForResult(
                                Intent(
                                    requireActivity(),
                                    ReceiptActivity::class.java
                                ).putExtra("data", data).putExtra(
                                    "discountAmount",
                                    discountAmount
                                ).putExtra("walletQr", paymentResponse.walletQr),
                                AppConstants.RECEIPT_REQUEST_CODE
                            )
                        }
                    }

                }

                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }

                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()
                    val errorResponse: BaseResponse = ExternalPaymentSuccessData()
                    errorResponse.statusCode = resource.statusCode
                    errorResponse.statusDescription = resource.message
                    var data: String = Gson().toJson(errorResponse)
                    ZaltevexSdk.callback?.onPaymentCompleted(getString(StringIds.failure), data)
                    if (resource.statusCode == 403 || resource.message.equals("HTTP 403 Forbidden")) {
                        ToastHelper.showToast(
                            requireActivity(),
                            requireActivity().getString(StringIds.session_expired_error)
                        )
                        closeSDKWithErrorMsg(
                            requireContext().getText(StringIds.session_expired_error).toString()
                        )
                    } else {
                        // This path shows the raw message with a plain Toast before closing or
                        // opening the receipt.
                        Toast.makeText(requireContext(), resource.message, Toast.LENGTH_SHORT)
                            .show()
                        if (ZaltevexSdk.zaltevexLaunchModel!!.skipReceipt) {
                            closeSDKWithErrorMsg(data)
                        } else {
                            adapter?.clearSelection()
                            startActivityForResult(
                                Intent(
                                    requireActivity(),
                                    ReceiptActivity::class.java
                                ).putExtra("data", data).putExtra("isSuccess", false),
                                AppConstants.RECEIPT_REQUEST_CODE
                            )
                        }
                    }
                }
            }
        }
        // instalmentResponse
        paymentViewModel.instalmentResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    // A null list becomes empty; installmentPlans is what validInstallmentPlans
                    // and getSelectedInstallmentPlan read.
                    installmentPlans = it.data ?: arrayListOf()
                    // A full refresh lets the rows pick up the new plans.
                    adapter?.notifyDataSetChanged()
                }

                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }

                Status.ERROR -> {
                    // A failed plan request only dismisses the loader; the previous plans stay.
                    ZaltevexUtils.dismissLoader()
                }
            }
        }

    }

    /**
     * Recomputes the fee, the instalment interest and totalAmount, then writes them into the
     * breakdown view if it exists. The subtotal is read from getTotalOfChargeItems each time.
     */
    private fun updateFixedFees(method: PaymentMethod?, chargeItemsTotal: Double?) {
        val subTotalTxt = String.format(
            Locale.ENGLISH, "%.2f",
            ZaltevexUtils.roundDoubleTwoDecimal(ZaltevexUtils.getTotalOfChargeItems())
        )

        // Stored on the shared view model so handleViewIfValueIsZero reads the same fee. The
        // calculator also gets the account types and the first six card digits, or null when there
        // are none.
        paymentViewModel.zaltevexFees = ZaltevexUtils.roundDoubleTwoDecimal(
            FeeCalculator.calculateFees(
                method,accountTypeDataModels, getFirstSixDigitsFromCardOrNull(),
            )
        )
        // interest of the selected installment plan, as a percentage of the amount to pay
        val interest =
            if (adapter?.cardInstalmentsAdapter?.selectedPlan == null)
                // No plan chosen in the instalment adapter means no interest; a chosen id without
                // a matching plan gives a rate of 0.
                0.0
            else (getSelectedInstallmentPlan(
                adapter?.cardInstalmentsAdapter?.selectedPlan
            )?.rate ?: 0.0) * (
                    subTotalTxt.toDouble()
                            + paymentViewModel.zaltevexFees
                            - discountAmount
                    ) / 100

        // Example: subtotal 100.00, fee 5.00, discount 10.00 and a plan rate of 2 give interest 2
        // × 95.00 / 100 = 1.9 and a total of 5 + 100 − 10 + 1.9 + 0 = 96.9.
        totalAmount =
            ZaltevexUtils.roundDoubleTwoDecimal((paymentViewModel.zaltevexFees + ZaltevexUtils.getTotalOfChargeItems()) - discountAmount + interest + upfrontFeesAmnt)
        viewPriceBreakdownView?.apply {
            if(upfrontFeesAmnt > 0)
            {
                findViewById<LinearLayout>(ViewIds.upfrontFeesContainer).visibility = View.VISIBLE
                // The amount is shown as Double text, so 12.5 reads "12.5 EGP"; only the subtotal
                // is padded to two decimals.
                findViewById<TextView>(ViewIds.tvUpfrontFeesValue).text = "${upfrontFeesAmnt} EGP"
            }
            else{
                findViewById<LinearLayout>(ViewIds.upfrontFeesContainer).visibility = View.GONE
            }
            findViewById<TextView>(ViewIds.tvSubTotal).text = "${subTotalTxt} EGP"
            findViewById<TextView>(ViewIds.tvDiscountValue).text = "${discountAmount} EGP"


            if (method != null) FeeCalculator.getPercentageFees(method)
            // The fee from FeeCalculator is shown in the tvTaxValue row.
            findViewById<TextView>(ViewIds.tvTaxValue).text =
                "${paymentViewModel.zaltevexFees} EGP"

            findViewById<TextView>(ViewIds.tvTotal).text = "${totalAmount} EGP"
            findViewById<LinearLayout>(ViewIds.deliveryFeesContainer).visibility = View.GONE
            // The interest row is shown only when the interest is not 0.
            if (interest != 0.0) {
                findViewById<LinearLayout>(ViewIds.interestContainer).visibility =
                    View.VISIBLE
                findViewById<TextView>(ViewIds.tvItemInterestValue).text =
                    "${interest} EGP"
            } else {
                findViewById<LinearLayout>(ViewIds.interestContainer).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Reports failure through onFailure, then clears the adapter selection and the SDK state and
     * finishes the activity; the callback is read before clearSdk runs.
     */
    fun closeSDKWithErrorMsg(msg: String) {
        ZaltevexSdk.callback?.onFailure(msg)
        adapter?.clearSelection()
        ZaltevexSdk.clearSdk()
        requireActivity().finish()
    }
    /**
     * Success counterpart: onSuccess gets the message and the payload, which the callers here pass
     * as a JSON string.
     */
    fun closeSDKWithSuccessData(msg: String,data: Any?=null) {
        ZaltevexSdk.callback?.onSuccess(msg,data)
        adapter?.clearSelection()
        ZaltevexSdk.clearSdk()

        requireActivity().finish()
    }

    /**
     * Builds the saved-cards URL from the merchant code, the profile id and a SHA-256 of
     * merchantCode + customerProfileId + secretCode. The view model fetches it, and the
     * cardsListResponse observer opens the chooser.
     */
    fun getCardList() {
        // Adding nullable strings turns a missing part into the text "null" rather than failing.
        val signature = (ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.merchantCode +
                ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerProfileId +
                ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.secretCode).toString()

        val customerProfileId = ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerProfileId.toString()
        val merchantCode = ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.merchantCode.toString()

        val url =
            AppConstants.ZALTEVEX_API_URL+"cards/cardToken?merchantCode="+
                    merchantCode+
                    "&customerProfileId=" + customerProfileId +
                    "&signature=" + Sha256Hasher.encryptToSHA256(signature)
        paymentViewModel.getCardsListUrl(url)
    }

    /**
     * Prefers the saved card's firstSixDigits. Otherwise it takes the first six characters of the
     * typed number, so "1234567890123456" gives "123456". A missing number or one shorter than six
     * gives null.
     */
    fun getFirstSixDigitsFromCardOrNull(): String? {
        return if (adapter?.selectedCard?.firstSixDigits !=null) adapter?.selectedCard?.firstSixDigits else {
            if (adapter?.cardDetail?.cardNumber.isNullOrEmpty() || adapter?.cardDetail?.cardNumber?.length!! < 6) null else adapter?.cardDetail?.cardNumber!!.substring(0,6)
        }

    }

    /**
     * Returns null straight away for -1. Otherwise the first holder whose id equals pos supplies
     * the plan, and no match gives null.
     */
    fun getSelectedInstallmentPlan(pos: Int?): InstallmentPlan? {
        if (pos == -1) return null
        for (plan in installmentPlans) {
            if (plan.id == pos) {
                return plan.installmentPlan
            }
        }
        return null
    }

    /**
     * Only when the launch model has a scheduled time. The time is formatted as day name, date and
     * 12-hour time with AM/PM in the device's default locale, then handed to attachFragment to
     * show DateAndTimeFragment in dateContainer.
     */
    fun handleScheduledTime() {
        if (ZaltevexSdk.zaltevexLaunchModel!!.scheduledTime != null) {
            var bundle = Bundle()
            var sdf = SimpleDateFormat("EEE dd MMM yyyy hh:mm a")
            bundle.putString("scheduledTime", sdf.format(ZaltevexSdk.zaltevexLaunchModel!!.scheduledTime))
            attachFragment(DateAndTimeFragment.newInstance(), bundle, ViewIds.dateContainer)
        }
    }

    /**
     * Checks the typed card in order and stops at the first failure with its own toast. The order
     * is: a card is present, the number has at least 16 characters, the holder name is set, the
     * expiry is valid and the CVV has at least 3 characters.
     */
    fun isValidForPaymentWithCardDetails(): Boolean {
        val card = adapter?.cardDetail
        return if (card == null) {
            ToastHelper.showToast(
                requireActivity(),
                requireActivity().getString(StringIds.please_select_card_first),
            )
            false
        } else if (card.cardNumber == null || card.cardNumber!!.length < 16) {
            ToastHelper.showToast(
                requireActivity(),
                requireActivity().getString(StringIds.error_valid_card),
            )
            false
        } else if (card.cardHolderName.isNullOrEmpty()) {
            ToastHelper.showToast(
                requireActivity(),
                requireActivity().getString(StringIds.error_valid_card_name),
            )
            false
        } else if (card.cardExpiryMonth == null || card.cardExpiryMonth!!.length < 2 || card.cardExpiryYear!!.length < 2 ||
            (card.cardExpiryMonth!!.length == 2 && card.cardExpiryMonth!!.toInt() > 12) ||
            !CardExpiryTextWatcher.isValid(card.cardExpiryMonth + "/" + card.cardExpiryYear)
        ) {
            ToastHelper.showToast(
                requireActivity(),
                requireActivity().getString(StringIds.error_valid_expiry_date),
            )
            false
        } else if (card.cvv == null || card.cvv!!.length < 3) {
            ToastHelper.showToast(
                requireActivity(),
                requireActivity().getString(StringIds.error_valid_card_pin),
            )
            false
        } else {
            true
        }
    }

    /**
     * True when the number starts with any stored prefix, and the result is also kept in
     * isValidYellowCard. A null entry is checked as an empty prefix, which every number starts
     * with, and a null list gives false.
     */
    override fun isValidYellowCard(cardNumber: String): Boolean {
        yellowCardPans?.forEach { pan ->
            if (cardNumber.startsWith(pan ?: "")) {
                isValidYellowCard = true
                return true
            }
        }
        isValidYellowCard = false
        return false
    }

    /**
     * The apply button sends the code to the view model, whose answer arrives in the
     * couponValidationResponseLive observer; blank input only shows a toast.
     */
    fun listenViewAddVoucher() {
        viewAddVoucherView.findViewById<ImageView>(ViewIds.imageView).setOnClickListener {
            if (viewAddVoucherView.findViewById<EditText>(ViewIds.etVoucher) != null &&
                viewAddVoucherView.findViewById<EditText>(ViewIds.etVoucher).text.isNullOrBlank()
            ) {
                ToastHelper.showToast(
                    requireActivity(),
                    getString(StringIds.error_empty_coupon_code)
                )
                return@setOnClickListener
            }
            if (!isVoucherApplied) {
                // The code is trimmed before sending; nothing is sent while a voucher is already
                // applied.
                paymentViewModel.checkCouponValidation(
                    viewAddVoucherView.findViewById<EditText>(ViewIds.etVoucher).text.toString().trim()
                )
            }
        }

        // The delete icon removes the voucher locally; nothing is sent to the server.
        viewAddVoucherView.findViewById<ImageView>(ViewIds.ivDeleteVoucher).setOnClickListener {
            handleRemoveVoucher()
        }
    }

    fun makePayment() {
        // a card typed in the card row is checked by the row's own rules first (the row shows its
        // form only without card-token payment; otherwise the card screen opens and checks its own)
        if (paymentMethod?.code == "PayUsingCC" && adapter?.selectedCard == null &&
            ZaltevexSdk.zaltevexLaunchModel?.payWithCardToken == false && !isValidForPaymentWithCardDetails()) return
        // Instalments are requested only when they are allowed and a plan fits the card; the card,
        // plan, notification, QR and mobile number arguments come from the adapter's current
        // state.
        paymentViewModel.makePayment(
            adapter?.selectedCard,
            isInstalmentAllowed && isThereValidInstallmentPlan,
            adapter?.cardInstalmentsAdapter?.selectedPlan,
            adapter?.senNotification,
            adapter?.scanQR,
            adapter?.mobileNumber,
            adapter?.cardDetail,
            requireActivity(),
            null,
            null,
            null,
            null,
            null,
            null,
            couponValidationRequest,
            null
        )
    }

    // onActivityResult
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK from the receipt or QR screen ends the flow by finishing the activity.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppConstants.RECEIPT_REQUEST_CODE || requestCode == AppConstants.QR_REQUEST_CODE) {
                requireActivity().finish()
            } else if (requestCode != AppConstants.THREE_DAUTH_REQUEST_CODE && requestCode == AppConstants.MIGS_REQUEST_CODE) {
                // The 3-D Secure outcome arrives as a URL in the "3DS_AUTHENTICATION" extra, and
                // its query parameters carry the payment result.
                val payment3DSAuthenicationUrl: Uri =
                    Uri.parse(data?.getStringExtra("3DS_AUTHENTICATION"))
                val queryParameterNames: Set<String> = payment3DSAuthenicationUrl.queryParameterNames
                // Success needs statusCode "200" and a non-empty referenceNumber; for example
                // ?statusCode=200&referenceNumber=123 passes.
                if (payment3DSAuthenicationUrl.getQueryParameter("statusCode") != null && payment3DSAuthenicationUrl.getQueryParameter(
                        "statusCode"
                    ).equals("200") && payment3DSAuthenicationUrl.getQueryParameter("referenceNumber") != null && payment3DSAuthenicationUrl.getQueryParameter(
                        "referenceNumber"
                    )!!.length > 0
                ) {

                    val priceBreakDownModel = ExternalPaymentSuccessData()
                    priceBreakDownModel.orderAmount = payment3DSAuthenicationUrl.getQueryParameter("orderAmount")
                    priceBreakDownModel.zaltevexFees =
                        payment3DSAuthenicationUrl.getQueryParameter("zaltevexFees")!!.toDouble()
                    priceBreakDownModel.paymentAmount = payment3DSAuthenicationUrl.getQueryParameter("paymentAmount")
                    priceBreakDownModel.referenceNumber =
                        payment3DSAuthenicationUrl.getQueryParameter("referenceNumber")
                    priceBreakDownModel.expirationTime = payment3DSAuthenicationUrl.getQueryParameter("paymentTime")
                    priceBreakDownModel.orderStatus = payment3DSAuthenicationUrl.getQueryParameter("orderStatus")
                    priceBreakDownModel.paymentMethod = payment3DSAuthenicationUrl.getQueryParameter("paymentMethod")
                    priceBreakDownModel.interestAmount =
                        payment3DSAuthenicationUrl.getQueryParameter("interestAmount")?.toDoubleOrNull()
                    priceBreakDownModel.upFrontFees =
                        payment3DSAuthenicationUrl.getQueryParameter("upFrontFees")?.toDoubleOrNull()
                    priceBreakDownModel.shippingFees = 0.0
                    priceBreakDownModel.taxes = 0.0
                    var data: String = Gson().toJson(priceBreakDownModel)
                    ZaltevexSdk.callback?.onPaymentCompleted(getString(StringIds.success), data)

                    if (ZaltevexSdk.zaltevexLaunchModel!!.skipReceipt) {
                        closeSDKWithSuccessData(
                            getString(StringIds.success),
                            data
                        )
                    } else {
                        adapter?.clearSelection()
                        selectedInstallmentPlan = getSelectedInstallmentPlan(
                            adapter?.cardInstalmentsAdapter?.selectedPlan
                        )
                        var bundle = Bundle()
                        bundle.putParcelable("selectedInstallment", selectedInstallmentPlan)
                        startActivityForResult(
                            Intent(
                                requireActivity(),
                                ReceiptActivity::class.java
                            ).putExtra("data", data).putExtra(
                                "discountAmount",
                                discountAmount
                            ).putExtras(bundle),
                            AppConstants.RECEIPT_REQUEST_CODE
                        )
                    }
                } else if (payment3DSAuthenicationUrl.getQueryParameter("statusCode") != null && !payment3DSAuthenicationUrl.getQueryParameter(
                        "statusCode"
                    ).equals("200")
                    &&
                    !payment3DSAuthenicationUrl.getQueryParameter("statusDescription").isNullOrEmpty()
                ) {
                    val errorResponse: BaseResponse = ExternalPaymentSuccessData()
                    errorResponse.statusCode = payment3DSAuthenicationUrl.getQueryParameter("statusCode")?.toInt()
                    errorResponse.statusDescription = payment3DSAuthenicationUrl.getQueryParameter("statusDescription")
                    var data: String = Gson().toJson(errorResponse)
                    if (ZaltevexSdk.zaltevexLaunchModel!!.skipReceipt) {
                        closeSDKWithErrorMsg(data)
                    } else {
                        // Without skipReceipt the host is told through onFailure here, because the
                        // SDK is not closed on this path.
                        ZaltevexSdk.callback?.onFailure(data)
                        adapter?.clearSelection()
                        startActivityForResult(
                            Intent(
                                requireActivity(),
                                ReceiptActivity::class.java
                            ).putExtra("data", data).putExtra("isSuccess", false),
                            AppConstants.RECEIPT_REQUEST_CODE
                        )
                    }
                    // The description toast is shown in both cases, after the close or after the
                    // receipt starts.
                    ToastHelper.showToast(
                        requireActivity(),
                        payment3DSAuthenicationUrl.getQueryParameter("statusDescription")!!,
                    )
                }
            }
        } else {
            // A non-OK result from the 3-D Secure screen reapplies the saved locale and closes the
            // SDK as cancelled; other request codes are ignored.
            if (requestCode == AppConstants.MIGS_REQUEST_CODE) {
                LocaleHelper.applySavedLocale(requireContext())
                closeSDKWithErrorMsg(getString(StringIds.cancelled))
            }
        }
    }


    fun onBackClick() {
        // Goes through the activity so the back callback from addBackHandle runs.
        requireActivity().onBackPressed()
    }

    override fun onCardSelected() {
        // a customer without token but with a profile id pays with one of the saved cards
        if (ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerToken.isNullOrEmpty() && ZaltevexSdk.zaltevexLaunchModel?.payWithCardToken == true && !ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerProfileId.isNullOrEmpty()) {
            // On this branch the saved-card sheet comes first; instalments are fetched later, when
            // a card is picked in showBSChooseCard.
            getCardList()
        } else {
            if (isInstalmentAllowed) {
                paymentViewModel.getCardInstallmentList()
            }
            // adapter is created in the merchant success branch before any row or filter can call
            // this.
            adapter!!.notifyDataSetChanged()
        }

    }

    override fun onInstallmentSelected() {
        // Same saved-card rule as onCardSelected, but the instalment list is fetched here without
        // checking isInstalmentAllowed.
        if (ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerToken.isNullOrEmpty() && ZaltevexSdk.zaltevexLaunchModel?.payWithCardToken == true && !ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerProfileId.isNullOrEmpty()) {
            getCardList()
        } else {
            paymentViewModel.getCardInstallmentList()
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Entry point when a row is picked. It remembers the method, keeps a saved card only for
     * card-based codes and drops upfront fees unless the code is FPCARD. It then recomputes the
     * totals, the voucher state and the row visibility.
     */
    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        this.paymentMethod = paymentMethod
        if (!paymentMethod.code.equals("PayUsingCC") &&
            !paymentMethod.code.equals("Installment") &&
            !paymentMethod.code.equals("FPCARD")
        ) {
            // Clearing the saved card makes getFirstSixDigitsFromCardOrNull fall back to the typed
            // number, which changes the fee input.
            adapter?.selectedCard = null
        }
        if (!paymentMethod.code.equals("FPCARD")){
            upfrontFeesAmnt = 0.0
        }
        updateFixedFees(paymentMethod, ZaltevexUtils.getTotalOfChargeItems())
        handleVoucherVisiblity(paymentMethod)
        handleViewIfValueIsZero()
        paymentViewModel.changeRedeemExpand()
    }
    /**
     * Local helper that reports the text on every change; like afterTextChanged, each call adds
     * another listener.
     */
    fun EditText.onTextChanged(onTextChanged: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChanged.invoke(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    override fun onDestroy() {
        // The view model is notified before super.onDestroy runs.
        paymentViewModel.onActivityDestroyed()
        super.onDestroy()
    }

    fun showBSCardDetails() {
        val bsCardDetails = CardDetailsBottomSheet(object : CardDetailsBottomSheet.Callback {
            // The saved card becomes the adapter's typed card. With instalments allowed, the plans
            // are fetched so the customer picks one first; otherwise payment starts at once. In
            // both cases the card is also stored through addCardDetailsViewModel.
            override fun onCardSaved(card: CardDetail2) {
                adapter?.cardDetail = card
                if (isInstalmentAllowed) {
                    paymentViewModel.getCardInstallmentList()
                    adapter?.notifyDataSetChanged()
                }
                else
                    paymentViewModel.makePaymentWithCard(card)
                addCardDetailsViewModel.addCard(card.cardNumber, card.cardHolderName, card.cardExpiryMonth + "/" + card.cardExpiryYear, card.cvv, card.cvv)
            }

            override fun payWithCardDetails(card: CardDetail2) {
                // selectedCard is cleared first so that getFirstSixDigitsFromCardOrNull reads the
                // typed card's number.
                adapter?.selectedCard = null
                adapter?.cardDetail = card
                if (isInstalmentAllowed) {
                    paymentViewModel.getCardInstallmentList()
                    adapter?.notifyDataSetChanged()
                }
                else
                    paymentViewModel.makePaymentWithCard(card)
            }
        })
        // Non-cancelable, so the sheet closes only through its own actions.
        bsCardDetails.isCancelable = false
        bsCardDetails.show(childFragmentManager, bsCardDetails.tag)
    }

    /**
     * Shows the saved cards with the current selection passed in. Picking a card sets both
     * adapter.selectedCard and selectedCard, and may fetch instalments; choosing a new card opens
     * the card details sheet.
     */
    fun showBSChooseCard(cards: ArrayList<CardDetail>) {
        bsChooseCard = ChooseCardSheet(
            requireContext(),
            cards,
            object : ChooseCardSheet.CardSheetListener {
                override fun onCardSelected(card: CardDetail) {
                    adapter!!.selectedCard = card
                    selectedCard = card
                    adapter!!.notifyDataSetChanged()
                    if (isInstalmentAllowed) {
                        paymentViewModel.getCardInstallmentList()
                    }
                }

                override fun onNewCard() {
                    showBSCardDetails()
                }
            },
            adapter?.selectedCard
        )
        bsChooseCard!!.isCancelable = false
        bsChooseCard!!.show(childFragmentManager, bsChooseCard!!.tag)
    }

    // validInstallmentPlans
    override fun validInstallmentPlans(cardNumber: String): ArrayList<InstallmentPlanHolder> {
        val validInstallmentPlansList =
            paymentViewModel.validInstallmentPlans(cardNumber, installmentPlans, paymentMethod)
        adapter?.cardInstalmentsAdapter?.setData(validInstallmentPlansList)
        adapter?.cardInstalmentsAdapter?.setZaltevexFees(installmentPaymentMethodFees)
        adapter?.cardInstalmentsAdapter?.setDiscount(discountAmount)
        // This is the total from before the updateFixedFees call below.
        adapter?.cardInstalmentsAdapter?.setTotalAmnt(totalAmount)
        adapter?.cardInstalmentsAdapter?.notifyDataSetChanged()
        // Read by makePayment to decide whether to pay in instalments.
        isThereValidInstallmentPlan = validInstallmentPlansList.size > 0
        updateFixedFees(paymentMethod, ZaltevexUtils.getTotalOfChargeItems())
        return validInstallmentPlansList
    }

    /**
     * Copies the view model's coupon code into the input, so a rebuilt voucher view keeps it.
     */
    fun viewAddVoucherInvalidateAll() {
        viewAddVoucherView.findViewById<EditText>(ViewIds.etVoucher).setText(
            paymentViewModel.couponCode
        )
    }
}
