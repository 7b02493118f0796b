/*
 * Shows one provider's details, taken from the navigation arguments, in a header card, a branch
 * count card and an optional hotline card. The base fragment drives the flow through three
 * overrides: initViewModel, which takes an activity-scoped BaseViewModel; inflateBinding; and
 * setupUi, which fills the views. Clicks on the toolbar navigation icon, the hotline text and the
 * branches card go to separate listener objects that receive this fragment. The hotline listener
 * also receives the arguments. Views are reached through the nullable binding, so setupUi expects
 * the binding to be set first.
 */
package com.lorvonex.se7etak.network_providers.provider_details.presentation.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.navigation.clicks.DispatchClickListener
import com.bumptech.glide.Glide
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.se7etak.R
import databinding.FragmentMultiProviderDetailsBinding
import app.provider.navigation.ProviderDetailsFragmentArgs
import app.provider.navigation.ProviderDetailsHiltFragment
import app.adapters.ClickDispatcher
import app.labs.tests.ClickHandler

class MultiProviderDetailsFragment : ProviderDetailsHiltFragment<FragmentMultiProviderDetailsBinding, BaseViewModel>() {

    /**
     * Read lazily from the fragment's arguments bundle on first access.
     */
    private val navArgs by navArgs<ProviderDetailsFragmentArgs>()
    fun getArgs(): ProviderDetailsFragmentArgs = navArgs

    override fun initViewModel() {
        // Scoped to the activity, so fragments of the same activity that request BaseViewModel
        // share this instance.
        val sharedViewModel = ViewModelProvider(requireActivity())[BaseViewModel::class.java]
        viewModel = sharedViewModel
    }

    override fun inflateBinding(): FragmentMultiProviderDetailsBinding {
        // Inflated with no parent and attachToRoot false, so the root view is returned unattached.
        return FragmentMultiProviderDetailsBinding.inflate(layoutInflater, null, false)
    }

    override fun setupUi() {
        val args = getArgs()
        val provider = args.providerItem
        binding!!.layoutAppBar.toolbar.title = provider.name.toString()
        resources.getString(R.string.on_care_assurance_program)
        binding!!.layoutAppBar.toolbar.setNavigationOnClickListener(ClickHandler(this))
        binding!!.layoutCardHeader.providerNameText.text = provider.name
        Glide.with(binding!!.root)
            .load(provider.photo)
            .into(binding!!.layoutCardHeader.logo)
        binding!!.layoutCardHeader.serviceTypeText.text = provider.type
        // The num_pr format string fills in numberOfBranches. The branches card at the bottom uses
        // the same text.
        binding!!.layoutCardHeader.branchText.text = String.format(resources.getString(R.string.num_pr), provider.numberOfBranches)

        // The contact title and hotline card keep their layout visibility unless the hotline is
        // non-null and non-empty. Only in that case are they made visible and the click wired.
        provider.hotline?.let { hotline ->
            if (hotline.isNotEmpty()) {
                binding!!.apply {
                    textContactInfoTitle.visibility = View.VISIBLE
                    cardHotline.visibility = View.VISIBLE
                    textHotline.text = hotline
                    textHotline.setOnClickListener(ClickDispatcher(args, this@MultiProviderDetailsFragment))
                }
            }
        }

        binding!!.apply {
            textBranchesCount.text = String.format(resources.getString(R.string.num_pr), provider.numberOfBranches)
            cardBranches.setOnClickListener(DispatchClickListener(this@MultiProviderDetailsFragment))
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
