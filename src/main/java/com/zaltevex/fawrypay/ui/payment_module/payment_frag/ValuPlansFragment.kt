package com.zaltevex.fawrypay.ui.payment_module.payment_frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.zaltevex.fawrypay.models.TenureList
import com.zaltevex.fawrypay.models.ValUBillData
import com.zaltevex.fawrypay.ui.custom_views.BackImageView
import com.zaltevex.fawrypay.utils.ZaltevexUtils

import app.checkout.Resource
import com.zaltevex.fawrypay.utils.Status
import app.checkout.ToastHelper

import app.delegate.BaseFragment2

import app.payment.ui.PlanAdapter
import app.payment.ui.ValuPlansFragmentArgs
import app.payment.ui.ValuPlansFragmentDirections

import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds

import payment.model.ValuPlansResponse

import java.util.ArrayList

/**
 * Shows the installment plans for the phone number passed in the navigation args. The user can
 * change the cashback, down payment and ToU amounts to re-quote the plans, then pick one plan and
 * go on to the OTP screen.
 */
class ValuPlansFragment : BaseFragment2(), PlanAdapter.OnPlanClickListener {
    private val valuPlansViewModel: PaymentViewModel by viewModels()
    private val args: ValuPlansFragmentArgs by navArgs()
    private var downPayment = "0.0"
    private var cashBackAmount = "0.0"
    private var touAmount = "0.0"
    private lateinit var mobile: String
    private lateinit var valuInstallmentAdapter: PlanAdapter
    private var valuBilldata: ValUBillData? = null
    private var selectedTenureList: TenureList? = null
    private var orderId: String? = null
    private var financedAmnt: Double? = null
    /**
     * This stays false until the first success or error response arrives. Until then Continue
     * cannot navigate and only shows the select-a-plan toast.
     */
    private var clickableFlag: Boolean = false
    private lateinit var valuPlansView: View
    private fun getValuInstallmentData() {
        valuPlansViewModel.valuPlans.removeObservers(viewLifecycleOwner)
        valuPlansViewModel.valuPlans.observe(viewLifecycleOwner, object : Observer<Resource<ValuPlansResponse>> {
            override fun onChanged(resource: Resource<ValuPlansResponse>) {
                when (resource.status) {
                    //if success then update the values
                    Status.SUCCESS -> {

                        ZaltevexUtils.dismissLoader()

                        // The adapter is rebuilt below from the new response, so a plan picked
                        // from the old list is dropped. The user must pick again before Continue
                        // proceeds.
                        selectedTenureList = null
                        valuInstallmentAdapter = PlanAdapter(this@ValuPlansFragment, requireContext())

                        // Only the first product is read for the tenures, the order id and the
                        // financed amount. If data or productList is null, the adapter gets an
                        // empty list.
                        val tenureList: ArrayList<TenureList>? = resource.data?.productList?.firstOrNull()?.tenureList
                        //storing orderId
                        orderId = resource.data?.productList?.firstOrNull()?.orderId
                        //storing financed amount
                        financedAmnt = resource.data?.productList?.firstOrNull()?.financedAmount

                        //updating the adapter
                        valuInstallmentAdapter.setList(tenureList ?: ArrayList())
                        //getting the recycler view
                        val valueInstallmentsRecycler =
                                valuPlansView.findViewById<RecyclerView>(ViewIds.value_installments_recycler)
                        valueInstallmentsRecycler.adapter = valuInstallmentAdapter

                        //enabling the continue button
                        clickableFlag = true
                    }
                    Status.ERROR -> {
                        // Clearing the selection and installing an empty adapter removes any plans
                        // from an earlier success. Continue then asks for a plan instead of
                        // sending stale values.
                        selectedTenureList = null
                        // This is set on error as well, so a failed quote does not leave the
                        // Continue logic locked.
                        clickableFlag = true
                        valuInstallmentAdapter = PlanAdapter(this@ValuPlansFragment, requireContext())

                        //getting the recycler view
                        val valueInstallmentsRecycler =
                                valuPlansView.findViewById<RecyclerView>(ViewIds.value_installments_recycler)
                        valueInstallmentsRecycler.adapter = valuInstallmentAdapter

                        ZaltevexUtils.dismissLoader()
                        Toast.makeText(requireContext(), resource.message, Toast.LENGTH_SHORT).show()
                    }
                    Status.LOADING -> {
                        // The loader is dismissed in both the success and error branches.
                        ZaltevexUtils.showAppLoader(requireContext())
                    }
                }
            }
        })
    }

