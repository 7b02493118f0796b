/*
 * Builds the TPA digital medical card screen. setupViews fills the four menu rows' icons and
 * labels and asks the card view model for the card. It then attaches observers and click handlers,
 * each given this fragment and, where needed, a ServicesViewModel scoped to the fragment.
 * setupViews casts viewModel to DigitalMedicalCardTpaViewModel, so it depends on initViewModel
 * having assigned it first. showLoadingState also reveals the scroll view and the call-customer
 * block.
 */
package com.lorvonex.se7etak.ui.host.digital_medical_card_tpa

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.FragmentDigitalMedicalCardTpaBinding
import com.lorvonex.se7etak.service.ui.service.ServicesViewModel
import com.lorvonex.se7etak.service.ui.validate_email.ValidateEmailHelper
import com.lorvonex.se7etak.service.ui.validate_email.ValidateEmailViewModel

class DigitalMedicalCardTpaFragment : BaseTpaFragment() {
    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val validateEmailViewModel: ValidateEmailViewModel by viewModels()
    var validateEmailHelper: ValidateEmailHelper? = null

    /**
     * The return type is the generic ViewBinding, so every use below casts binding back to
     * FragmentDigitalMedicalCardTpaBinding. binding!! throws if the view is not bound.
     */
    override fun inflateBinding(): ViewBinding {
        return FragmentDigitalMedicalCardTpaBinding.inflate(
            layoutInflater
        )
    }

    override fun initViewModel() {
        // Scoped to this fragment, so the same instance survives configuration changes.
        viewModel = ViewModelProvider(this).get(DigitalMedicalCardTpaViewModel::class.java)
    }

    override fun setupViews() {
        // The service type is set before any observer or click listener receives this view model.
        val servicesViewModel = ViewModelProvider(this).get(ServicesViewModel::class.java)
        servicesViewModel.setServiceType(1)
        (binding!! as FragmentDigitalMedicalCardTpaBinding).layoutAppBar.toolbar.title =
            resources.getString(R.string.my_digital_medical_card_tpa)
        (binding!! as FragmentDigitalMedicalCardTpaBinding).layoutAppBar.toolbar
            .setNavigationOnClickListener(BackClickListener(this))
        setupObservers()
        val digitalMedicalCardViewModel = viewModel as DigitalMedicalCardTpaViewModel
        // The request goes out before the observer is attached below. LiveData hands its latest
        // value to a new observer, so an early result is not lost.
        digitalMedicalCardViewModel.getDigitalMedicalCard()
        (binding!! as FragmentDigitalMedicalCardTpaBinding).torvaDex.imageItem
            .setImageResource(R.drawable.ic_network_icon)
        (binding!! as FragmentDigitalMedicalCardTpaBinding).torvaDex.textItem.text =
            getString(R.string.network_providers)
        (binding!! as FragmentDigitalMedicalCardTpaBinding).requestApproval.imageItem
            .setImageResource(R.drawable.ic_approvals_icon)
        (binding!! as FragmentDigitalMedicalCardTpaBinding).requestApproval.textItem.text =
            getString(R.string.request_approval)
        (binding!! as FragmentDigitalMedicalCardTpaBinding).insuranceDetails.imageItem
            .setImageResource(R.drawable.ic_insurance_details)
        (binding!! as FragmentDigitalMedicalCardTpaBinding).insuranceDetails.textItem.text =
            getString(R.string.my_medical_scheme_details)
        (binding!! as FragmentDigitalMedicalCardTpaBinding).layoutCallCustomer.textNeedHelp.text =
            getString(R.string.need_help_or_more_information)
        (viewModel as DigitalMedicalCardTpaViewModel).digitalMedicalCard.observe(
            viewLifecycleOwner,
            DigitalMedicalCardObserver(this)
        )
        // Every observer is bound to viewLifecycleOwner, so each is removed when the view is
        // destroyed, not when the fragment is.
        servicesViewModel.services.observe(
            viewLifecycleOwner,
            ServicesObserver(
                servicesViewModel,
                this
            )
        )
        servicesViewModel.formState.observe(
            viewLifecycleOwner,
            FormStateObserver(
                this,
                servicesViewModel
            )
        )
        servicesViewModel.response.observe(
            viewLifecycleOwner,
            ResponseObserver(this)
        )
        (binding!! as FragmentDigitalMedicalCardTpaBinding).insuranceDetails.layoutItem.setOnClickListener(
            InsuranceClickListener(this)
        )
        (binding!! as FragmentDigitalMedicalCardTpaBinding).torvaDex.layoutItem.setOnClickListener(
            NetworkClickListener(this)
        )
        (binding!! as FragmentDigitalMedicalCardTpaBinding).requestApproval.layoutItem.setOnClickListener(
            ApprovalClickListener(
                servicesViewModel,
                this
            )
        )
        (binding!! as FragmentDigitalMedicalCardTpaBinding).layoutCallCustomer.btnCallCustomer.setOnClickListener(
            HelpClickListener(this)
        )
    }

    override fun showLoadingState() {
        // The base loading state is applied first, and then this screen's scroll view and
        // call-customer container are made visible.
        super.showLoadingState()
        (binding!! as FragmentDigitalMedicalCardTpaBinding).layoutTpaScrollView.visibility = View.VISIBLE
        (binding!! as FragmentDigitalMedicalCardTpaBinding).layoutCallCustomer.layoutContainer.visibility =
            View.VISIBLE
    }
}
