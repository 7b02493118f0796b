/*
 * Decides where the user goes next: while creating its view it reads the stored user's insurance
 * type and navigates straight on, then returns the base class's view. A back-press handler bound
 * to the view lifecycle is added afterwards.
 */
package com.lorvonex.se7etak.ui.network_providers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.lorvonex.core.base.AnyViewModel
import com.lorvonex.se7etak.R

class HostNetworkFragment : BaseFragment2() {

    private val viewModel : AnyViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing user or a missing insurance type counts as 0, so both take the staff-id route.
        val insuranceType = viewModel.getPrefsManager().userPrefs.getUser()?.insuranceType ?: 0

        if (insuranceType == 0) {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_homeNetworkProviderFragment_to_staffId))
        } else {
            findNavController().navigate(HomeNetworkProviderDirections(null, false))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because it is tied to viewLifecycleOwner, the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressHandler(this)
        )
    }


}
