/*
 * Runs the OTP-confirmed installment payment for one order. When the view is created, it shows the
 * price breakdown and asks the activity-scoped PaymentViewModel to send an OTP for the order
 * reference. It then wires click handlers and observes two LiveData results. Confirming with a
 * five-character code submits a payment built from that code and the order reference. The outcome
 * goes to ZaltevexSdk.callback, and then the SDK either closes or ReceiptActivity opens for a
 * result. Going back asks the ViewModel to cancel the transaction before leaving.
 */
package com.zaltevex.fawrypay.ui.payment_module.payment_frag

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.ui.activities.receipt_activity.ReceiptActivity
import com.zaltevex.fawrypay.ui.custom_views.BackImageView
import com.zaltevex.fawrypay.utils.ZaltevexUtils

import app.payment.ui.SoholaOTPFragmentArgs
import app.checkout.AppConstants.RECEIPT_REQUEST_CODE
import com.zaltevex.fawrypay.utils.Status
import app.checkout.ToastHelper
import app.delegate.BaseFragment2
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import payment.model.BillResponse
import com.google.gson.Gson

class SoholaOTPFragment : BaseFragment2() {

    /**
     * The ViewModel is shared with the hosting activity, so values such as zaltevexFees set
     * elsewhere are read here. Its LiveData also outlive this fragment's view.
     */
    private val paymentViewModel: PaymentViewModel
            by activityViewModels()
    /**
     * orderRefNumber is used by the OTP, payment and cancel calls. selectedSoholaPlan is only
     * forwarded to the receipt.
     */
    private val args: SoholaOTPFragmentArgs
            by navArgs()
    /**
     * Set on the first resend tap and never cleared. Only OTP successes after a resend show the
     * "sent" toast; the automatic first send stays silent.
     */
    var resendOTPClicked = false
    /**
     * Assigned in onCreateView, so showPriceBreakdown must not run before it.
     */
    lateinit var soholaOTPView: View


