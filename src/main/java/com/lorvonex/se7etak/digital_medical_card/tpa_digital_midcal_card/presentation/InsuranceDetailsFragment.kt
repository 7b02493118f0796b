/*
 * Shows the insurance (medical scheme) details screen. Setup logs an analytics event, gives the
 * app bar a visible back button and a localized title, and then collects the view model's state
 * while the view is at least STARTED. Each emission either shows loading, or hides it and, on
 * success with data present, reveals the details card and fills only the fields whose values are
 * non-null. Start and end dates are reformatted before they are shown.
 */
package com.lorvonex.se7etak.digital_medical_card.tpa_digital_midcal_card.presentation

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.navigation.clicks.TpaCardHiltFragment
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.FragmentInsuranceDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.common.DateFormatter
import app.common.LocalizationManager

@AndroidEntryPoint
class InsuranceDetailsFragment : TpaCardHiltFragment<FragmentInsuranceDetailsBinding, TPAInsuranceDetailsViewModel>() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent view, so the base class
     * decides where the root view goes.
     */
    override fun inflateBinding(): ViewBinding {
        return FragmentInsuranceDetailsBinding.inflate(layoutInflater)
    }

    override fun initViewModel() {
        // Passing this scopes the view model to the fragment, so it survives configuration changes
        // but not the fragment's removal.
        viewModel = ViewModelProvider(this)[TPAInsuranceDetailsViewModel::class.java]
    }

    override fun setupView() {
        logEvent("profile_digital_medical_card_medical_scheme_details", bundleOf())

        (binding as FragmentInsuranceDetailsBinding).appBar.apply {
            ibBack.visibility = View.VISIBLE
            tvTitle.text =
                LocalizationManager.instance.getString(R.string.medical_scheme_details)
            // Back presses go through the activity's back handling, not a direct fragment pop.
            ibBack.setOnClickListener { requireActivity().onBackPressed() }
        }

        // Collection pauses when the view drops below STARTED and resumes on return. Because the
        // scope is the view lifecycle's, collection is cancelled when the view is destroyed.
        viewModel.state.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach {
            it.insuranceDetails.apply {
                when {
                    // isLoading is checked first, so a state flagged as both loading and success
                    // only shows loading.
                    isLoading -> showLoading()
                    else -> {
                        val success = isSuccess
                        hideLoading()
                        // When the request failed, loading is hidden and nothing else changes, so
                        // fields filled by an earlier emission stay on screen.
                        if (success) {
                            // Here `it` is still the emitted state, not the insuranceDetails
                            // receiver of apply.
                            val insuranceDetails = it.insuranceDetails.data

                            insuranceDetails?.let {
                                hideLoading()

                                (binding as FragmentInsuranceDetailsBinding).cardInsuranceDetails.visibility = View.VISIBLE

                                // A field's label, input layout and text are only touched when its
                                // value is non-null. A null value never hides a group, so the
                                // group keeps whatever visibility it already had.
                                it.companyName?.let { name ->
                                    (binding as FragmentInsuranceDetailsBinding).textCompanyName.visibility = View.VISIBLE
                                    (binding as FragmentInsuranceDetailsBinding).ilCompanyName.visibility = View.VISIBLE
                                    (binding as FragmentInsuranceDetailsBinding).editCompanyName.setText(name)

                                }
                                it.medicalPlan?.let { plan ->
                                    (binding as FragmentInsuranceDetailsBinding).textMedicalPlan.visibility = View.VISIBLE
                                    (binding as FragmentInsuranceDetailsBinding).ilMedicalPlan.visibility = View.VISIBLE
                                    (binding as FragmentInsuranceDetailsBinding).editMedicalPlan.setText(plan)

                                }
                                it.status?.let { status ->
                                    (binding as FragmentInsuranceDetailsBinding).textInsuranceStatus.visibility = View.VISIBLE
                                    (binding as FragmentInsuranceDetailsBinding).ilInsuranceStatus.visibility = View.VISIBLE
                                    (binding as FragmentInsuranceDetailsBinding).editInsuranceStatus.setText(status)
                                }
                                // Dates arrive as ISO timestamps and are shown as day/month/year
                                it.startDate?.let { date ->
                                    (binding as FragmentInsuranceDetailsBinding).textInsuranceStartDate.visibility = View.VISIBLE
                                    (binding as FragmentInsuranceDetailsBinding).ilInsuranceStartDate.visibility = View.VISIBLE
                                    (binding as FragmentInsuranceDetailsBinding).editInsuranceStartDate.setText(
                                        DateFormatter.formatDate(
                                            "yyyy-MM-dd'T'HH:mm:ss",
                                            "dd'/'MM'/'yyyy",
                                            date
                                        )
                                    )
                                }

                                // Same conversion as the start date: a year-month-day timestamp
                                // with a time part is shown as day/month/year, and the time part
                                // is dropped.
                                it.endDate?.let { date ->
                                    (binding as FragmentInsuranceDetailsBinding).textInsuranceEndDate.visibility = View.VISIBLE
                                    (binding as FragmentInsuranceDetailsBinding).ilInsuranceEndDate.visibility = View.VISIBLE
                                    (binding as FragmentInsuranceDetailsBinding).editInsuranceEndDate.setText(
                                        DateFormatter.formatDate(
                                            "yyyy-MM-dd'T'HH:mm:ss",
                                            "dd'/'MM'/'yyyy",
                                            date
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
