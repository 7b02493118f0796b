package com.lorvonex.se7etak.subscriptionByWallet.presentation

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.click.SuccessDialog
import app.common.LocalizationManager
import app.flow.ViewClickHandler
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.FragmentSubscriptionByWalletBinding
import kotlinx.coroutines.launch
import subscription.wallet.AddMobileNumberSheet
import subscription.wallet.SubscriptionByWalletFragmentArgs
import subscription.wallet.SubscriptionFragmentBackCallback

/**
 * Pays the LCA subscription from an Orange Cash wallet: the user's mobile number (or another one
 * from the number sheet) is checked for a wallet, an Orange Cash wallet pays half the price, and
 * the payment request sends the user to complete it in the wallet.
 */
class SubscriptionByWalletFragment :
    BaseFragment<FragmentSubscriptionByWalletBinding, SubscribeByWalletViewModel>() {

    /** The plan being paid, with the price handed over by the payment-method screen. */
    class SubscriptionData(val amount: String)

    private val args by NavArgsLazy(SubscriptionByWalletFragmentArgs::class, FragmentArgumentsProvider(this))

    lateinit var subscriptionData: SubscriptionData
    lateinit var addNewMobileNumberBottomSheet: AddMobileNumberSheet
    lateinit var successDialog: SuccessDialog

    override fun createBinding() = FragmentSubscriptionByWalletBinding.inflate(layoutInflater)

    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity())[SubscribeByWalletViewModel::class.java]
    }

    override fun initView() {
        subscriptionData = SubscriptionData(args.price)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SubscriptionFragmentBackCallback(this))
        binding.layoutAppBar.toolbar.title = LocalizationManager.instance.getString(R.string.pay_with_wallet)
        binding.layoutAppBar.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // The full price; an Orange Cash wallet shows the halved one next to it.
        binding.valueText.text = String.format(
            LocalizationManager.instance.getString(R.string._egp), subscriptionData.amount.toDouble()
        )

        // The user's own number is checked first; the sheet checks another one.
        val phone = viewModel.userState.value.data?.phone ?: ""
        binding.subtitleText.text = phone
        addNewMobileNumberBottomSheet =
            AddMobileNumberSheet(getString(R.string.label_update_now), phone) { mobileNumber ->
                binding.subtitleText.text = mobileNumber
                checkEligibility(mobileNumber)
            }
        binding.changeNumber.setOnClickListener {
            // Repeated taps do nothing while the sheet is added, so it is never shown twice.
            if (!addNewMobileNumberBottomSheet.isAdded)
                addNewMobileNumberBottomSheet.show(childFragmentManager, addNewMobileNumberBottomSheet.tag)
        }
        binding.actionButton.setOnClickListener(ViewClickHandler(this))

        lifecycleScope.launch { viewModel.eligibilityState.collect(EligibilityStateCollector(this@SubscriptionByWalletFragment)) }
        if (phone.isNotEmpty()) checkEligibility(phone)
    }

    private fun checkEligibility(mobileNumber: String) {
        showProgress()
        viewModel.checkEligibility(mobileNumber)
    }

    fun navigateToHome() {
        // The home page is opened anew and this screen's activity finished, so back does not
        // return into the payment.
        startActivity(Intent("com.lorvonex.se7etak.ui.main.open").setPackage(requireContext().packageName))
        requireActivity().finish()
    }
}
