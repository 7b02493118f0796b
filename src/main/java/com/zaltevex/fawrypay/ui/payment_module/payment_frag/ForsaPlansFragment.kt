/*
 * Shows the installment plans passed in the navigation args, lets the user pick one and enter a
 * down payment, then opens the OTP screen with that choice. onViewCreated builds the adapter from
 * the args plans, and a plan click stores selectedPlan. When the down-payment field loses focus
 * (Done key, Continue tap, or a normal focus change), textListener checks the amount, clears
 * selectedPlan and, for a valid amount, asks paymentViewModel.createForsaTrx for new plans.
 * observe() feeds the result back into the adapter. Continue only navigates once the field is
 * unfocused and a plan is selected, so every amount change forces a fresh pick.
 */
package com.zaltevex.fawrypay.ui.payment_module.payment_frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.zaltevex.fawrypay.utils.Status
import app.checkout.ToastHelper
import app.delegate.BaseFragment2
import app.payment.ui.ForsaPlansFragmentArgs
import app.payment.ui.ForsaPlansFragmentDirections
import app.payment.ui.InstallmentCategoryAdapter
import app.payment.ui.PlanListAdapter
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import com.zaltevex.fawrypay.models.ForsaInstallmentPlanModels
import com.zaltevex.fawrypay.ui.custom_views.BackImageView
import com.zaltevex.fawrypay.utils.ZaltevexUtils

class ForsaPlansFragment : BaseFragment2() {

    private lateinit var forsaPlansView: View
    private var forsaInstallmentAdapter: InstallmentCategoryAdapter?= null
    /**
     * Scoped to the host activity, so this fragment shares the instance and its createForsaTrx
     * results with other fragments of the same activity.
     */
    private val paymentViewModel: PaymentViewModel by activityViewModels()
    private var mobile: String?= null
    /**
     * Kept as the entered text so it can be passed unchanged to the OTP screen; "0.0" until a
     * parsable amount is accepted on focus loss.
     */
    private var downPayment: String = "0.0"
    private val args by navArgs<ForsaPlansFragmentArgs>()
    /**
     * Set by a plan click and reset to null on every focus loss of the down-payment field;
     * Continue refuses to navigate while it is null.
     */
    private var selectedPlan: ForsaInstallmentPlanModels? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        forsaPlansView = inflater.inflate(LayoutIds.fragment_forsa_plans, container, false)
        return forsaPlansView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mobile = args.phone
        if (args.forsaPlansBundle.forsaPlans.isNotEmpty()) {
            // The nullable flag is compared with false, so null counts as supported and the field
            // stays enabled; only the first plan's flag is consulted for the whole list.
            if (args.forsaPlansBundle.forsaPlans[0].downPaymentEnabled == false){
                forsaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).isEnabled = false
                forsaPlansView.findViewById<TextView>(ViewIds.max_down_payment).text = requireContext().getText(
                    StringIds.plans_dont_support_downpayment).toString()
            }

