/*
 * The screen shows a valU order's price breakdown, asks PaymentViewModel to send the customer an
 * OTP as soon as the view exists, and lets the user enter a six-digit code and confirm it. Bill
 * data comes from the navigation args. Each ViewModel call publishes its result as LiveData; this
 * fragment observes it to toggle the loader, show toasts and pick the next step. A validated OTP
 * triggers the valU payment. The payment result goes to ZaltevexSdk.callback, and then the
 * activity either closes or opens ReceiptActivity.
 */
package com.zaltevex.fawrypay.ui.payment_module.payment_frag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.models.ValUBillData
import com.zaltevex.fawrypay.ui.activities.receipt_activity.ReceiptActivity
import com.zaltevex.fawrypay.ui.custom_views.BackImageView
import com.zaltevex.fawrypay.utils.ZaltevexUtils

import app.payment.ui.ValuOtpFragmentArgs

import app.checkout.AppConstants
import com.zaltevex.fawrypay.utils.Status
import app.checkout.ToastHelper

import app.delegate.BaseFragment2

import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds

import payment.model.ExternalPaymentSuccessData

import com.google.gson.Gson

class ValuOTPFragment : BaseFragment2() {
    private val paymentViewModel: PaymentViewModel by activityViewModels()
    private lateinit var valuBillData: ValUBillData
    private val args: ValuOtpFragmentArgs by navArgs()
    lateinit var valuOTPView: View
    /**
     * Only the resend tap sets this, and nothing resets it. The first automatic send therefore
     * shows no "OTP sent" toast. After one resend, every later successful verification shows it.
     */
    var resendOTPClicked = false

    private fun onBackPress() {
        requireActivity().onBackPressed()
    }


    /**
     * Subtotal is the charge-item total, and the grand total adds zaltevexFees to it. For example,
     * items summing to 100.0 with fees 5.5 show "100.0 EGP", "5.5 EGP" and "105.5 EGP". The fee
     * text is not rounded. Its row is made visible only when the fee is above zero.
     */
    private fun showPriceBreakdown() {
        valuOTPView.findViewById<TextView>(ViewIds.tvSubtotal).text =
            ZaltevexUtils.roundDoubleTwoDecimal(ZaltevexUtils.getTotalOfChargeItems()).toString() + ' ' + "EGP"
        if (paymentViewModel.zaltevexFees > 0.0) {
            valuOTPView.findViewById<TextView>(ViewIds.tvZaltevexFees).text =
                paymentViewModel.zaltevexFees.toString() + " EGP"
            valuOTPView.findViewById<LinearLayout>(ViewIds.zaltevex_fees_container).visibility = View.VISIBLE
        }
        valuOTPView.findViewById<TextView>(ViewIds.tvTotal).text =
            ZaltevexUtils.roundDoubleTwoDecimal(ZaltevexUtils.getTotalOfChargeItems() + paymentViewModel.zaltevexFees).toString() + " EGP"
    }


    /**
     * With no callback registered, the report is skipped, but the SDK is still cleared and the
     * activity finished.
     */
    fun closeSDKWithErrorMsg(msg: String) {
        ZaltevexSdk.callback?.onFailure(msg)
        ZaltevexSdk.clearSdk()
        requireActivity().finish()
    }

    fun closeSDKWithSuccessData(msg: String, data: Any? = null) {
        ZaltevexSdk.callback?.onSuccess(msg, data)
        ZaltevexSdk.clearSdk()
        requireActivity().finish()
    }


    fun listen() {
        view!!.findViewById<TextView>(ViewIds.tv_resend).setOnClickListener {
            resendOTPClicked = true
            sendOTP()
        }
        view!!.findViewById<TextView>(ViewIds.btn_confirm_payment).setOnClickListener {
            // Exactly six characters are required; any other length only shows a toast. A missing
            // mobile number or order reference is sent as an empty string.
            if (view!!.findViewById<OTPView>(ViewIds.otp_view).getStringFromFields().length == 6) {
                paymentViewModel.validateValuOTP(
                    view!!.findViewById<OTPView>(ViewIds.otp_view).getStringFromFields().toString(),
                    valuBillData.mobileNumber ?: "",
                    valuBillData.orderRefNo ?: ""
                )
            } else
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(StringIds.enter_valid_OTP).toString(),
                    Toast.LENGTH_SHORT
                ).show()

        }