    private fun observeEditTextChanges() {
        //observing editText changes
        valuPlansView.findViewById<EditText>(ViewIds.editText_down_payment)
            .setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    //if the view is not on focus
                    if (!hasFocus) {
                        // The amount is re-read and re-quoted only when the field loses focus, not
                        // on every keystroke.
                        val downPaymentEditText =
                                valuPlansView.findViewById<EditText>(ViewIds.editText_down_payment)
                        downPayment = downPaymentEditText.text.toString()

                        //sending a new request to get the updated value
                        sendValuPlansRequest(downPayment, cashBackAmount, touAmount)
                        //getting the response and updating the view
                        getValuInstallmentData()
                    }
                }
            })
        valuPlansView.findViewById<EditText>(ViewIds.editText_cashback_amount)
            .setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    //if the view is not on focus
                    if (!hasFocus) {
                        val cashbackAmountEditText =
                                valuPlansView.findViewById<EditText>(ViewIds.editText_cashback_amount)
                        cashBackAmount = cashbackAmountEditText.text.toString()
                        //sending a new request to get the updated value
                        sendValuPlansRequest(downPayment, cashBackAmount, touAmount)
                        //getting the response and updating the view
                        getValuInstallmentData()
                    }
                }
            })
        valuPlansView.findViewById<EditText>(ViewIds.editText_tou_amount)
            .setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    //if the view is not on focus
                    if (!hasFocus) {
                        val touAmountEditText =
                                valuPlansView.findViewById<EditText>(ViewIds.editText_tou_amount)
                        touAmount = touAmountEditText.text.toString()
                        //sending a new request to get the updated value
                        sendValuPlansRequest(downPayment, cashBackAmount, touAmount)
                        //getting the response and updating the view
                        getValuInstallmentData()
                    }
                }
            })
    }

    private fun onBackPress() {
        requireActivity().onBackPressed()
    }

    private fun onClicks() {
        requireView().findViewById<TextView>(ViewIds.btnContinue)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    //if the user is entering the values inside it will show a toast that if the values aren't updated
                    if (hasFocus()) {
                        Toast.makeText(
                            requireContext(),
                            getString(StringIds.updating_installments_plans),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (clickableFlag && selectedTenureList != null && isAmountsValid()) {

                        //enabling the continue button
                        requireView().findViewById<TextView>(ViewIds.btnContinue).isEnabled = true

                        //creating an object of billData
                        valuBilldata = ValUBillData(
                            cashbackAmount = cashBackAmount.toDouble(),
                            adminFees = selectedTenureList?.adminFees,
                            downPayment = downPayment.toDouble(),
                            financedAmount = financedAmnt,
                            tenure = selectedTenureList?.tenorMonth,
                            toUAmount = touAmount.toDouble(),
                            mobileNumber = mobile,
                            orderRefNo = orderId
                        )

                        //if the bill data not empty
                        valuBilldata?.let { bill ->
                            //creating navigation action and sending the billData
                            val action =
                                ValuPlansFragmentDirections.actionValuPlansFragmentToValuOTPFragment(
                                    bill,
                                    selectedTenureList!!
                                )

                            Navigation.findNavController(valuPlansView).navigate(action)
                        }
                    } else {
                        //if the user doesn't select a default values (checked plan)
                        if (selectedTenureList == null) {
                            Toast.makeText(
                                requireContext(),
                                getString(StringIds.select_installment_plan_first),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            })
        requireView().findViewById<BackImageView>(ViewIds.ivBack)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    onBackPress()
                }
            })
    }

    private fun sendValuPlansRequest(
        downPaymentValue: String,
        cashBackValue: String,
        touValue: String
    ) {
        //checks if the values aren't null or not valid values
        if (isAmountsValid())
            // This reads the stored fields. Every caller passes those same fields as the
            // arguments.
            valuPlansViewModel.getValuPlans(
                mobile,
                cashBackAmount.toDouble(),
                downPayment.toDouble(),
                touAmount.toDouble()
            )
    }

    /**
     * All three fields are checked without stopping early, so every focused field loses focus.
     * Returns true if any field had focus.
     */
    fun hasFocus(): Boolean {
        var isFocused = false
        // every field is checked so that each focused one gets its focus cleared
        if (valuPlansView.findViewById<EditText>(ViewIds.editText_cashback_amount).hasFocus()) {
            valuPlansView.findViewById<EditText>(ViewIds.editText_cashback_amount).clearFocus()
            isFocused = true
        }
        if (valuPlansView.findViewById<EditText>(ViewIds.editText_down_payment).hasFocus()) {
            valuPlansView.findViewById<EditText>(ViewIds.editText_down_payment).clearFocus()
            isFocused = true
        }
        if (valuPlansView.findViewById<EditText>(ViewIds.editText_tou_amount).hasFocus()) {
            valuPlansView.findViewById<EditText>(ViewIds.editText_tou_amount).clearFocus()
            isFocused = true
        }
        return isFocused
    }

    /**
     * Fields are checked in a fixed order: cashback, down payment, then ToU. Only the first blank
     * or non-numeric one gets a toast. Only text that parses as a number passes.
     */
    fun isAmountsValid(): Boolean {
        //if the cashback edit text is blank
        if (valuPlansView.findViewById<EditText>(ViewIds.editText_cashback_amount).text.toString().toDoubleOrNull() == null) {
            ToastHelper.showToast(
                requireContext(),
                requireContext().getString(StringIds.cashback_error).toString()
            )
            return false
        }
        //if the downPayment edit text is blank
        if (valuPlansView.findViewById<EditText>(ViewIds.editText_down_payment).text.toString().toDoubleOrNull() == null) {
            ToastHelper.showToast(
                requireContext(),
                requireContext().getString(StringIds.down_payment_error).toString()
            )
            return false
        }
        //if the tou edit text is blank
        if (valuPlansView.findViewById<EditText>(ViewIds.editText_tou_amount).text.toString().toDoubleOrNull() == null) {
            ToastHelper.showToast(
                requireContext(),
                requireContext().getString(StringIds.ToU_error).toString()
            )
            return false
        }
        return true
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        //store the view as a global variable
        valuPlansView = inflater.inflate(LayoutIds.fragment_valu_plans, container, false)

        return valuPlansView
    }

    /**
     * The plan stored here is what Continue sends on. It is reset to null whenever a new response
     * replaces the adapter.
     */
    override fun onValuPlanClick(tenureList: TenureList) {
        //getting the recycler view
        val valueInstallmentsRecycler =
                valuPlansView.findViewById<RecyclerView>(ViewIds.value_installments_recycler)
        //notify the adapter
        valueInstallmentsRecycler.adapter?.notifyDataSetChanged()
        //on plan click the tenure get updated
        selectedTenureList = tenureList
    }

    /**
     * mobile must be assigned before the first request and before any focus listener runs, because
     * it is lateinit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //storing customer mobile to send it to the next screens
        mobile = args.phone
        //preparing data for recycler view
        valuInstallmentAdapter = PlanAdapter(this, requireContext())
        // requesting the valu plans with the default amounts
        valuPlansViewModel.getValuPlans(mobile)
        //adjust on clicks functionalities
        onClicks()


        //getting the response and updating the view
        getValuInstallmentData()
        //to get the updated editText values from the user
        observeEditTextChanges()
    }
}
