/*
 * Collects a customer phone number and password, checks them, and asks the view model for plans,
 * moving to the plans screen when a reference number comes back. onCreateView inflates and keeps
 * the root view, and onViewCreated then wires the clicks and starts observing. A click on the
 * navigate control calls getSoholaPlans, and its result arrives only through the observer in
 * observe. The observer shows a loader while loading, then navigates or shows a toast.
 */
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
import androidx.navigation.findNavController
import app.delegate.BaseFragment2
import com.zaltevex.fawrypay.utils.Status
import app.checkout.ToastHelper
import app.payment.ui.SoholaCustomerNumberFragmentDirections
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import com.zaltevex.fawrypay.ui.custom_views.BackImageView
import com.zaltevex.fawrypay.utils.ZaltevexUtils

class SoholaCustomerNumberFragment : BaseFragment2() {
    /**
     * Created with viewModels(), so the view model is scoped to this fragment and its LiveData
     * survives view recreation.
     */
    private val paymentViewModel: PaymentViewModel by viewModels()

    /**
     * Assigned in onCreateView and used by the observer to find the NavController, so it must be
     * set before observe runs.
     */
    private lateinit var soholaCustomerNumberView: View

    private fun observe() {
        // Tied to viewLifecycleOwner, so updates stop arriving once the fragment's view is
        // destroyed.
        paymentViewModel.getSoholaPlans.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                    // Only continue to the plans screen when a reference number came back
                    if (it.data?.zaltevexReferenceNumber != null) {
                        val action =
                            SoholaCustomerNumberFragmentDirections.actionSoholaCustomerNumberFragmentToSoholaPlansFragment(
                                it.data
                            )
                        soholaCustomerNumberView.findNavController()
                            .navigate(action)
                    } else {
                        // A success with no reference number shows the response message and stays
                        // on this screen.
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                }
                Status.LOADING -> {
                    // The loader shown here is dismissed by both the SUCCESS and ERROR branches.
                    ZaltevexUtils.showAppLoader(requireContext())
                }
                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()
                    // With statusCode 404 and message "Not found", the toast reads "404 Not
                    // found".
                    Toast.makeText(
                        requireContext(),
                        "${it.statusCode}${" "}${it.message}",
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
        })
    }

    private fun onClicks() {
        // view!! needs onCreateView to have returned a view, which holds because onViewCreated
        // calls this.
        view!!.findViewById<TextView>(ViewIds.navigate).setOnClickListener {
            val customerNumber =
                view!!.findViewById<EditText>(ViewIds.et_sohola_phone).text.toString()
            val customerPassword =
                view!!.findViewById<EditText>(ViewIds.et_sohola_password).text.toString()
            // Whitespace-only input such as "   " fails the blank check before the phone format is
            // tested.
            if ((customerNumber.isNotEmpty() && !customerNumber.isBlank()) && (ZaltevexUtils.isValidPhoneNumber(
                    customerNumber
                ))
            ) {
                // The password is checked only after the phone passes, so each click shows at most
                // one toast, phone first.
                if ((customerPassword.isNotEmpty() && !customerPassword.isBlank())) {

                    // The result is not returned here and is delivered to the observer set up in
                    // observe.
                    paymentViewModel.getSoholaPlans(customerNumber, customerPassword)

                } else
                    ToastHelper.showToast(
                        requireContext(),
                        getString(StringIds.enter_valid_password),
                        Toast.LENGTH_SHORT
                    )
            } else
                ToastHelper.showToast(
                    requireContext(),
                    getString(StringIds.enter_valid_phone),
                    Toast.LENGTH_SHORT
                )
        }

        view!!.findViewById<BackImageView>(ViewIds.ivBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        soholaCustomerNumberView =
            inflater.inflate(LayoutIds.fragment_sohola_customer_number, container, false)

        return soholaCustomerNumberView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onClicks()
        observe()
    }

}
