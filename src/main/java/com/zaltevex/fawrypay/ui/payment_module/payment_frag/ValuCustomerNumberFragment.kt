/*
 * Collects a customer's mobile number, checks it, and asks PaymentViewModel for that customer's
 * status before moving on to the plans screen. onViewCreated sets up the click handlers and then
 * observes getCustomerStatus. A click stores the typed number in the mobile field and starts the
 * request. The observer later reads that same field to build the navigation argument. LOADING
 * shows the app loader, SUCCESS and ERROR dismiss it, and failures are shown as toasts.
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

import com.lorvonex.se7etak.R
import com.zaltevex.fawrypay.ui.custom_views.BackImageView
import com.zaltevex.fawrypay.utils.Status
import com.zaltevex.fawrypay.utils.ZaltevexUtils

import app.payment.ui.ValuCustomerNumberFragmentDirections

import app.checkout.Resource
import app.checkout.ToastHelper

import app.delegate.BaseFragment2


class ValuCustomerNumberFragment : BaseFragment2() {
    private val paymentViewModel by viewModels<PaymentViewModel>()

    /**
     * Set by the navigate click handler and read by the status observer when navigating; if it is
     * still null, an empty string is passed as the argument.
     */
    private var mobile: String? = null

    /**
     * Set in onCreateView and later used to find the NavController, so navigation depends on
     * onCreateView having run first.
     */
    private lateinit var valueCustomerNumberView: View

    private fun observeCustomerStatus() {
        paymentViewModel.getCustomerStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    ZaltevexUtils.dismissLoader()

                    // Only a response code of exactly "0" moves on to the plans screen
                    if (it.data?.responseCode.equals("0")) {
                        val action = ValuCustomerNumberFragmentDirections
                            .actionValuCustomerNumberFragmentToValuPlansFragment(
                                mobile ?: ""
                            )
                        Navigation.findNavController(valueCustomerNumberView).navigate(action)
                    } else {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                }

                Status.ERROR -> {
                    ZaltevexUtils.dismissLoader()

                    Toast.makeText(
                        requireContext(),
                        "${it.statusCode} ${it.message}",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                Status.LOADING -> {
                    ZaltevexUtils.showAppLoader(requireContext())
                }
            }
        }
    }

    private fun onClicks() {
        requireView().findViewById<TextView>(R.id.navigate).setOnClickListener {
            val number =
                requireView().findViewById<EditText>(R.id.editText_value_customer_mobile).text.toString()

            // The typed number is stored before validation, so mobile can hold a rejected value
            // until the next valid click.
            mobile = number
            if (mobile != null && ZaltevexUtils.isValidPhoneNumber(mobile!!)) {
                paymentViewModel.getCustomerStatus(mobile!!)

            } else {
                ToastHelper.showToast(
                    requireContext(),
                    getString(R.string.enter_valid_phone).toString(),
                    Toast.LENGTH_SHORT
                )
            }
        }

        requireView().findViewById<BackImageView>(R.id.ivBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        valueCustomerNumberView =
            inflater.inflate(R.layout.fragment_valu_customer_number, container, false)

        return valueCustomerNumberView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onClicks()
        // Observing with viewLifecycleOwner ties the observer to this view's lifecycle, which is
        // why it is attached here after the view exists.
        observeCustomerStatus()
    }

}
