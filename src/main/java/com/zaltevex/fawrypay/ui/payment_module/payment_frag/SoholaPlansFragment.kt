/*
 * Shows the installment plans passed in through navigation arguments for one transaction, and lets
 * the user pick a plan and change the down payment. When the down-payment field loses focus, a
 * valid amount goes to the view model, and the plan list that comes back replaces the current
 * adapter. Continue sends the chosen plan's tenure and offer code, and navigates to the review
 * screen once that request succeeds. The back key cancels the transaction first. The reference
 * number in soholaPlans and the plan held in selectedSoholaPlan are shared by all of these paths.
 */
package com.zaltevex.fawrypay.ui.payment_module.payment_frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.checkout.Resource
import app.checkout.ToastHelper
import app.delegate.BaseFragment2
import app.payment.ui.SoholaPlanAdapter
import app.payment.ui.SoholaPlansFragmentArgs
import app.payment.ui.SoholaPlansFragmentDirections
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import com.zaltevex.fawrypay.models.SoholaInstallmentPlans
import com.zaltevex.fawrypay.models.SoholaInstallmentPlansResponse
import com.zaltevex.fawrypay.ui.custom_views.BackImageView
import com.zaltevex.fawrypay.utils.Status
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import payment.model.SoholaResponse

class SoholaPlansFragment : BaseFragment2(), SoholaPlanAdapter.SoholaPlanClickListener {
    /**
     * Scoped to this fragment, so the LiveData observed in observe() belongs to this screen only.
     */
    private val paymentViewModel: PaymentViewModel by viewModels()
    private lateinit var soholaInstallmentAdapter: SoholaPlanAdapter
    private lateinit var soholaPlansView: View
    /**
     * Taken from the navigation arguments in onViewCreated; a successful down-payment edit
     * overwrites its installmentPlans list in place.
     */
    private var soholaPlans: SoholaInstallmentPlansResponse? = null
    private val args: SoholaPlansFragmentArgs by navArgs()
    /**
     * Set by a click in the list and cleared whenever a down-payment edit returns; Continue needs
     * it, and a successful tenure request navigates with it.
     */
    private var selectedSoholaPlan: SoholaInstallmentPlans? = null
    /**
     * Holds the last text read when the field lost focus, as typed and not parsed, so "abc" would
     * be sent unchanged; it starts at "0.0".
     */
    private var downPayment: String = "0.0"

    /**
     * Tells the server to cancel the transaction before leaving. An empty reference is sent if the
     * plans never arrived.
     */
    private fun addBackHandle() {
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                paymentViewModel.cancelSoholaTrx(soholaPlans?.zaltevexReferenceNumber ?: "")
                // Turning this callback off before calling onBackPressed lets the dispatcher pass
                // the press to the next handler, instead of calling this one again.
                this.isEnabled = false
                requireActivity().onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /**
     * Redraws the list and records the clicked plan, which Continue then reads.
     */
    override fun onSoholaPlanClick(soholaInstallmentPlans: SoholaInstallmentPlans) {
        soholaPlansView.findViewById<RecyclerView>(ViewIds.value_installments_recycler).adapter?.notifyDataSetChanged()
        selectedSoholaPlan = soholaInstallmentPlans
    }

    /**
     * onViewCreated builds a fresh adapter each time the view is created, so a plan kept in the
     * field (for example after coming back from the review screen) is given to that new adapter
     * here.
     */
    override fun onStart() {
        super.onStart()
        selectedSoholaPlan?.let {
            soholaInstallmentAdapter.setSelectedPlan(it)
            soholaPlansView.findViewById<RecyclerView>(ViewIds.value_installments_recycler).adapter?.notifyDataSetChanged()
        }
        addBackHandle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept in a field because the listeners and observers below look up their views through
        // it, not through the view passed to callbacks.
        soholaPlansView = inflater.inflate(LayoutIds.fragment_sohola_plans, container, false)
        return soholaPlansView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        soholaPlans = args.plans
        soholaInstallmentAdapter = SoholaPlanAdapter(this, requireContext())
        // If the arguments have no plan list, no adapter is attached and the list stays empty
        // until an edit succeeds.
        soholaPlans?.installmentPlans?.let {
            soholaInstallmentAdapter.setList(it)
            soholaPlansView.findViewById<RecyclerView>(ViewIds.value_installments_recycler).adapter =
                soholaInstallmentAdapter
        }
        // Only an explicit false disables the field; a null flag leaves down-payment editing on.
        // The max_down_payment text view is reused to show the reason.
        if(soholaPlans?.downPaymentEnabled == false){
            soholaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).apply {
                isEnabled = false
            }
            soholaPlansView.findViewById<TextView>(ViewIds.max_down_payment).apply {
                text = requireContext().getText(StringIds.plans_dont_support_downpayment).toString()
                visibility = View.VISIBLE
            }
        }
        onClicks()
        observe()
        observeEditTextChanges()
    }