    /**
     * The callback is bound to viewLifecycleOwner, so it is removed with the view.
     */
    private fun addBackHandle() {
        val backHandle = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                paymentViewModel.cancelSoholaTrx(orderRefNum = args.orderRefNumber)
                // Disabling before re-dispatching makes the dispatcher skip this callback, so back
                // continues to the next handler instead of re-entering here.
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backHandle)
    }

    /**
     * The failure callback fires before clearSdk, and the activity is finished last.
     */
    fun closeSDKWithErrorMsg(msg: String) {
        ZaltevexSdk.callback?.onFailure(msg)
        ZaltevexSdk.clearSdk()
        requireActivity().finish()
    }

    /**
     * Same sequence as closeSDKWithErrorMsg but through onSuccess; data defaults to null.
     */
    fun closeSDKWithSuccessData(
        msg: String,
        data: Any? = null
    ) {
        ZaltevexSdk.callback?.onSuccess(msg, data)
        ZaltevexSdk.clearSdk()
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        soholaOTPView = inflater.inflate(
            LayoutIds.fragment_sohola_o_t_p,
            container,
            false
        )
        return soholaOTPView
    }



    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // The first OTP request goes out before the observers are registered. Any value the
        // LiveData already holds is delivered when observe() attaches.
        showPriceBreakdown()
        sendOTP()
        listen()
        observe()

        addBackHandle()
    }

    @SuppressLint(
        "SetTextI18n",
        "VisibleForTests"
    )
    /**
     * The subtotal is the charge-item sum rounded to two decimals. The total is that sum plus
     * zaltevexFees, rounded: items 100.0 with fees 2.5 give a total rounded from 102.5. The fee
     * line itself is shown without rounding.
     */
    private fun showPriceBreakdown() {
        soholaOTPView.findViewById<TextView>(ViewIds.tvSubtotal)
            .text = "${
            ZaltevexUtils.roundDoubleTwoDecimal(
                ZaltevexUtils.getTotalOfChargeItems()
            )
        } EGP"
        // When fees are zero or negative, the fee row keeps whatever visibility the layout gives
        // it.
        if (paymentViewModel.zaltevexFees > 0.0) {
            soholaOTPView.findViewById<TextView>(ViewIds.tvZaltevexFees)
                .text = "${paymentViewModel.zaltevexFees} EGP"
            soholaOTPView.findViewById<LinearLayout>(ViewIds.zaltevex_fees_container).visibility =
                View.VISIBLE
        }
        soholaOTPView.findViewById<TextView>(ViewIds.tvTotal)
            .text = "${
            ZaltevexUtils.roundDoubleTwoDecimal(
                ZaltevexUtils.getTotalOfChargeItems().plus(paymentViewModel.zaltevexFees)
            )
        } EGP"
    }

    fun listen() {
        requireView()
            .findViewById<TextView>(ViewIds.tv_resend)
            .setOnClickListener {
                // The flag is set before sending, so this request's success shows the toast.
                resendOTPClicked = true
                sendOTP()
            }
        requireView()
            .findViewById<TextView>(ViewIds.btn_confirm_payment)
            .setOnClickListener {
                // Only a code of exactly five characters submits; any other length makes the tap
                // do nothing.
                if (requireView()
                    .findViewById<OTPView>(ViewIds.otp_view)
                    .stringFromFields.length == 5) {

                    // The result of this call arrives through the makeSoholaPayment observer in
                    // observe().
                    paymentViewModel
                        .makeSoholaPayment(
                            paymentViewModel
                                .getSoholaPaymentRequestBody(
                                    otp = requireView()
                                        .findViewById<OTPView>(ViewIds.otp_view)
                                        .stringFromFields
                                        .toString(),
                                    orderRefNum = args.orderRefNumber.toString()
                                )
                        )
                }
            }

        requireView().findViewById<BackImageView>(ViewIds.ivBack)
            .setOnClickListener {
                // This goes through the activity's back dispatch, so the cancel callback from
                // addBackHandle runs too.
                onBackPress()
            }
    }

    /*
     * send the OTP request
     */
    fun sendOTP() {
        paymentViewModel
            .sendSoholaOTP(
                orderRefNum = args.orderRefNumber
            )
    }

    /**
     * Both observers are bound to viewLifecycleOwner. LOADING shows the loader, and SUCCESS and
     * ERROR dismiss it.
     */
    fun observe() {
        paymentViewModel.makeSoholaPayment.observe(
            viewLifecycleOwner,
            {
                when (it.status) {
                    Status.SUCCESS -> {
                        ZaltevexUtils.dismissLoader()
                        val billResponse = it.data!!
                        // The bill is serialized once; the same JSON goes to the host callback and
                        // to the receipt.
                        val billResponseString = Gson()
                            .toJson(
                               billResponse
                            )

                        // The host hears the completed payment before the screen decides between
                        // closing and showing the receipt.
                        ZaltevexSdk.callback?.onPaymentCompleted(
                            getString(StringIds.success).toString(),
                            billResponseString
                        )

                        // Throws if zaltevexLaunchModel is null.
                        if (ZaltevexSdk.zaltevexLaunchModel!!.skipReceipt) {
                            closeSDKWithSuccessData(
                                getString(StringIds.success).toString(),
                                billResponseString
                            )
                        } else {
                            // The receipt gets the plan under "selectedSoholaInstallment" and the
                            // bill JSON under "data". Its result comes back in onActivityResult.
                            val bundle = Bundle()
                            bundle.putSerializable(
                                "selectedSoholaInstallment",
                                args.selectedSoholaPlan
                            )

                            startActivityForResult(
                                Intent(
                                    requireActivity(),
                                    ReceiptActivity::class.java
                                )
                                    .putExtra(
                                        "data",
                                        billResponseString
                                    )
                                    .putExtras(bundle),
                                RECEIPT_REQUEST_CODE
                            )
                        }
                    }
                    Status.ERROR -> {
                        ZaltevexUtils.dismissLoader()
                        // The error is wrapped in a BillResponse, so the host receives the same
                        // JSON shape as on success.
                        val response = BillResponse()
                        response.statusCode = it.statusCode
                        response.statusDescription =
                            it.message
                        var data: String? = Gson()
                            .toJson(
                                response
                            )
                        ZaltevexSdk.callback?.onPaymentCompleted(
                            getString(StringIds.failure).toString(),
                            data
                        )

                        // A 403 code, or a message containing that text, counts as session expiry.
                        // data is then replaced by the localized message, and the flow falls
                        // through to close the SDK with no receipt.
                        if (it.statusCode == 403 || it.message
                                ?.contains("HTTP 403 Forbidden") == true
                        ) {
                            ToastHelper.showToast(
                                requireActivity(),
                                requireActivity().getString(StringIds.session_expired_error)
                            )
                            data = requireContext().getText(
                                StringIds.session_expired_error
                            ).toString()
                        } else {
                            ToastHelper.showToast(
                                requireActivity(),
                                it.message.toString()
                            )

                            // For other errors, a receipt marked isSuccess false opens unless
                            // skipReceipt is set. The return skips closeSDKWithErrorMsg, so the
                            // SDK stays open until the receipt returns.
                            if (!ZaltevexSdk.zaltevexLaunchModel!!.skipReceipt) {
                                startActivityForResult(
                                    Intent(
                                        requireActivity(),
                                        ReceiptActivity::class.java
                                    )
                                        .putExtra("data", data)
                                        .putExtra("isSuccess", false),
                                    RECEIPT_REQUEST_CODE
                                )
                                return@observe
                            }
                        }
                        // Reached on session expiry or when skipReceipt is true. For example, a
                        // 500 error with skipReceipt true shows its toast and then calls onFailure
                        // with the error JSON.
                        closeSDKWithErrorMsg(data.toString())
                    }
                    Status.LOADING -> {
                        ZaltevexUtils.showAppLoader(requireContext())
                    }
                }
            }
        )

        // OTP errors only show a toast; the screen stays open so the user can resend.
        paymentViewModel.sendSoholaOTP.observe(viewLifecycleOwner
        ) {
            when (it.status) {
                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    // Without a prior resend tap, the first OTP success shows no message.
                    if (resendOTPClicked) {
                        ToastHelper.showToast(
                            requireContext(),
                            requireContext().getString(StringIds.otp_sent_successfully)
                        )
                    }
                }

                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()
                    ToastHelper.showToast(
                        requireContext(),
                        (it.message).toString()
                    )
                }
                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }
            }
        }
    }

    private fun onBackPress() {
        requireActivity().onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK from the receipt finishes the activity; any other result leaves the user
        // on this screen.
        if (resultCode == RESULT_OK && requestCode == RECEIPT_REQUEST_CODE) {
            requireActivity().finish()
        }
    }
}