        view!!.findViewById<BackImageView>(ViewIds.ivBack).setOnClickListener {
            onBackPress()
        }
    }

    fun observe() {
        // On success the OTP fields are read again, so the stored otpValue is whatever they hold
        // now. That value is attached to the bill data before the payment request is made.
        paymentViewModel.validateValuOTP.observe(this.viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    valuBillData.otpValue = view!!.findViewById<OTPView>(ViewIds.otp_view).getStringFromFields()
                    paymentViewModel.makePaymentWithValu(valuBillData)
                }
                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }
                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        paymentViewModel.valuPaymentResponse.observe(this.viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    // The non-null assertion throws if a success arrives without data.
                    val successData = Gson().toJson(it.data!!)
                    ZaltevexSdk.callback?.onPaymentCompleted(
                        getString(StringIds.success).toString(),
                        successData
                    )
                    // The launch model must be set before this screen is used. skipReceipt decides
                    // between closing at once and showing the receipt.
                    if (ZaltevexSdk.zaltevexLaunchModel!!.skipReceipt) {
                        closeSDKWithSuccessData(
                            getString(StringIds.success).toString(),
                            successData
                        )
                    } else {
                        startActivityForResult(
                            Intent(requireActivity(), ReceiptActivity::class.java).putExtra(
                                "data", successData
                            ),
                            AppConstants.RECEIPT_REQUEST_CODE
                        )
                    }
                }

                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()
                    // Failures are wrapped in an ExternalPaymentSuccessData holding the status
                    // code and message. It is serialized the same way as a success, so the host
                    // receives JSON in both cases.
                    val payment_billResponse = ExternalPaymentSuccessData()
                    payment_billResponse.statusCode = it.statusCode
                    payment_billResponse.statusDescription = it.message
                    val successData = Gson().toJson(payment_billResponse)

                    ZaltevexSdk.callback?.onPaymentCompleted(
                        getString(StringIds.failure).toString(),
                        successData
                    )
                    // A session expiry is detected either by status code 403 or by the message
                    // text. It closes the SDK with the expiry message. The early return keeps the
                    // generic toast and the receipt screen from also running.
                    if (it.statusCode == 403 || it.message?.contains("HTTP 403 Forbidden") == true) {
                        ToastHelper.showToast(
                            requireActivity(),
                            requireActivity().getString(StringIds.session_expired_error)
                        )
                        closeSDKWithErrorMsg(requireContext().getText(StringIds.session_expired_error).toString())
                        return@observe
                    }
                    ToastHelper.showToast(requireActivity(), it.message.toString())
                    if (ZaltevexSdk.zaltevexLaunchModel!!.skipReceipt) {
                        // When the receipt is skipped, the failure JSON itself becomes the error
                        // message passed to onFailure.
                        closeSDKWithErrorMsg(successData)
                    } else {
                        // The isSuccess flag set to false tells the receipt screen it is showing a
                        // failed payment.
                        startActivityForResult(
                            Intent(requireActivity(), ReceiptActivity::class.java).putExtra(
                                "data", successData
                            ).putExtra("isSuccess", false),
                            AppConstants.RECEIPT_REQUEST_CODE
                        )
                    }

                }

                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }

            }
        }


        // This is the result of sendOTP, from both the first send and each resend. On error only a
        // toast is shown, and the user stays on the screen.
        paymentViewModel.verifyValuCustomer.observe(this.viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    if (resendOTPClicked)
                        ToastHelper.showToast(
                            requireContext(),
                            requireContext().getString(StringIds.otp_sent_successfully).toString()
                        )
                }
                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }
                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()
                    ToastHelper.showToast(requireContext(), it.message.toString())
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity finishes only when the receipt screen returns RESULT_OK for the receipt
        // request. Any other result leaves the user on this OTP screen.
        if (Activity.RESULT_OK == resultCode && requestCode == AppConstants.RECEIPT_REQUEST_CODE) {
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated root is kept in this field because showPriceBreakdown looks up its views
        // through it rather than through view.
        valuOTPView =
            inflater.inflate(LayoutIds.fragment_valu_o_t_p, container, false)
        return valuOTPView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The bill data is copied from args before anything else because the listeners and
        // observers read this field. sendOTP, listen and observe all run here, after the view
        // exists, since they rely on view!!.
        valuBillData = args.valuBilldata
        showPriceBreakdown()
        sendOTP()
        listen()
        observe()
    }

    /**
     * This reads the bill data straight from args, not from valuBillData. Missing text fields
     * become empty strings and missing amounts become 0.0, so the request is always sent.
     */
    fun sendOTP() {
        paymentViewModel.verifyValuCustomer(
            args.valuBilldata.mobileNumber ?: "",
            args.valuBilldata.orderRefNo ?: "",
            args.valuBilldata.financedAmount ?: 0.0,
            args.valuBilldata.downPayment ?: 0.0,
            args.valuBilldata.toUAmount ?: 0.0,
            args.valuBilldata.cashbackAmount ?: 0.0,
            args.tenureList
        )
    }

}
