/*
 * Asks for a customer mobile number, requests a Forsa transaction for it through PaymentViewModel,
 * and moves to the plans screen with the plans that come back. The click handler validates the
 * number, saves it in mobile and calls createForsaTrx with an amount of 0.0. The result arrives
 * later in the observer, which shows or dismisses a loader for each status. On a non-empty success
 * the observer navigates, passing the saved mobile and the plans. Because the number is read in
 * that later callback, it must be kept in a field rather than a local variable.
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
import androidx.navigation.Navigation
import com.zaltevex.fawrypay.utils.Status
import app.checkout.ToastHelper
import app.delegate.BaseFragment2
import app.payment.ui.ForsaCustomerNumberFragmentDirections
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import com.zaltevex.fawrypay.models.ForsaPlansBundle
import com.zaltevex.fawrypay.ui.custom_views.BackImageView
import com.zaltevex.fawrypay.utils.ZaltevexUtils

class ForsaCustomerNumberFragment : BaseFragment2() {
    /**
     * viewModels() scopes this view model to this fragment rather than to the activity.
     */
    private val paymentViewModel: PaymentViewModel by viewModels()
    /**
     * Assigned in onCreateView; both the click handlers and the observer use it for view lookups
     * and navigation, so it must be set before onViewCreated runs.
     */
    private lateinit var forsaCustomerNumberView: View
    /**
     * Holds the last number entered, between the click and the observer callback. It stays null
     * until the first click.
     */
    private var mobile: String?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        forsaCustomerNumberView = inflater.inflate(LayoutIds.fragment_forsa_customer_number, container, false)

        return forsaCustomerNumberView
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onClicks()
        observeCustomerStatus()
    }

    private fun observeCustomerStatus() {
        // Observing with viewLifecycleOwner stops the updates when this fragment's view is
        // destroyed.
        paymentViewModel.createForsaTrx.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }

                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()
                     val fsPlans = it?.data
                    // A success with null or empty data is handled like an error: the message is
                    // shown and there is no navigation.
                    if (fsPlans != null && fsPlans.size > 0) {
                        val action =
                            ForsaCustomerNumberFragmentDirections.actionForsaCustomerNumberFragmentToForsaPlansFragment(
                                mobile ?: "",
                                ForsaPlansBundle(fsPlans)
                            )
                        Navigation.findNavController(forsaCustomerNumberView).navigate(action)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            it.message,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

                Status.ERROR -> {
                    // The loader is dismissed on both success and error, so it never stays up
                    // after a LOADING state.
                    ZaltevexUtils.dismissLoader()
                    Toast.makeText(
                        requireContext(), it.message, Toast.LENGTH_SHORT
                    )
                        .show()

                }
            }
        }
    }


    private fun onClicks() {
        forsaCustomerNumberView.findViewById<TextView>(ViewIds.navigate).setOnClickListener {

            // toString never returns null, so the real check below is isValidPhoneNumber; the null
            // test only satisfies the nullable type.
            mobile= forsaCustomerNumberView.findViewById<EditText>(ViewIds.editText_value_customer_mobile).text.toString()
            if(mobile == null || !ZaltevexUtils.isValidPhoneNumber(mobile!!)) {
                ToastHelper.showToast(requireContext(), getString(StringIds.enter_valid_phone), Toast.LENGTH_SHORT)
                return@setOnClickListener
            }

            // The outcome is not handled here; it reaches observeCustomerStatus through
            // createForsaTrx.
            paymentViewModel.createForsaTrx(mobile!!,0.0)
        }

        forsaCustomerNumberView.findViewById<BackImageView>(ViewIds.ivBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

}
