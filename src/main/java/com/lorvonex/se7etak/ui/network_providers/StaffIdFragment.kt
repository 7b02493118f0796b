/*
 * Collects a staff ID, has the view model validate it, and either navigates on to the send screen
 * or shows an error text. Confirm shows a progress dialog, sets awaitingResult and starts the
 * request. The validatedLiveData observer dismisses the dialog and acts only while that flag is
 * set, reading the response from responseLiveData. The flag is saved in the instance state bundle,
 * so a request still in flight is handled after the view is recreated.
 */
package com.lorvonex.se7etak.ui.network_providers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lorvonex.core.ui.dialog.ProgressDialog
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.FragmentStaffIdBinding
import com.lorvonex.core.base.BaseFragment
class StaffIdFragment : BaseFragment() {

    private val viewModel by viewModels<StaffIdViewModel>()
    /**
     * Lazy, so requireContext() is not called until a dialog is first needed, after the fragment
     * is attached.
     */
    private val progressDialog by lazy { ProgressDialog(requireContext()) }
    /**
     * Holds a value only between onViewCreated and onDestroyView.
     */
    private var binding: FragmentStaffIdBinding? = null
    // Set on confirm and cleared when its result is handled, so a retained value is not handled
    // again when the view is recreated.
    private var awaitingResult = false

    companion object {
        const val defaultValue = 0
        private const val KEY_AWAITING_RESULT = "awaiting_result"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_staff_id, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentStaffIdBinding.bind(view)
        // The restored value defaults to the current flag when the key is absent.
        if (savedInstanceState != null) {
            awaitingResult = savedInstanceState.getBoolean(KEY_AWAITING_RESULT, awaitingResult)
        }
        onClickListeners()
        initObservers()
    }

    private fun onClickListeners() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })
        binding!!.btnConfirm.setOnClickListener {
            val staffId = binding?.editStaffId!!.text
            // Empty input does nothing: no dialog and no request.
            if (staffId.isNullOrEmpty()) {
                return@setOnClickListener
            }
            viewModel.staffId = staffId.toString()
            binding?.textErrorCode?.visibility = View.GONE
            progressDialog.show()
            // Set before the request starts, so the result it produces is accepted by the
            // observer.
            awaitingResult = true
            viewModel.validateStaffId(staffId.toString())
        }
    }

    private fun initObservers() {
        // true once the request finished, false when it failed with an exception
        viewModel.validatedLiveData.observe(viewLifecycleOwner, Observer {
            // The dialog is dismissed before the flag check, so it also closes when a retained
            // value arrives with no pending request.
            progressDialog.dismiss()
            if (!awaitingResult) {
                return@Observer
            }
            awaitingResult = false
            // true only means the call returned; the outcome comes from the response's success
            // field, and a null response or success false shows the error text.
            if (it) {
                val response = viewModel.responseLiveData.value
                if (response?.success == true) {
                    findNavController().navigate(R.id.action_staffIdFragment_to_send)
                } else {
                    binding?.textErrorCode!!.visibility = View.VISIBLE
                }
            } else {
                binding?.textErrorCode!!.visibility = View.VISIBLE
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps a pending request recognised when the fragment is recreated.
        outState.putBoolean(KEY_AWAITING_RESULT, awaitingResult)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