    private fun observeEditTextChanges() {
        soholaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    // Acts only on losing focus. Clearing focus in hasFocus() also lands here,
                    // which is how Continue starts a recalculation.
                    if (!hasFocus) {
                        downPayment =
                            soholaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).text.toString()
                        // Only a parseable amount above ZaltevexUtils.getTotalOfChargeItems() is rejected.
                        // With a total of 500.0, "600" shows a toast and sends nothing, while
                        // "abc" parses to null and is sent as typed.
                        if (soholaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).text.toString()
                                .toDoubleOrNull() != null &&
                            (soholaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).text.toString()
                                .toDoubleOrNull() ?: 0.0) > ZaltevexUtils.getTotalOfChargeItems()
                        ) {
                            ToastHelper.showToast(
                                requireContext(),
                                requireContext().getText(StringIds.down_payment_more_than_order).toString()
                            )
                            return
                        }
                        paymentViewModel.editSoholaDownpayment(
                            soholaPlans?.zaltevexReferenceNumber ?: "",
                            downPayment
                        )
                    }
                }
            }
    }

    /**
     * Continue checks in this order: pending edit, amount above the order total, selected plan,
     * then a non-blank field. The first check that fails stops the click.
     */
    private fun onClicks() {
        view!!.findViewById<TextView>(ViewIds.btnContinue).setOnClickListener {
            // If the field still has focus, the typed amount has not been sent yet. Clearing focus
            // sends it through the listener above, so the user is told to wait and press again.
            if (hasFocus()) {
                Toast.makeText(
                    requireContext(),
                    getString(StringIds.updating_installments_plans),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (soholaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).text.toString()
                    .toDoubleOrNull() != null &&
                (soholaPlansView.findViewById<EditText>(ViewIds.editText_down_payment).text.toString()
                    .toDoubleOrNull() ?: 0.0) > ZaltevexUtils.getTotalOfChargeItems()
            ) {
                ToastHelper.showToast(
                    requireContext(),
                    requireContext().getText(StringIds.down_payment_more_than_order).toString()
                )
                return@setOnClickListener
            }
            // Because of short-circuit evaluation, isAmountsValid (and its toast) runs only when a
            // plan is selected. Tenure is sent as text, so 12 becomes "12".
            if (selectedSoholaPlan != null && isAmountsValid()) {
                paymentViewModel.selectSoholaTenure(
                    soholaPlans?.zaltevexReferenceNumber ?: "",
                    selectedSoholaPlan?.tenure.toString(),
                    selectedSoholaPlan?.offerCode ?: ""
                )
            } else if (selectedSoholaPlan == null) {
                Toast.makeText(
                    requireContext(),
                    getString(StringIds.select_installment_plan_first),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        view!!.findViewById<BackImageView>(ViewIds.ivBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Has a side effect: when it returns true it has also cleared focus, which fires the focus
     * listener and its edit request.
     */
    fun hasFocus(): Boolean {
        if (soholaPlansView.findViewById<EditText>(ViewIds.editText_down_payment)
                .hasFocus()
        ) {
            soholaPlansView.findViewById<EditText>(ViewIds.editText_down_payment)
                .clearFocus()
            return true
        }
        return false
    }


    /**
     * Accepts any non-blank text; whether the text is numeric is checked elsewhere, not here.
     */
    fun isAmountsValid(): Boolean {
        if (soholaPlansView.findViewById<EditText>(ViewIds.editText_down_payment)
                .text.isNullOrEmpty() ||
            soholaPlansView.findViewById<EditText>(ViewIds.editText_down_payment)
                .text.isNullOrBlank()
        ) {
            ToastHelper.showToast(
                requireContext(),
                requireContext().getString(StringIds.down_payment_error)
            )
            return false
        }
        return true
    }

    /**
     * Both observers show the app loader on LOADING and dismiss it on SUCCESS or ERROR, so each
     * request's loader is closed by its own result.
     */
    fun observe() {
        paymentViewModel.editSoholaDownPayment.observe(viewLifecycleOwner, object :
            Observer<Resource<ArrayList<SoholaInstallmentPlans>>> {
            override fun onChanged(it: Resource<ArrayList<SoholaInstallmentPlans>>) {
                when (it.status) {
                    Status.SUCCESS -> {
                        ZaltevexUtils.dismissLoader()
                        // A null result sets the list to null, and the let below then leaves the
                        // old adapter in place.
                        soholaPlans?.installmentPlans = it.data
                        soholaPlans?.installmentPlans?.let {
                            // The new list may not contain the old choice, so the selection is
                            // dropped and a new adapter is built so no stale highlight remains.
                            selectedSoholaPlan = null
                            soholaInstallmentAdapter = SoholaPlanAdapter(
                                this@SoholaPlansFragment,
                                requireContext()
                            )
                            soholaInstallmentAdapter.setList(it)
                            soholaPlansView.findViewById<RecyclerView>(ViewIds.value_installments_recycler).adapter =
                                soholaInstallmentAdapter
                        }
                    }
                    Status.ERROR -> {
                        ZaltevexUtils.dismissLoader()
                        selectedSoholaPlan = null
                        // This adapter is given no list, so the screen shows no plans until a
                        // later edit succeeds.
                        soholaInstallmentAdapter = SoholaPlanAdapter(
                            this@SoholaPlansFragment,
                            requireContext()
                        )
                        soholaPlansView.findViewById<RecyclerView>(ViewIds.value_installments_recycler).adapter =
                            soholaInstallmentAdapter
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                    Status.LOADING -> {
                        ZaltevexUtils.showAppLoader(requireContext())
                    }
                }
            }
        })

        paymentViewModel.selectSoholaTenure.observe(viewLifecycleOwner, object :
            Observer<Resource<SoholaResponse>> {
            override fun onChanged(it: Resource<SoholaResponse>) {
                when (it.status) {
                    Status.SUCCESS -> {
                        ZaltevexUtils.dismissLoader()
                        // Navigation needs the selected plan. If it was cleared by an edit that
                        // returned while this request was running, success does nothing.
                        selectedSoholaPlan?.let { selectedPlan ->
                            val action =
                                SoholaPlansFragmentDirections.actionSoholaPlansFragmentToSoholaReviewFragment(
                                    soholaPlans?.zaltevexReferenceNumber
                                        ?: "", selectedPlan
                                )
                            Navigation.findNavController(soholaPlansView).navigate(action)
                        }
                    }
                    Status.ERROR -> {
                        ZaltevexUtils.dismissLoader()
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                    Status.LOADING -> {
                        ZaltevexUtils.showAppLoader(requireContext())
                    }
                }
            }
        })
    }
}
