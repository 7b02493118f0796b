/*
 * Collects a mobile number and an email from an anonymous customer, checks them, stores them on
 * the SDK's launch model and then navigates to the payment screen. When the view is created, a
 * back handler is installed first, and then the continue button's listener is set. Pressing back
 * reports "Cancelled" through the SDK callback, clears SDK state and finishes the hosting
 * activity, which ends the whole flow rather than returning to an earlier screen.
 */
package com.zaltevex.fawrypay.ui.payment_module.login_anonym_frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.checkout.ToastHelper
import app.delegate.BaseFragment2
import app.navigation.LoginAnonymousDirections
import app.resources.ViewIds
import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import payment.model.LaunchCustomerModel

class LoginAnonymousFragment : BaseFragment2() {


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(app.resources.LayoutIds.fragment_login_anonymous, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackHandle()

        view.findViewById<TextView>(ViewIds.btnContinue).setOnClickListener {
            // The checks run in a fixed order: blank mobile, blank email, mobile length, then
            // email format. Only the first one that fails shows a toast. For example, "0100" with
            // a valid email passes the blank check but fails the length check.
            if (view.findViewById<EditText>(ViewIds.mobileEt).text.isNullOrBlank()) {
                ToastHelper.showToast(requireContext(),getString(app.resources.StringIds.error_phone_number))
                return@setOnClickListener
            } else if (view.findViewById<EditText>(ViewIds.emailEt).text.isNullOrBlank()) {
                ToastHelper.showToast(requireContext(),getString(app.resources.StringIds.error_email_address))
                return@setOnClickListener
            } else if(view.findViewById<EditText>(ViewIds.mobileEt).text.length!=11){
                ToastHelper.showToast(requireContext(),getString(app.resources.StringIds.please_enter_correct_phone_number))
                return@setOnClickListener
            }else if(ZaltevexUtils.isValidEmail(view.findViewById<EditText>(ViewIds.emailEt).text.toString())==false){
                ToastHelper.showToast(requireContext(),getString(app.resources.StringIds.please_enter_correct_email_address))
                return@setOnClickListener
            } else {
                // When zaltevexLaunchModel is null, nothing is stored, but navigation below still
                // runs.
                ZaltevexSdk.zaltevexLaunchModel?.apply {
                    // Only the mobile and email slots are filled; the other two string arguments
                    // are empty and the last argument is null.
                    launchCustomerModel = LaunchCustomerModel("", view.findViewById<EditText>(ViewIds.mobileEt).text.toString(),"",view.findViewById<EditText>(ViewIds.emailEt).text.toString(), null)
                }
            }

            // This line is reached only when every check passes, because each failing branch
            // returns from the listener.
            val directions =LoginAnonymousDirections.actionLoginAnonymousFragmentToPaymentFragment()
            findNavController().navigate(directions)
        }
    }

    private fun addBackHandle() {
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback is read before clearSdk runs, so the failure goes to whichever
                // callback was registered at that moment.
                ZaltevexSdk.callback?.onFailure("Cancelled")
                ZaltevexSdk.clearSdk()
                requireActivity().finish()
            }
        }
        // The fragment's view is the lifecycle owner, so the callback is removed when this
        // fragment's view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }


    /**
     * This goes through the activity's back dispatch, so while this view exists the callback above
     * runs and cancels the flow.
     */
    fun onBackClick() {
        requireActivity().onBackPressed()
    }
}
