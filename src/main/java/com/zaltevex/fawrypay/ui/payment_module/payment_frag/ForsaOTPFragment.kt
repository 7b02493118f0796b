/*
 * Runs the OTP step of a Forsa installment payment: it shows the price breakdown, asks for an OTP
 * as soon as the view exists, and submits the 4-digit code with the order reference to pay.
 * Navigation args feed both requests, which go through the activity-scoped PaymentViewModel. The
 * fragment observes two result streams, createForsaLoan and makeForsaPayment, and drives the
 * loader and toasts from their status. A payment result goes to ZaltevexSdk.callback and then
 * either opens ReceiptActivity or ends the SDK. onViewCreated must run the steps in order:
 * breakdown, first OTP request, click listeners, observers.
 */
package com.zaltevex.fawrypay.ui.payment_module.payment_frag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import app.delegate.BaseFragment2

import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.ui.activities.receipt_activity.ReceiptActivity
import com.zaltevex.fawrypay.utils.ZaltevexUtils

import app.checkout.AppConstants
import app.checkout.Resource
import com.zaltevex.fawrypay.utils.Status
import app.checkout.ToastHelper

import com.google.gson.Gson


import payment.model.BillResponse
import payment.model.ExternalPaymentSuccessData

import app.payment.ui.ForsaOTPFragmentArgs

import com.lorvonex.se7etak.R

import java.util.Locale

class ForsaOTPFragment : BaseFragment2() {