            forsaInstallmentAdapter = InstallmentCategoryAdapter(
                args.forsaPlansBundle.forsaPlans,
                object:
                    PlanListAdapter.OnPlanClickListener{
                    override fun onChildClick(
                        plan: ForsaInstallmentPlanModels,
                        groupPosition: Int,
                        childPosition: Int
                    ) {
                        // Only the clicked plan object is kept; group and child positions are
                        // ignored.
                        selectedPlan = plan
                    }
                },
                paymentViewModel.getZaltevexFees(), 0.0
            )
            forsaPlansView.findViewById<RecyclerView>(ViewIds.forsa_installments_recycler).adapter =
                forsaInstallmentAdapter
        }
        // Wired only after the view exists, because onClicks uses requireView() and the listeners
        // look up views in forsaPlansView.
        onClicks()
        textListener()
        observe()

    }

    private fun observe() {
        paymentViewModel.createForsaTrx.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    val forsaPlansData = it.data
                    // A null or empty list is treated like a failure and only shows the message,
                    // leaving the recycler hidden if an earlier check hid it.
                    if (forsaPlansData != null && forsaPlansData.size > 0) {
                        // Undoes the GONE set by textListener when an amount was rejected or
                        // blank.
                        forsaPlansView.findViewById<RecyclerView>(ViewIds.forsa_installments_recycler).visibility = View.VISIBLE
                        forsaInstallmentAdapter?.setList(forsaPlansData)
                        forsaInstallmentAdapter?.notifyDataSetChanged()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            it.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()
                    Toast.makeText(
                        requireContext(),
                        it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Status.LOADING -> {
                    // The loader stays up until a SUCCESS or ERROR status dismisses it.
                    ZaltevexUtils.showAppLoader(requireContext())
                }
                else -> {}
            }
        }
    }

    private fun onBackPress() {
        requireActivity().onBackPressed()
    }

    private fun onClicks() {
        requireView().findViewById<TextView>(ViewIds.btnContinue).setOnClickListener {
            // A focused field means the amount has not been applied yet: hasFocus() clears focus,
            // which runs the focus listener and requests new plans, so this tap only shows the
            // updating message and the user must tap again.
            if (hasFocus()) {
                Toast.makeText(
                    requireContext(),
                    getString(StringIds.updating_installments_plans),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Unparsable text skips this check. For example, with a charge total of 1000,
                // "1500" is rejected here, while "abc" or "800" go on to the plan check.
                if (forsaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).text.toString().toDoubleOrNull() != null &&
                    (forsaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).text.toString().toDoubleOrNull() ?: 0.0) > ZaltevexUtils.getTotalOfChargeItems()) {
                    ToastHelper.showToast(requireContext(), requireContext().getText(StringIds.down_payment_more_than_order).toString())
                } else {
                    if (selectedPlan!= null && (args.forsaPlansBundle.forsaPlans.isNotEmpty())) {
                        Navigation.findNavController(forsaPlansView).navigate(
                                ForsaPlansFragmentDirections.actionForsaPlansFragmentToForsaOTPFragment(
                                        args.phone, selectedPlan!!, args.forsaPlansBundle.forsaPlans[0].orderRefNumber ?: "", downPayment
                                )
                        )
                    } else {
                        Toast.makeText(
                                requireContext(),
                                getString(StringIds.select_installment_plan_first),
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        requireView().findViewById<BackImageView>(ViewIds.ivBack).setOnClickListener {
            onBackPress()
        }
    }

    private fun textListener() {
        // Pressing Done just clears focus so that the focus-lost handler below does all the work;
        // returning true consumes the action.
        forsaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).setOnEditorActionListener { v, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                forsaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).clearFocus()
                true
            } else false
        }

        forsaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                if (forsaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).text.toString().toDoubleOrNull() != null &&
                    (forsaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).text.toString().toDoubleOrNull() ?: 0.0) > ZaltevexUtils.getTotalOfChargeItems()) {
                    // An amount above the charge total hides the plans and drops any selection, so
                    // Continue cannot proceed with stale plans.
                    forsaPlansView.findViewById<RecyclerView>(ViewIds.forsa_installments_recycler).visibility = View.GONE
                    forsaInstallmentAdapter?.setInstallmentPlan(null)
                    selectedPlan = null
                    ToastHelper.showToast(requireContext(), requireContext().getText(StringIds.down_payment_more_than_order).toString())
                } else {
                    // Empty or whitespace-only text is handled like an invalid amount but with the
                    // down_payment_error message.
                    if (forsaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).text!!.isEmpty() || forsaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).text!!.isBlank()) {
                        forsaPlansView.findViewById<RecyclerView>(ViewIds.forsa_installments_recycler).visibility = View.GONE
                        forsaInstallmentAdapter?.setInstallmentPlan(null)
                        selectedPlan = null
                        ToastHelper.showToast(requireContext(), requireContext().getText(StringIds.down_payment_error).toString())
                    } else {
                        // A new amount invalidates the previous choice, so the selection is
                        // cleared before new plans are requested.
                        forsaInstallmentAdapter?.setInstallmentPlan(null)
                        selectedPlan = null
                        this.hasFocus()
                        // Unparsable text is sent to createForsaTrx and forwarded as downPayment
                        // as 0.0.
                        downPayment = forsaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).text.toString()
                            .takeIf { it.toDoubleOrNull() != null } ?: "0.0"
                        // The observer in observe() receives the result and refills the adapter.
                        paymentViewModel.createForsaTrx(args.phone, downPayment.toDoubleOrNull() ?: 0.0)
                    }
                }
            }
        }
    }

    /**
     * Returns whether the down-payment field had focus and, if so, clears it, which fires the
     * focus listener from textListener as a side effect.
     */
    fun hasFocus() : Boolean {
        if (forsaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).hasFocus()) {
            forsaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).clearFocus()
            return true
        }
        return false
    }

}
