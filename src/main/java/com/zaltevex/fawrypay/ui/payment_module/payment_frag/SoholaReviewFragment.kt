/*
 * Shows the review screen for a Sohola installment plan on an order and lets the user continue to
 * the OTP step. Once the view exists, the fragment asks the activity-scoped PaymentViewModel to
 * review the transaction for the order reference from its navigation arguments. It then watches
 * the reviewSoholaTrx result: a loader is shown while loading, the plan and price breakdown are
 * filled in on success, and a toast appears on error. The continue button passes the same order
 * reference and selected plan on to the OTP fragment.
 */
package com.zaltevex.fawrypay.ui.payment_module.payment_frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.zaltevex.fawrypay.ui.custom_views.BackImageView
import com.zaltevex.fawrypay.utils.ZaltevexUtils

import app.delegate.BaseFragment2

import com.zaltevex.fawrypay.utils.Status

import payment.model.SoholaResponse

import app.payment.ui.SoholaReviewFragmentArgs
import app.payment.ui.SoholaReviewFragmentDirections

import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds

class SoholaReviewFragment : BaseFragment2() {
    /**
     * Holds the inflated root view, set in onCreateView; listener, observe and showData all look
     * up views through it, so they must only run after inflation.
     */
    lateinit var soholaReviewView: View
    /**
     * Because the view model is scoped to the activity, it and its reviewSoholaTrx data are shared
     * with any other fragment of that activity using PaymentViewModel.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModels()
    private val args: SoholaReviewFragmentArgs by navArgs()

    /**
     * Wires the back arrow to the activity's back handling, and the continue button to navigation
     * toward the OTP screen.
     */
    fun listener() {
        soholaReviewView.findViewById<BackImageView>(ViewIds.ivBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
        soholaReviewView.findViewById<TextView>(ViewIds.btnContinue).setOnClickListener {
            // Only the two navigation arguments are forwarded; nothing from the review response is
            // passed to the OTP fragment.
            val dir = SoholaReviewFragmentDirections.actionSoholaReviewFragmentToSoholaOTPFragment(
                args.orderRefNumber, args.selectedSoholaPlan
            )
            Navigation.findNavController(soholaReviewView).navigate(dir)
        }
    }

    fun observe() {
        // Observing with viewLifecycleOwner ties the observer to this view's lifetime, so updates
        // stop once the view is destroyed.
        paymentViewModel.reviewSoholaTrx.observe(this.viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    // On a success carrying null data, the loader is dismissed but nothing is
                    // filled in, and the button is left as it was.
                    if (it.data != null) {
                        showData(it.data)
                        val btnContinue = soholaReviewView.findViewById<TextView>(ViewIds.btnContinue)
                        btnContinue.isEnabled = true
                    }
                }

                Status.ERROR -> {
                    // Disabling continue on error stops the user from going on to OTP with a
                    // transaction that failed review.
                    val btnContinue = soholaReviewView.findViewById<TextView>(ViewIds.btnContinue)
                    btnContinue.isEnabled = false
                    ZaltevexUtils.dismissLoader()
                    Toast.makeText(requireContext(),  it.message , Toast.LENGTH_SHORT).show()
                }

                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        soholaReviewView = inflater.inflate(LayoutIds.fragment_sohola_review, container, false)
        return soholaReviewView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The review request is sent each time the view is created, just before the result is
        // observed.
        paymentViewModel.reviewSoholaTrx(args.orderRefNumber)
        observe()
        listener()
    }

    /**
     * Each amount is shown as the value, a space, then a localized unit, so a tenureNumber of 12
     * reads as "12" followed by the months string.
     */
    fun showData(data: SoholaResponse) {
        soholaReviewView.findViewById<TextView>(ViewIds.tenures).text = StringBuilder()
            .append(data.data?.tenureNumber).append(" ").append(getString(StringIds.months)).toString()
        // installmentValue fills two views: this one gets the bare value, and tvTenureValue gets
        // it with the currency suffix.
        soholaReviewView.findViewById<TextView>(ViewIds.monthlyTenorValue).text = data.data?.installmentValue.toString()
        soholaReviewView.findViewById<TextView>(ViewIds.tvDownPaymentPlanDetails).text = StringBuilder()
            .append(data.data?.downpayment).append(" ").append(getString(StringIds.egp)).toString()
        soholaReviewView.findViewById<TextView>(ViewIds.tvTenureValue).text = StringBuilder()
            .append(data.data?.installmentValue).append(" ").append(getString(StringIds.egp)).toString()
        soholaReviewView.findViewById<TextView>(ViewIds.tvAdminFees).text = StringBuilder()
            .append(data.data?.adminFees).append(" ").append(getString(StringIds.egp)).toString()
        soholaReviewView.findViewById<TextView>(ViewIds.tvInterestAmount).text = StringBuilder()
            .append(data.data?.interestAmount).append(" ").append(getString(StringIds.egp)).toString()
        soholaReviewView.findViewById<TextView>(ViewIds.tvFirstInstallmentDate).text = data.data?.firstInstallmentDate.toString()
        soholaReviewView.findViewById<TextView>(ViewIds.tvLastInstallmentDate).text = data.data?.lastInstallmentDate.toString()

        soholaReviewView.findViewById<TextView>(ViewIds.tvSubtotal).text = StringBuilder()
            .append(data.orderPriceDetails?.subTotal).append(" ").append(getString(StringIds.egp)).toString()
        // Zaltevex fees row is only shown when a positive fee applies
        if ((data.orderPriceDetails?.zaltevexFees ?: 0.0) > 0.0) {
            soholaReviewView.findViewById<TextView>(ViewIds.tvZaltevexFees).text = StringBuilder()
                .append(data.orderPriceDetails?.zaltevexFees).append(" ").append(getString(StringIds.egp)).toString()
            // The row's visibility is only ever set to visible here, so with no fee or a zero fee
            // it keeps the visibility set by the layout.
            soholaReviewView.findViewById<LinearLayout>(ViewIds.zaltevex_fees_container).visibility =
                View.VISIBLE
        }
        soholaReviewView.findViewById<TextView>(ViewIds.tvTotal).text = StringBuilder()
            .append(data.orderPriceDetails?.totalAmount).append(" ").append(getString(StringIds.egp)).toString()

        // The down payment is prefixed with a minus in the order summary because it is shown as a
        // deduction, so a downpayment of 500 reads "-500 " followed by the currency string.
        soholaReviewView.findViewById<TextView>(ViewIds.tvDownPaymentOrderSummary).text = "-" + data.data?.downpayment + " " + getString(
            StringIds.egp
        )
        soholaReviewView.findViewById<TextView>(ViewIds.tvTotalFinancedAmount).text = StringBuilder()
            .append(data.data?.financedAmount).append(" ").append(getString(StringIds.egp)).toString()
    }
}
