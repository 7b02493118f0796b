/*
 * Invoked as a callback, it sets insuranceType to 1 on the shared user value, closes the success
 * sheet, then navigates from the renewal screen to the digital medical card.
 */
package com.lorvonex.se7etak.ui.host.subscriptionrenewalfragment

import androidx.navigation.fragment.findNavController

import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.service.ui.TestsViewModel

class EnableInsuranceAction(val fragment: SubscriptionRenewalFragment) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as TestsViewModel).userState().userLiveData.value =
            (fragment.viewModel as TestsViewModel).userState().userLiveData.value?.apply {
                insuranceType = 1
            }
        // The sheet is lateinit, so showSubscriptionSuccess must have run before this or the
        // access throws.
        fragment.subscriptionSuccessBottomSheet.dismiss()
        fragment.findNavController().navigate(R.id.action_subscriptionRenewalFragment_to_digitalMedicalCardFragment)
    }
}
