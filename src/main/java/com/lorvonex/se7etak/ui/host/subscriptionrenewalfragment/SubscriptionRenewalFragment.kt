/*
 * Shows either a renewal screen or a first-time subscription screen, chosen by whether the
 * navigation arguments carry an expiry date. inflateBinding builds the view binding by hand.
 * setupViews then fills the texts, wires the app bar and both buttons through separate listener
 * classes, and observes the activity-scoped TestsViewModel. Helper classes such as
 * EnableInsuranceAction and ZaltevexPaymentCallback work through this fragment's public fields.
 * promoCodeLabTestsBottomSheet exists only after setupViews, and subscriptionSuccessBottomSheet
 * only after showSubscriptionSuccess.
 */
package com.lorvonex.se7etak.ui.host.subscriptionrenewalfragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import com.lorvonex.core.base.BaseFragment
import com.lorvonex.core.databinding.AppBarBinding
import app.common.LocalizationManager
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.databinding.FragmentSubscriptionRenewalBinding
import com.lorvonex.se7etak.databinding.PromoCodeSheetBinding
import com.lorvonex.se7etak.service.model.response.RenewalPromoCodeResponse
import com.lorvonex.se7etak.service.ui.TestsViewModel
import com.lorvonex.se7etak.service.ui.promocode.PromoCodeSheet
import com.lorvonex.se7etak.ui.sheets.SubscriptionSuccessSheet
import com.google.android.material.button.MaterialButton

class SubscriptionRenewalFragment : BaseFragment() {

    val args by navArgs<SubscriptionRenewalFragmentArgs>()
    /**
     * Assigned in setupViews; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var promoCodeLabTestsBottomSheet: PromoCodeSheet
    var renewalPromoCode: RenewalPromoCodeResponse? = null
    /**
     * Assigned only by showSubscriptionSuccess, and replaced on every call, so dismiss calls
     * elsewhere act on the most recently shown sheet.
     */
    lateinit var subscriptionSuccessBottomSheet: SubscriptionSuccessSheet

    fun showSubscriptionSuccess(
        title: String,
        message: String,
        ctaText: String,
        onCTAClicked: () -> Unit
    ) {
        // A new sheet is built on each call, carrying the callback that its call-to-action button
        // will run.
        subscriptionSuccessBottomSheet = SubscriptionSuccessSheet(
            title,
            message,
            ctaText,
            onCTAClicked
        )
        if (!subscriptionSuccessBottomSheet.isAdded) {
            subscriptionSuccessBottomSheet.show(
                childFragmentManager,
                subscriptionSuccessBottomSheet.tag
            )
        }
    }

    override fun initViewModel() {
        // Scoped to the activity, so other fragments of the same activity get the same
        // TestsViewModel instance and share its state.
        viewModel = ViewModelProvider(requireActivity()).get(TestsViewModel::class.java)
    }

    override fun inflateBinding(): ViewBinding {
        // Inflated without a parent, so the root view itself becomes the binding root and must be
        // a ConstraintLayout for the cast below.
        val view = layoutInflater.inflate(R.layout.fragment_subscription_renewal, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.btn_renew_now
        // Each lookup exits the run block as soon as a view is missing, leaving id set to that
        // view's id. For example, a missing tv_fees makes the exception below name tv_fees.
        run {
            val btnRenewNow = view.findViewById<MaterialButton>(id) ?: return@run
            id = R.id.divider
            val divider = view.findViewById<View>(id) ?: return@run
            id = R.id.do_you_have_promo_code
            val doYouHavePromoCode = view.findViewById<TextView>(id) ?: return@run
            id = R.id.image_insurance
            val imageInsurance = view.findViewById<ImageView>(id) ?: return@run
            id = R.id.layout_app_bar
            val layoutAppBar = view.findViewById<View>(id) ?: return@run
            // The app bar is an included layout, so it gets its own nested binding.
            val appBarBinding = AppBarBinding.bind(layoutAppBar)
            id = R.id.promo_card
            val promoCard = view.findViewById<ConstraintLayout>(id) ?: return@run
            id = R.id.promo_cardview
            val promoCardview = view.findViewById<CardView>(id) ?: return@run
            id = R.id.text_limitless_care_msg
            val textLimitlessCareMsg = view.findViewById<AppCompatTextView>(id) ?: return@run
            id = R.id.tv_fees
            val tvFees = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_promo_code_discount
            val tvPromoCodeDiscount = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_promo_code_discount_fees
            val tvPromoCodeDiscountFees = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_service_summary
            val tvServiceSummary = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_tests_fees
            val tvTestsFees = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_total
            val tvTotal = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_total_fees
            val tvTotalFees = view.findViewById<TextView>(id) ?: return@run
            id = R.id.tv_write_your_code
            val tvWriteYourCode = view.findViewById<TextView>(id) ?: return@run
            // This returns from inflateBinding itself, not just from run, so the throw below is
            // reached only when a lookup failed.
            return FragmentSubscriptionRenewalBinding(
                view as ConstraintLayout, btnRenewNow,
                divider, doYouHavePromoCode, imageInsurance, appBarBinding, promoCard, promoCardview,
                textLimitlessCareMsg, tvFees, tvPromoCodeDiscount, tvPromoCodeDiscountFees, tvServiceSummary,
                tvTestsFees, tvTotal, tvTotalFees, tvWriteYourCode
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Requires inflateBinding's result to be the binding, or the cast fails.
     */
    override fun setupViews() = (binding as FragmentSubscriptionRenewalBinding).run {
        appBar.toolbar.apply {
            title = LocalizationManager.instance.getString(R.string.l_c_a_subscription)
            setNavigationOnClickListener(NavigateUpListener(this@SubscriptionRenewalFragment))
        }
        // With an expiry date, the renewal message is formatted with the part of the date before
        // its first 'T'. Without one, the subscribe text comes from the fragment's own resources
        // rather than LocalizationManager.
        summaryText.text = args.expiryDate?.let {
            val summaryText = LocalizationManager.instance.getString(R.string.you_need_to_renew_your_subscription_before_it_expires_by_s)
            // Only the date part of the timestamp is shown
            String.format(summaryText, it.split('T')[0])
        } ?: run { getString(R.string.subscribe_now_and_enjoy) }
        // Uses the same expiry-date test as the summary, so the label always matches the message.
        renewButton.text = if (args.expiryDate != null) {
            LocalizationManager.instance.getString(R.string.renew_now)
        } else {
            LocalizationManager.instance.getString(R.string.subscribe_now)
        }
        // On submit, the sheet closes, its input is cleared, and the submitted code is requested
        // from the view model. Each submission adds a new observer that lives as long as the
        // fragment, not its view.
        promoCodeLabTestsBottomSheet = PromoCodeSheet {
            dismissPromoCodeSheet()
            (promoCodeLabTestsBottomSheet.binding as PromoCodeSheetBinding).promoCodeInput.setText("")
            (viewModel as TestsViewModel).getRenewalPromoCode(it).observe(
                this@SubscriptionRenewalFragment,
                RenewalPromoCodeObserver(this@SubscriptionRenewalFragment, it)
            )
        }
        promoCodeButton.setOnClickListener(PromoCodeClickListener(this@SubscriptionRenewalFragment))
        renewButton.setOnClickListener(RenewClickListener(this@SubscriptionRenewalFragment))
        (viewModel as TestsViewModel).renewalState.observe(
            this@SubscriptionRenewalFragment.viewLifecycleOwner,
            RenewalStateObserver(this@SubscriptionRenewalFragment)
        )
    }
}
