/*
 * Shows one provider's details from the navigation arguments. It fills the toolbar title and the
 * card header (name, image, specialty, count). The hotline section appears only when a hotline is
 * present. It also sets click listeners for back navigation, the hotline and the branches card.
 * The screen uses a BaseViewModel scoped to the activity, supplied through the base class's
 * initViewModel hook.
 */
package com.lorvonex.se7etak.ui.host.digitalmedicalcard.provider_details.presentation.view

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.FragmentMultiProviderDetailsBinding

class MultiProviderDetailsFragment :
    BaseProviderDetailsFragment<FragmentMultiProviderDetailsBinding, MultiProviderDetailsArgs>() {

    private val args by navArgs<MultiProviderDetailsArgs>()

    override fun initViewModel() {
        // Scoping to requireActivity() gives the same instance to other fragments in the activity;
        // it throws if the fragment is not attached.
        viewModel = ViewModelProvider(requireActivity()).get(BaseViewModel::class.java)
    }
    override fun inflateBinding(): ViewBinding {
        return FragmentMultiProviderDetailsBinding.inflate(layoutInflater)
    }

    override fun bindData() {
        val provider = args.provider
        binding.layoutAppBar.toolbar.title = provider.name.toString()
        resources.getString(R.string.limitless_care_assurance_program)
        binding.layoutAppBar.toolbar.setNavigationOnClickListener(NavigationClickListener(this))
        binding.layoutCardHeader.name.text = provider.name
        // The placeholder drawable shows until the image loads, and the request is tied to the
        // lifecycle of binding.root.
        Glide
            .with(binding.root)
            .load(provider.imageUrl)
            .placeholder(R.drawable.ic_doctor_placeholder)
            .into(binding.layoutCardHeader.image)
        binding.layoutCardHeader.subtitle.text = provider.specialty
        binding.layoutCardHeader.numPr.text = resources.getString(R.string.num_pr).format(provider.count)
        val hotline = provider.hotline
        // Null or empty hotlines leave the hotline title and card at the layout's visibility and
        // set no click listener.
        if (!hotline.isNullOrEmpty()) {
            binding.textHotlineTitle.visibility = View.VISIBLE
            binding.cardHotline.visibility = View.VISIBLE
            binding.textHotline.text = hotline
            binding.textHotline.setOnClickListener(HotlineClickListener(args, this))
        }
        binding.textBranchesCount.text = resources.getString(R.string.num_pr).format(provider.count)
        binding.cardBranches.setOnClickListener(BranchesClickListener(this))
    }

    companion object {
        private const val defaultIndex = 0
    }
}
