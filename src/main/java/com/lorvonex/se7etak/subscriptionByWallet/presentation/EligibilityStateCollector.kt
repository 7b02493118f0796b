/*
 * Turns each eligibility state into changes on the fragment's views. On success with a flag, the
 * value and unit views are shown or hidden, detailText shows either half or the full subscription
 * amount, and the action button gets its enabled, filled look. On error, the button is disabled
 * and outlined, the amounts are cleared and the error is shown. View changes need a main-thread
 * collector, and requireContext needs an attached fragment.
 */
package com.lorvonex.se7etak.subscriptionByWallet.presentation

import android.view.View

import androidx.core.content.ContextCompat

import app.common.LocalizationManager
import kotlinx.coroutines.flow.FlowCollector
import state.CommonViewState as CommonViewState2

import com.lorvonex.core.model.response.FlagResponse
import com.lorvonex.se7etak.R

class EligibilityStateCollector(
    private val fragment: SubscriptionByWalletFragment
) : FlowCollector<CommonViewState2<FlagResponse>> {
    override suspend fun emit(state: CommonViewState2<FlagResponse>) {
        when {
            // If data is null, the view updates are skipped, but the bottom sheet is still
            // dismissed and progress is hidden.
            state.isSuccess -> {
                state.data?.let {
                    // When flag is true the amount is halved: an amount of 100 gives 50.0,
                    // formatted through the _egp string into both unitText and detailText.
                    if (it.flag){

                        fragment.binding.valueText.visibility = View.VISIBLE
                        fragment.binding.unitText.visibility = View.VISIBLE
                        fragment.binding.unitText.text = String.format(
                            LocalizationManager
                                .instance
                                .getString(R.string._egp) ,fragment
                                .subscriptionData.amount.toDouble()/2)
                        fragment.binding.detailText.text = String.format(
                            LocalizationManager
                                .instance
                                .getString(R.string._egp),
                            fragment.subscriptionData.amount.toDouble()/2
                        )


                    }else{
                        // When flag is false the value and unit views are hidden and detailText
                        // shows the full amount, for example 100.0.
                        fragment.binding.valueText.visibility = View.GONE
                        fragment.binding.unitText.visibility = View.GONE
                        fragment.binding.unitText.text  = ""
                        fragment.binding.detailText.text = String.format(
                            LocalizationManager
                                .instance
                                .getString(R.string._egp),
                            fragment.subscriptionData.amount.toDouble()
                        )
                    }

                    // Both flag cases enable the button and restore the filled colours that the
                    // error branch replaces.
                    fragment.binding.actionButton.isEnabled = true
                    fragment.binding.actionButton.setBackgroundColor(
                       ContextCompat.getColor(
                           fragment.requireContext(),
                           R.color.primary_shade_500
                       ))
                    fragment.binding.actionButton.setTextColor(ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.white
                    ))
                }

                // The sheet is dismissed only while it is added to the fragment.
                if(fragment.addNewMobileNumberBottomSheet.isAdded){
                    fragment.addNewMobileNumberBottomSheet.dismiss()
                }

                fragment.hideProgress()
            }
            // This branch is checked only when isSuccess is false. A state with neither success
            // nor error, such as loading, changes nothing.
            state.error != null -> {
                // Disables the button and gives it an outlined style: white fill with primary
                // text, ripple and stroke.
                fragment.binding.actionButton.isEnabled = false
                fragment.binding.actionButton.setBackgroundColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.white
                    ))
                fragment.binding.actionButton.setTextColor(ContextCompat.getColor(
                    fragment.binding.actionButton.context,
                    R.color.primary_shade_500
                ))
                fragment.binding.actionButton.setRippleColorResource(R.color.primary_shade_500)
                fragment.binding.actionButton.setStrokeColorResource(R.color.primary_shade_500)

                fragment.binding.valueText.visibility = View.GONE
                fragment.binding.unitText.visibility = View.GONE
                fragment.binding.unitText.text  = ""
                fragment.binding.detailText.text = "-"

                val error = state.error
                val errorMessage = error?.message
                // A null message reaches showError as the text "null", because toString is called
                // on a nullable String.
                fragment.showError(errorMessage.toString())

                fragment.hideProgress()
            }
        }
    }
}