    private val paymentViewModel: PaymentViewModel by activityViewModels()
    private val args: ForsaOTPFragmentArgs by navArgs()
    /**
     * Marks whether the user has pressed resend. Only then does a successful createForsaLoan show
     * the "OTP sent" toast, so the automatic first request stays silent. Once true, it is never
     * reset to false.
     */
    private var resendOTPClicked = false
    /**
     * Assigned in onCreateView. showPriceBreakdown reads it, so that method is only valid after
     * inflation.
     */
    lateinit var forsaOTPView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        forsaOTPView = inflater.inflate(R.layout.fragment_forsa_o_t_p, container, false)
        return forsaOTPView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first OTP request goes out before the listeners and observers are attached.
        showPriceBreakdown()
        sendOTP()
        listen()
        observe()
    }

    private fun onBackPress() {
        requireActivity().onBackPressed()
    }

    /**
     * The subtotal is the rounded sum of the charge items, and the total is the rounded sum of
     * items plus fees. For example, items of 100 and fees of 2.5 give a total of
     * roundDoubleTwoDecimal(102.5) followed by " EGP". The fee line itself is printed without
     * rounding.
     */
    private fun showPriceBreakdown() {
        val locale: Locale = Locale.ENGLISH
        forsaOTPView.findViewById<TextView>(R.id.tvSubtotal).text = buildString {
            append(ZaltevexUtils.roundDoubleTwoDecimal(ZaltevexUtils.getTotalOfChargeItems()))
            append(" ")
            append("EGP")
        }
        // The fee row becomes visible only for a positive fee. At zero it keeps the visibility set
        // in the layout.
        if (paymentViewModel.zaltevexFees > 0) {
            forsaOTPView.findViewById<TextView>(R.id.tvZaltevexFees).text = buildString {
                append(paymentViewModel.zaltevexFees)
                append(" ")
                append("EGP")
            }
            forsaOTPView.findViewById<LinearLayout>(R.id.zaltevex_fees_container).visibility = View.VISIBLE
        }

        forsaOTPView.findViewById<TextView>(R.id.tvTotal).text = buildString {
            append(
                ZaltevexUtils.roundDoubleTwoDecimal((ZaltevexUtils.getTotalOfChargeItems() + paymentViewModel.zaltevexFees))
            )
            append(" ")
            append("EGP")
        }
    }

    /**
     * Reports the failure to the host callback if one is set, clears SDK state, then closes the
     * hosting activity.
     */
    fun closeSDKWithErrorMsg(msg: String) {
        ZaltevexSdk.callback?.onFailure(msg)
        ZaltevexSdk.clearSdk()
        requireActivity().finish()
    }

    /**
     * Works the same way but reports success and passes along the optional data, here the JSON of
     * the payment result.
     */
    fun closeSDKWithSuccessData(msg: String, data: Any? = null) {
        ZaltevexSdk.callback?.onSuccess(msg, data)
        ZaltevexSdk.clearSdk()
        requireActivity().finish()
    }

    /**
     * Uses view!!, which is non-null only after onCreateView has returned a view. That is why
     * onViewCreated calls this method.
     */
    fun listen() {
        view!!.findViewById<TextView>(R.id.tv_resend).setOnClickListener {
            resendOTPClicked = true
            sendOTP()
        }
        view!!.findViewById<TextView>(R.id.btn_confirm_payment).setOnClickListener {

            // The OTP must be exactly 4 characters. For example, "123" shows the enter_valid_OTP
            // toast and sends nothing.
            if (view!!.findViewById<OTPView>(R.id.otp_view).stringFromFields.length == 4) {
                paymentViewModel.makeForsaPayment(
                    paymentViewModel.getForsaPaymentRequestBody(
                        view!!.findViewById<OTPView>(R.id.otp_view).stringFromFields.toString(), args.orderRefNumber.toString()
                    )
                )
            } else Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.enter_valid_OTP).toString(),
                Toast.LENGTH_SHORT
            ).show()

        }
        view!!.findViewById<View>(R.id.ivBack).setOnClickListener { onBackPress() }
    }

    fun observe() {
        // LOADING shows the loader, and SUCCESS or ERROR dismisses it. Errors always show the
        // message text as a toast, whether the request came first or from a resend.
        paymentViewModel.createForsaLoan.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    if (resendOTPClicked)
                        ToastHelper.showToast(
                            requireContext(),
                            requireContext().getString(R.string.otp_sent_successfully).toString()
                        )
                }
                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()
                    ToastHelper.showToast(requireContext(), it.message.toString())
                }
                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }
            }
        }

        paymentViewModel.makeForsaPayment.observe(viewLifecycleOwner) {
            when (it.status) {

                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    // data is force-cast to ExternalPaymentSuccessData. The same JSON goes to
                    // onPaymentCompleted and then to either the receipt or
                    // closeSDKWithSuccessData.
                    val paymentResult = it.data!! as ExternalPaymentSuccessData
                    val successResponse =
                        Gson().toJson(paymentResult)
                    ZaltevexSdk.callback
                        ?.onPaymentCompleted(
                            getString(R.string.success).toString(),
                            successResponse
                        )
                    // zaltevexLaunchModel must already be set; a null model throws here.
                    if (!ZaltevexSdk.zaltevexLaunchModel!!.skipReceipt) {
                        // Passes the chosen plan and down payment to the receipt alongside the
                        // payment JSON.
                        val bundle = Bundle().apply {
                            putSerializable("selectedForsaInstallment", args.selectedForsaPlan)
                            putString("downPayment", args.downPayment)
                        }
                        @Suppress("DEPRECATION")
                        startActivityForResult(
                            Intent(requireActivity(), ReceiptActivity::class.java)
                                .putExtra("data", successResponse)
                                .putExtras(bundle),
                            AppConstants.RECEIPT_REQUEST_CODE
                        )
                    } else
                        closeSDKWithSuccessData(
                            getString(R.string.success).toString(),
                            successResponse
                        )
                }

                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()

                    // Builds a result object that carries only the status code and message. Its
                    // JSON is sent to the host as a failure and may go on to the receipt.
                    val bill: BillResponse = ExternalPaymentSuccessData()
                    bill.setStatusCode(it.statusCode)
                    bill.setStatusDescription(it.message)

                    val expDateResponse = Gson().toJson(bill)
                    ZaltevexSdk.callback
                        ?.onPaymentCompleted(
                            getString(R.string.failure).toString(),
                            expDateResponse
                        )

                    // An expired session closes the SDK instead of showing the receipt
                    if (it.statusCode == 403 || it.message?.contains("HTTP 403 Forbidden") == true)
                        ToastHelper.showToast(
                            requireActivity(),
                            requireActivity().getString(R.string.session_expired_error)
                        )
                    else ToastHelper.showToast(requireActivity(), it.message.toString())

                    // Errors other than 403 go to the receipt with isSuccess false, or close the
                    // SDK with the JSON when skipReceipt is set. For example, status 500 with
                    // skipReceipt false opens the receipt. A 403, matched by code or by message
                    // text, closes the SDK with the session-expired text instead.
                    if (it.statusCode != 403 && it.message
                            ?.contains("HTTP 403 Forbidden") != true
                    ) {
                        if (!ZaltevexSdk.zaltevexLaunchModel!!.skipReceipt) {
                            @Suppress("DEPRECATION")
                            startActivityForResult(
                                Intent(requireActivity(), ReceiptActivity::class.java)
                                    .putExtra("data", expDateResponse)
                                    .putExtra("isSuccess", false),
                                AppConstants.RECEIPT_REQUEST_CODE
                            )
                        } else closeSDKWithErrorMsg(expDateResponse)
                    } else
                        closeSDKWithErrorMsg(
                            requireContext().getText(R.string.session_expired_error).toString()
                        )

                }
                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }
            }
        }
    }

    /**
     * Only RESULT_OK from the receipt request finishes the activity, and it does so without
     * calling clearSdk. Any other result leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                AppConstants.RECEIPT_REQUEST_CODE -> requireActivity().finish()
            }
        }
    }

    /**
     * Sends the plan, customer number, down payment and order reference from the navigation args.
     * Both the first request and every resend call this.
     */
    fun sendOTP() {
        paymentViewModel.createForsaLoan(
            args.selectedForsaPlan,
            args.customerNumber,
            args.downPayment,
            args.orderRefNumber
        )
    }

}
