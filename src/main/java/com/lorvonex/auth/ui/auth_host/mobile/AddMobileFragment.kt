/*
 * Shows the add-mobile-phone screen of the auth flow, with a visible back arrow and a localized
 * toolbar title. It shares the host activity's AuthHostViewModel. Both the back arrow and the add
 * button leave the screen through navigateUp.
 */
package com.lorvonex.auth.ui.auth_host.mobile

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.modules.auth.databinding.FragmentAddMobileBinding
import app.modules.auth.ui.host.mobile.AddMobileFragmentArgs
import app.common.LocalizationManager
import com.lorvonex.auth.ui.auth_host.AuthHostViewModel
import com.lorvonex.se7etak.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddMobileFragment : Hilt_AddMobileFragment<FragmentAddMobileBinding, AuthHostViewModel>() {

    private val navArgs by navArgs<AddMobileFragmentArgs>()

    companion object {
        // @JvmField exposes this as a plain static field to Java callers, with no getter.
        @JvmField
        val defaultValue = 0
    }

    override fun setupViewModel() {
        // Uses the activity as the ViewModelStoreOwner, so this fragment and AuthHostActivity hold
        // the same AuthHostViewModel.
        viewModel = ViewModelProvider(requireActivity())[AuthHostViewModel::class.java]
    }

    override fun createBinding(): ViewBinding {
        return FragmentAddMobileBinding.inflate(layoutInflater)
    }


    override fun setupViews() {
        // Toolbar back navigation
        binding.layoutAppBar.ibBack.visibility = View.VISIBLE
        // The title string is resolved through LocalizationManager rather than getString on the
        // fragment's own context.
        binding.layoutAppBar.tvAppBarTitle.text =
            LocalizationManager.instance.getString(R.string.add_mobile_phone)
        binding.layoutAppBar.ibBack.setOnClickListener {
            // navigateUp returns to the previous destination in the auth graph's back stack.
            findNavController().navigateUp()
        }

        // Add mobile number button
        binding.btnAddMobileNumber.setOnClickListener {
            // The add button also only pops back to the previous destination.
            findNavController().navigateUp()
        }
    }
}
