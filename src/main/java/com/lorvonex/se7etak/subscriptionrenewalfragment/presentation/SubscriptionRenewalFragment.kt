/*
 * Shows the subscriptions the user can renew, takes an optional promo code, and reacts to the
 * renewal result held in a view model scoped to the activity. inflateBinding builds the view
 * binding by hand, and setupViews then wires everything on top of it. The promo bottom sheet sends
 * a code to the view model, and a successful reply fills the fee lines and stores the code in both
 * this fragment and the view model. Tapping a list item opens the payment method screen. Two
 * coroutines collect, in parallel, the subscription list and the view model's loading, success and
 * error state.
 */
package com.lorvonex.se7etak.subscriptionrenewalfragment.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.lorvonex.core.base.BaseFragment
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.service.model.response.RenewalPromoCodeResponse
import com.lorvonex.se7etak.service.model.response.GetLcaSubscriptionsRenewalResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import binding.FragmentPromoCodeBinding
import app.ui.binding2.FragmentSubscriptionRenewalBinding
import app.common.LocalizationManager
import app.flow.ViewClickHandler
import app.ui.include.TopAppBarBinding
import promocode.PromoCodeFragment
import subscriptionrenewal.SubscriptionRenewalArgs
import subscriptionrenewal.SubscriptionRenewalBackCallback
import subscriptionrenewal.SubscriptionRenewalToPaymentMethodNavAction
import app.splash.util.DispatchingClickListener
import app.subscription.ui.SubscriptionRenewalAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SubscriptionRenewalFragment : BaseFragment<ViewBinding, SubscriptionRenewalViewModel>() {
    /**
     * Built once in setupViews and reused, because its callback reads this field back to reach the
     * sheet's binding and to dismiss it.
     */
    lateinit var promoCodeLabTestsBottomSheet: PromoCodeFragment
    /**
     * Holds the last promo response that came back with data; it stays null until a code is
     * accepted.
     */
    var promoCode: RenewalPromoCodeResponse? = null
    private lateinit var subscriptionsRenewalAdapter: SubscriptionRenewalAdapter
    private val navArgs by navArgs<SubscriptionRenewalArgs>()

    /**
     * The !! throws if binding is null, so this getter works only while a view binding exists.
     */
    private val renewalBinding: FragmentSubscriptionRenewalBinding
        get() = binding!! as FragmentSubscriptionRenewalBinding

    override fun initViewModel() {
        // The view model comes from the activity's store, so values such as promoCode outlive this
        // fragment's view and are seen by any fragment that asks the same owner.
        viewModel = ViewModelProvider(requireActivity())[SubscriptionRenewalViewModel::class.java]
    }

    override fun inflateBinding(): ViewBinding {
        // Inflated with no parent, so layout params on the XML root are not applied here.
        val view = layoutInflater.inflate(R.layout.fragment_subscription_renewal, null, false)
        // Always holds the id being looked up, so after an early return it names the view that was
        // missing.
        var id = R.id.btn_renew_now
        // Looks up every required view; the first missing one is reported by its resource name
        run bind@{
            val btnRenewNow = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@bind
            id = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.do_you_have_promo_code
            val doYouHavePromoCode = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.image_insurance
            val imageInsurance = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.layout_app_bar
            val layoutAppBarView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            val layoutAppBar = TopAppBarBinding.bind(layoutAppBarView)
            id = R.id.lcaSubscriptions_rv
            val lcaSubscriptionsRv = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind
            id = R.id.lcaSubscriptions_text
            val lcaSubscriptionsText = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.promo_card
            val promoCard = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.promo_cardview
            val promoCardview = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@bind
            id = R.id.text_limitless_care_msg
            val textLimitlessCareMsg = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@bind
            id = R.id.tv_fees
            val tvFees = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_promo_code_discount
            val tvPromoCodeDiscount = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_promo_code_discount_fees
            val tvPromoCodeDiscountFees = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_service_summary
            val tvServiceSummary = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_tests_fees
            val tvTestsFees = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_total
            val tvTotal = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_total_fees
            val tvTotalFees = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_write_your_code
            val tvWriteYourCode = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            // Reached only when every lookup succeeded; the inline run lets this return leave
            // inflateBinding directly, and the cast needs the layout root to be a
            // ConstraintLayout.
            return FragmentSubscriptionRenewalBinding(
                view as ConstraintLayout, btnRenewNow, divider, doYouHavePromoCode, imageInsurance,
                layoutAppBar, lcaSubscriptionsRv, lcaSubscriptionsText, promoCard, promoCardview,
                textLimitlessCareMsg, tvFees, tvPromoCodeDiscount, tvPromoCodeDiscountFees,
                tvServiceSummary, tvTestsFees, tvTotal, tvTotalFees, tvWriteYourCode
            )
        }
        // Runs only after a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {

        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            SubscriptionRenewalBackCallback(this)
        )

        renewalBinding.layoutAppBar.toolbar.title =
            LocalizationManager.instance.getString(R.string.onCare_Subscription)
        renewalBinding.layoutAppBar.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Keeps only the text before the first 'T' of the date argument, or the whole string when
        // it has no 'T'. A null date switches to the offer text instead.
        renewalBinding.textLimitlessCareMsg.text = navArgs.date?.run {
            String.format(
                LocalizationManager.instance.getString(R.string.you_need_to_renew_your_subscription_before_it_expires_by_s),
                this.split('T')[0]
            )
        }
            ?: getString(R.string.subscribe_now_with_offer)
        // The same null check on the date picks renewal wording or first-subscription wording.
        renewalBinding.btnRenewNow.text =
            if (navArgs.date != null) LocalizationManager.instance.getString(R.string.renew_now)
            else LocalizationManager.instance.getString(R.string.subscribe_now)

        // Guard so that a repeated setupViews call, such as after view recreation, keeps the
        // existing sheet and callback.
        if (!::promoCodeLabTestsBottomSheet.isInitialized)
            promoCodeLabTestsBottomSheet = PromoCodeFragment { codeName ->
                showLoading()
                (promoCodeLabTestsBottomSheet.binding as FragmentPromoCodeBinding).labelText.text = ""
                // A new LiveData for each submitted code, so a reply to an earlier code never
                // reaches this observer.
                val promoLiveData = MutableLiveData<BaseResponse<RenewalPromoCodeResponse>?>()
                (viewModel as SubscriptionRenewalViewModel).getRenewalPromoCode(codeName, promoLiveData)
                // The observer is removed on the first non-null reply. A reply without data
                // changes nothing here, so the loading shown above is hidden only by the message
                // observer further down.
                promoLiveData.observe(this) { response ->
                    if (response != null) promoLiveData.removeObservers(this)
                    response?.data?.let { data ->
                        (viewModel as SubscriptionRenewalViewModel).promoCode = codeName
                        promoCode = data
                        renewalBinding.tvWriteYourCode.text = codeName
                        renewalBinding.tvTestsFees.text = data.feesBeforeDiscount
                        // The discount gets a minus prefix; a discountAmount of "50" is shown as
                        // "-50".
                        renewalBinding.tvPromoCodeDiscountFees.text = "-${data.discountAmount}"
                        renewalBinding.tvPromoCodeDiscount.visibility = View.VISIBLE
                        renewalBinding.tvTotalFees.text = data.feesAfterDiscount
                        renewalBinding.btnRenewNow.isEnabled = true
                        renewalBinding.btnRenewNow.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.primary_variant
                            )
                        )
                        // Dismissal and hideLoading happen only on a reply that carries data.
                        promoCodeLabTestsBottomSheet.dismiss()
                        hideLoading()
                    }
                }
            }

        // Passes the fees as a string and the id, using 0 when the id is null, to the payment
        // screen along with the fixed "subscription" type.
        subscriptionsRenewalAdapter = SubscriptionRenewalAdapter { onSubscriptionRenewed ->
            findNavController().navigate(
                SubscriptionRenewalToPaymentMethodNavAction(
                    onSubscriptionRenewed.fees.toString(),
                    onSubscriptionRenewed.id ?: 0,
                    "subscription",
                    null
                )
            )
        }
        renewalBinding.lcaSubscriptionsRv.adapter = subscriptionsRenewalAdapter

        // Loading stays visible until the list arrives, whether empty or not. It is also hidden
        // when data is null.
        showLoading()
        viewLifecycleOwner.lifecycleScope.launch {
            // The StateFlow starts at null and the view model fills it; filterNotNull skips the
            // start value. Collection runs in the view lifecycle scope, so it is cancelled when
            // the view is destroyed.
            MutableStateFlow<BaseResponse<GetLcaSubscriptionsRenewalResponse>?>(null).also { (viewModel as SubscriptionRenewalViewModel).getAllLcaSubscriptionsRenewal(it) }.filterNotNull().collect { result ->
                if (::subscriptionsRenewalAdapter.isInitialized && result.data != null &&
                    result.data?.subscriptionsList.isNullOrEmpty().not()
                ) {
                    // The heading is shown only for a non-empty list. For an empty or null list
                    // only the loading is hidden, and the heading keeps its layout visibility.
                    renewalBinding.lcaSubscriptionsText.visibility = View.VISIBLE
                    subscriptionsRenewalAdapter.submitList(result.data?.subscriptionsList)
                    hideLoading()
                } else hideLoading()

            }
        }

        // isLoading is checked first, then isSuccess, then error. resetState after success or
        // error keeps the same state from being handled again when the flow is collected anew.
        viewLifecycleOwner.lifecycleScope.launch {
            (viewModel as SubscriptionRenewalViewModel).state.collect { state ->

                if (state.isLoading) {
                    showLoading()
                } else if (state.isSuccess) {
                    hideLoading()
                    (viewModel as SubscriptionRenewalViewModel).updateUserState()
                    // Passes 3 to updateSubscriptionState when a date argument exists and 2
                    // otherwise.
                    if (navArgs.date != null) {
                        (viewModel as SubscriptionRenewalViewModel).updateSubscriptionState(3)
                    } else {
                        (viewModel as SubscriptionRenewalViewModel).updateSubscriptionState(2)
                    }
                    (viewModel as SubscriptionRenewalViewModel).resetState()
                } else if (state.error != null) {
                    hideLoading()
                    // An error with no message only hides the loading before the reset.
                    state.error?.message?.let { showError(it) }
                    (viewModel as SubscriptionRenewalViewModel).resetState()
                }
            }
        }

        // Both listeners receive the fragment itself, and their handlers act on it.
        renewalBinding.tvWriteYourCode.setOnClickListener(
            ViewClickHandler(this)
        )
        renewalBinding.btnRenewNow.setOnClickListener(
            DispatchingClickListener(this)
        )

        (viewModel as SubscriptionRenewalViewModel).message.observe(this) { message ->
            if (::promoCodeLabTestsBottomSheet.isInitialized && promoCodeLabTestsBottomSheet.isVisible) {
                (promoCodeLabTestsBottomSheet.binding as FragmentPromoCodeBinding).labelText.text = message
                (promoCodeLabTestsBottomSheet.binding as FragmentPromoCodeBinding).labelText.visibility = View.VISIBLE
                // Ends the loading started when a code was submitted, for a request that returned
                // a message instead of data.
                hideLoading()
            }
        }
    }
}
