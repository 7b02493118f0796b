/*
 * Shows a payment receipt built from an ExternalPaymentSuccessData that arrives as JSON in the
 * launching intent under "data", plus intent extras for discount, loyalty value, success flag,
 * wallet QR and the chosen instalment plan. onCreate parses the payload and settles success or
 * failure. It then calls populateReceiptDetails, which hides zero-valued fee rows, fills the
 * amount labels and shows the instalment section that matches the extras or the payment method.
 * For "MWALLET" payments the screen opens as unpaid, and verifyPayment asks PaymentViewModel to
 * check the reference number, with PaymentStatusObserver watching the response. onBackPressed
 * reports the re-serialized data to ZaltevexSdk.callback as success or failure according to
 * isSuccess, then finishes.
 */
package com.zaltevex.fawrypay.ui.activities.receipt_activity

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.models.ForsaInstallmentPlanModels
import com.zaltevex.fawrypay.models.InstallmentPlan
import com.zaltevex.fawrypay.models.SoholaInstallmentPlans
import com.zaltevex.fawrypay.ui.custom_views.BackImageView
import com.zaltevex.fawrypay.ui.payment_module.payment_frag.PaymentViewModel
import com.zaltevex.fawrypay.utils.ZaltevexUtils

import app.common.LocaleHelper
import app.resources.ColorResources
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import listeners.BackClickHandler
import listeners.ClickHandler
import com.google.gson.internal.Primitives
import observers.PaymentStatusObserver
import payment.model.ExternalPaymentSuccessData
import com.google.gson.Gson

import java.util.Locale
import location.ClickHandler as LocationClickHandler

class ReceiptActivity : AppCompatActivity() {
    /**
     * Assigned only in onCreate when the "data" extra exists; verifyPayment,
     * populateReceiptDetails and onBackPressed all read it, so they require that assignment to
     * have happened.
     */
    lateinit var data: ExternalPaymentSuccessData
    /**
     * Payload taxes, or 0.0 when absent; drives both hiding of the tax row and the raw tax text.
     */
    var taxes = 0.0
    /**
     * Starts from the "isSuccess" extra (default true) and is forced to false for "MWALLET";
     * onBackPressed uses it to pick onSuccess or onFailure.
     */
    var isSuccess = true
    /**
     * Exposed as a plain field to Java callers; verifyPayment only sends a request while this is
     * false.
     */
    @JvmField var isVerifying = false
    /**
     * Set to true by verifyPayment just before the status request is sent.
     */
    var verificationStarted = false
    /**
     * Intent bundle kept so populateReceiptDetails can read the selected instalment objects; while
     * null, every instalment branch falls through to the hidden state.
     */
    var extras: Bundle? = null

    /**
     * Maps a view id to the view found on first lookup, so repeated findViewCached calls skip
     * findViewById.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Obtained through the viewModels delegate, so it is scoped to this activity and kept across
     * configuration changes.
     */
    val viewModel: PaymentViewModel by viewModels()

    /**
     * When true, fee rows whose value is zero or negative are hidden; when false they stay visible
     * showing 0.
     */
    var hideEmptyRows = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContentView so that the layout is inflated after the saved locale has
        // been set.
        LocaleHelper.applySavedLocale(this)
        setContentView(LayoutIds.activity_receipt)
        // All setup, including click listeners and the observer, sits inside this check, so
        // without a "data" extra the layout shows with no values and no handlers.
        if (intent.getStringExtra("data") != null) {
            // Primitives.wrap returns the same class for a non-primitive type, so this is just a
            // typed cast of the Gson result.
            data = Primitives.wrap(ExternalPaymentSuccessData::class.java).cast(
                Gson().fromJson(
                    intent.getStringExtra("data")!!,
                    ExternalPaymentSuccessData::class.java
                )
            )
            taxes = data.taxes ?: 0.0
            val serviceTax = intent.getDoubleExtra("serviceTax", 0.0)
            // An absent extra counts as success.
            isSuccess = intent.getBooleanExtra("isSuccess", true)
            extras = intent.extras

            // The String? equals extension returns false for a null paymentMethod, so only an
            // exact "MWALLET" enters here.
            if (data.paymentMethod.equals("MWALLET")) {
                showPaymentStatus(false)
                isSuccess = false
            }
            // Runs before the failure block because that block then hides some of the views filled
            // here.
            populateReceiptDetails()
            // The failure layout is applied only when the payload carries a status description; a
            // failure without one keeps the normal receipt.
            if (!isSuccess && data.statusDescription != null) {
                // make some UI changes to display the error
                populateReceiptDetails()
                val zaltevexItemsCardView: CardView = findViewCached(ViewIds.receipt_items_card_view)
                zaltevexItemsCardView.visibility = View.GONE
                val paymentDueDateCardView: CardView =
                    findViewCached(ViewIds.payment_due_date_card_view)
                paymentDueDateCardView.visibility = View.GONE
                val tvOrderNumber: TextView = findViewCached(ViewIds.tvOrderNumber)
                tvOrderNumber.visibility = View.GONE
                val zaltevexLabel: TextView = findViewCached(ViewIds.zaltevex_label)
                // Recolours the label with a fixed colour to mark the failure.
                zaltevexLabel.setTextColor(Color.parseColor("#F44336"))

                val orderNoLabel: TextView = findViewCached(ViewIds.order_no_label)
                // Reuses the order-number label for the failure message followed by the server's
                // status description.
                orderNoLabel.text = "${getString(StringIds.your_payment_has_been_failed)} ${data.statusDescription}"
            }
            // Each handler receives the activity so it can call back into it.
            findViewCached<BackImageView>(ViewIds.ivBack).setOnClickListener(LocationClickHandler(this))
            findViewCached<TextView>(ViewIds.btnDone).setOnClickListener(ClickHandler(this))
            findViewCached<TextView>(ViewIds.btnCancel).setOnClickListener(BackClickHandler(this))
            // Registered with this activity as the lifecycle owner; the observer gets the activity
            // to update the status display.
            viewModel._verifyPaymentResponse.observe(this, PaymentStatusObserver(this))
        }
    }

    /**
     * Finds a view by its ID and caches the result for future lookups.
     */
    private inline fun <reified T : View> findViewCached(id: Int): T {
        // getOrPut runs findViewById only on the first request for an id and stores the view;
        // later calls return the stored view cast to T. A later call for the same id with an
        // incompatible T throws ClassCastException, and the cache is never refreshed if the
        // content view changes.
        return viewCache.getOrPut(id) { findViewById<T>(id) } as T
    }


    /**
     * For "MWALLET" while no verification is in progress, sends a status check; in every other
     * case it behaves like back, for example a "CashOnDelivery" receipt reports its result and
     * closes.
     */
    fun verifyPayment() {
        if (data.paymentMethod.equals(
                "MWALLET"
            ) && !isVerifying
        ) {
            verificationStarted = true
            // A null reference number is sent as an empty string.
            viewModel.verifyPaymentStatus(data.referenceNumber ?: "")
        } else {
            onBackPressed()
        }
    }

    /**
     * Turns the receipt into a status screen: shows the status text and cancel button and relabels
     * the done button as verify. The paid branch then restores the done label and hides the
     * pay-before note, while the unpaid branch shows the verification note. onCreate calls it with
     * false for "MWALLET".
     */
    fun showPaymentStatus(isPaid: Boolean) {
        val paymentStatus = findViewCached<TextView>(ViewIds.paymentStatus)
        paymentStatus.visibility = View.VISIBLE
        findViewCached<TextView>(ViewIds.btnCancel).visibility = View.VISIBLE
        val btnDone = findViewCached<TextView>(ViewIds.btnDone)
        btnDone.text = getString(StringIds.verify)
        if (isPaid) {
            paymentStatus.setTextColor(Color.parseColor("#FF01914C"))
            paymentStatus.text =
                "${getString(StringIds.payment_status)} : ${getString(StringIds.paid)}"

            findViewCached<TextView>(ViewIds.tvPayBefore).visibility = View.GONE
            // Must follow the verify label set above, since it overrides it for the paid case.
            findViewCached<TextView>(ViewIds.btnDone).text = getString(StringIds.done)
        } else {
            paymentStatus.setTextColor(Color.parseColor("#FFFF1100"))
            paymentStatus.text =
                "${getString(StringIds.payment_status)} : ${getString(StringIds.unpaid)}"
            findViewCached<TextView>(ViewIds.tvPayBefore).visibility = View.VISIBLE
            findViewCached<TextView>(ViewIds.tvPayBefore).text =
                getString(StringIds.verify_payment_note)
        }
    }

    /**
     * Fills every receipt field from data, the intent extras and ZaltevexSdk state. Rows are
     * hidden here but never shown again by the zero checks, so a second call leaves earlier hidden
     * rows hidden. Later sections overwrite shared views, so their order decides the final text
     * and visibility.
     */
    fun populateReceiptDetails() {
        // A null orderAmount becomes 0.0, and 0.0 <= 0 hides the row; the float 0f is widened to
        // double for the comparison.
        if ((data.orderAmount?.toDouble() ?: 0.0) <= 0f && hideEmptyRows) {
            findViewCached<LinearLayout>(ViewIds.orderAmountContainer).visibility = View.GONE
        }
        if ((data.zaltevexFees ?: 0.0) <= 0f && hideEmptyRows) {
            findViewCached<LinearLayout>(ViewIds.zaltevexFeesContainer).visibility = View.GONE
        }
        if (taxes <= 0f && hideEmptyRows) {
            findViewCached<LinearLayout>(ViewIds.itemTaxesContainer).visibility = View.GONE
        }
        if ((data.shippingFees ?: 0.0) <= 0f && hideEmptyRows) {
            findViewCached<LinearLayout>(ViewIds.deliveryFeesContainer).visibility = View.GONE
        }
        // Discount and loyalty values come from intent extras rather than the payload, and default
        // to 0.0.
        if (intent.getDoubleExtra("discountAmount", 0.0) <= 0f && hideEmptyRows) {
            findViewCached<LinearLayout>(ViewIds.discountContainer).visibility = View.GONE
        }
        if (intent.getDoubleExtra("loyaltyPointsMonetary", 0.0) <= 0f && hideEmptyRows) {
            findViewCached<LinearLayout>(ViewIds.redeemedPointsContainer).visibility = View.GONE
        }
        // Texts are written even for rows hidden above, so toggling visibility later needs no
        // refill.
        findViewCached<TextView>(ViewIds.tvRedeemedValue).text =
            "${ZaltevexUtils.roundDoubleTwoDecimal(intent.getDoubleExtra("loyaltyPointsMonetary", 0.0))} EGP"
        findViewCached<TextView>(ViewIds.tvOrderAmount).text =
            " ${ZaltevexUtils.roundDoubleTwoDecimal(data.orderAmount?.toDouble() ?: 0.0)}  EGP"
        findViewCached<TextView>(ViewIds.tvFixedFee).text =
            " ${ZaltevexUtils.roundDoubleTwoDecimal(data.zaltevexFees ?: 0.0)}  EGP"
        findViewCached<TextView>(ViewIds.tvTotal).text =
            "${ZaltevexUtils.roundDoubleTwoDecimal(
                data.paymentAmount?.toDouble() ?: 0.0
            )} EGP"
        findViewCached<TextView>(ViewIds.tvOrderNumber).text = data.referenceNumber
        // Unlike the other amounts, taxes are printed without two-decimal rounding.
        findViewCached<TextView>(ViewIds.tvTaxFee).text = "${taxes} EGP"
        findViewCached<TextView>(ViewIds.tvDiscountValue).text =
            "${intent.getDoubleExtra(
                "discountAmount",
                0.0
            )} EGP"
        // With no launch model, or a service type other than "DELIVERY" or "PICKUP", the dining-in
        // label is used, because a null equals either string as false.
        findViewCached<TextView>(ViewIds.deliveryFeesLabel).text =
            if (ZaltevexSdk.zaltevexLaunchModel?.serviceTypeCode.equals("DELIVERY")) {
                getText(StringIds.STR_DELIVERY_FEES)
            } else if (ZaltevexSdk.zaltevexLaunchModel?.serviceTypeCode.equals("PICKUP")) {
                getText(StringIds.STR_PICKUP_FEES)
            } else {
                getText(StringIds.dinning_in_fees)
            }
        findViewCached<TextView>(ViewIds.tvDeliveryFees).text =
            "${ZaltevexUtils.roundDoubleTwoDecimal(data.shippingFees ?: 0.0)} EGP"
        // expirationTime is treated as a numeric timestamp and formatted through ZaltevexUtils.
        data.expirationTime?.let {
            findViewCached<TextView>(ViewIds.tvPayBefore).text =
                "${getString(StringIds.pay_your_order_using_zaltevex_order_number_before)} ${ZaltevexUtils.convertTimeStampToFormattedDate(
                    it.toLong()
                )}"
        }
        // Cash on delivery only makes the note visible, keeping whatever expiration text was set
        // above.
        if (data.paymentMethod.equals(
                "CashOnDelivery"
            )
        ) {
            findViewCached<TextView>(ViewIds.tvPayBefore).visibility = View.VISIBLE
        }
        // Card and instalment payments replace the expiration text with a thank-you message.
        if (data.paymentMethod == "PayUsingCC" || data.paymentMethod == "Installment") {
            findViewCached<TextView>(ViewIds.tvPayBefore).text =
                getText(StringIds.thank_you_order_paid)
            findViewCached<TextView>(ViewIds.tvPayBefore).visibility = View.VISIBLE
        }
        // Everything after the first comma is decoded as Base64; with no comma, indexOf gives -1,
        // so the whole string is decoded. For example "prefix,QUJD" decodes "QUJD". Base64.decode
        // throws IllegalArgumentException on invalid input.
        if (intent.hasExtra("walletQr")) {
            val qrCodeString = intent.getStringExtra("walletQr")
            val qrCodeBase64Removed = qrCodeString?.substring(qrCodeString.indexOf(",") + 1)
            val decodedQR = Base64.decode(qrCodeBase64Removed?.toByteArray(), Base64.DEFAULT)
            // decodeByteArray returns null when the bytes are not an image, and the ImageView is
            // still made visible afterwards.
            val scaledBitmap = BitmapFactory.decodeByteArray(decodedQR, 0, decodedQR.size)
            scaledBitmap?.let {
                findViewCached<ImageView>(ViewIds.ivQR).setImageBitmap(it)
            }
            findViewCached<ImageView>(ViewIds.ivQR).visibility = View.VISIBLE
        }
        // Shown when the launch model names a branch, but the anonymous launch-mode check below
        // hides it again.
        if (ZaltevexSdk.zaltevexLaunchModel?.branchName != null) {
            findViewCached<LinearLayout>(ViewIds.branchContainer).visibility = View.VISIBLE

            findViewCached<TextView>(ViewIds.tvBranch).text =
                ZaltevexSdk.zaltevexLaunchModel?.branchName!!
        }
        val clickableText =
            SpannableString("${getString(StringIds.if_you_didn_t_know_where_to_pay)} ${getString(StringIds.click_here)}")
        // The span covers only the trailing click_here text. For example, with a total length of
        // 30 and a click_here length of 10, it spans 20 to 30.
        clickableText.setSpan(
            ForegroundColorSpan(resources.getColor(ColorResources.zaltevex_blue)),
            clickableText.length - getString(StringIds.click_here).length,
            clickableText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val tvClickHere: TextView = findViewCached(ViewIds.tvClickHere)
        tvClickHere.text = clickableText
        if (ZaltevexSdk.launchMode == ZaltevexSdk.LaunchMode.ANONYMOUS || ZaltevexSdk.launchMode == ZaltevexSdk.LaunchMode.LOGIN_FOR_ANONYMOUS) {
            findViewCached<LinearLayout>(ViewIds.branchContainer).visibility = View.GONE
        }

        // The generic plan takes priority; the other two plans also require a matching payment
        // method.
        val installmentPlan: InstallmentPlan? = extras?.getParcelable("selectedInstallment")
        val soholaInstallment =
            extras?.getSerializable("selectedSoholaInstallment") as SoholaInstallmentPlans?
        val forsaInstallment =
            extras?.getSerializable("selectedForsaInstallment") as ForsaInstallmentPlanModels?

        if (installmentPlan != null) {
            findViewCached<LinearLayout>(ViewIds.selectedInstallmentLayout).visibility =
                View.VISIBLE
            findViewCached<TextView>(ViewIds.tvDuration).text =
                "${installmentPlan.noOfMonths} ${getString(StringIds.months)}"
            val zaltevexFees = data.zaltevexFees ?: 0.0
            val interestRate = installmentPlan.rate ?: 0.0
            val upFrontRate = installmentPlan.upFrontFees ?: 0.0
            val discount = intent.getDoubleExtra("discountAmount", 0.0)
            val months = installmentPlan.noOfMonths
            // The instalment base comes from ZaltevexUtils.totalOfChargeItems plus fees minus
            // discount, not from data.orderAmount. For example, items 1000, fees 10, discount 10
            // give 1000; at rate 12 interest is 1000*12/100+1000 = 1120, and over 12 months the
            // monthly amount is 93.33, truncated rather than rounded.
            val orderAmount = ZaltevexUtils.getTotalOfChargeItems() + zaltevexFees - discount
            // Upfront fees are a percentage of the same base. For example, with a base of 1000 and
            // an upFrontRate of 2, this gives 20.
            val fixedUpFrontFees = orderAmount * upFrontRate / 100.0
            // Total repayable including principal, not just the interest; dividing by months below
            // gives the monthly figure.
            val fixedInterestFees = orderAmount * interestRate / 100.0 + orderAmount
            findViewCached<TextView>(ViewIds.tvAmount).text =
                "${String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    ZaltevexUtils.truncateDoubleTwoDecimal(fixedInterestFees / months)
                )} EGP"
            // The rate is shown as the raw number followed by the localized suffix.
            findViewCached<TextView>(ViewIds.tvInterest).text = "${interestRate}${
                getString(StringIds.percent_interest)
            }"

            // The interest row shows the payload's interestAmount, not the value computed above.
            data.interestAmount?.let {
                if (it > 0) {
                    findViewCached<TextView>(ViewIds.interestValue).text =
                        "${data.interestAmount} EGP"
                    findViewCached<LinearLayout>(ViewIds.interestContainer).visibility =
                        View.VISIBLE
                }
            }
            // The upfront label text is built only when the computed fee is positive. The separate
            // upfront row appears only when the payload also has upFrontFees.
            val upFrontValue = if (fixedUpFrontFees > 0) {
                data.upFrontFees?.let {
                    findViewCached<TextView>(ViewIds.upfrontFeesValue).text =
                        "${data.upFrontFees} EGP"
                    findViewCached<LinearLayout>(ViewIds.upfrontFeesContainer).visibility =
                        View.VISIBLE
                }
                findViewCached<TextView>(ViewIds.tvUpfrontFees).visibility = View.VISIBLE
                "${String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    ZaltevexUtils.roundDoubleTwoDecimal(fixedUpFrontFees)
                )} EGP ${getString(StringIds.up_front_fees)}"
            } else {
                findViewCached<TextView>(ViewIds.tvUpfrontFees).visibility = View.GONE
                ""
            }
            findViewCached<TextView>(ViewIds.tvUpfrontFees).text = upFrontValue
        } else if (data.paymentMethod == "SOUHOOLA" && soholaInstallment != null) {
            val layout = findViewCached<LinearLayout>(ViewIds.selectedInstallmentLayout)
            layout.visibility = View.VISIBLE
            findViewCached<CardView>(ViewIds.loanNumberContainer).visibility = View.VISIBLE
            findViewCached<TextView>(ViewIds.tvPayBefore).visibility = View.GONE
            // Null becomes an empty string here, but the loanNumber block near the end rewrites
            // this text when a value exists.
            findViewCached<TextView>(ViewIds.loanNumberValue).text = data.loanNumber ?: ""

            findViewCached<TextView>(ViewIds.tvDuration).text =
                "${soholaInstallment.tenure ?: 0} ${getString(StringIds.months)}"
            findViewCached<TextView>(ViewIds.tvAmount).text =
                "${String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    ZaltevexUtils.truncateDoubleTwoDecimal(soholaInstallment.installment ?: 0.0)
                )} ${getString(StringIds.egp)}"
            findViewCached<TextView>(ViewIds.tvInterest).text =
                "${getString(StringIds.admin_fees)} ${soholaInstallment.adminFees ?: 0.0} ${getString(StringIds.egp)}"
        } else if (data.paymentMethod == "Forsa" && forsaInstallment != null) {
            val layout = findViewCached<LinearLayout>(ViewIds.selectedInstallmentLayout)
            layout.visibility = View.VISIBLE
            findViewCached<TextView>(ViewIds.tvUpfrontFees).visibility = View.VISIBLE
            findViewCached<TextView>(ViewIds.tvPayBefore).visibility = View.GONE
            // Forsa values are shown as supplied by the plan; monthAmount is formatted to two
            // decimals without the truncation used in the other branches.
            val interestRate = forsaInstallment.calcInterestRate
            val monthAmount = forsaInstallment.monthAmount ?: 0.0
            val upFrontFees = forsaInstallment.calcAdminFees ?: 0.0
            findViewCached<TextView>(ViewIds.tvDuration).text =
                "${forsaInstallment.months ?: 0} ${getString(StringIds.months)}"
            findViewCached<TextView>(ViewIds.tvAmount).text =
                "${String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    monthAmount
                )} ${getString(StringIds.egp)}"
            findViewCached<TextView>(ViewIds.tvInterest).text =
                "${interestRate}${getString(StringIds.percent_interest)}"
            findViewCached<TextView>(ViewIds.tvUpfrontFees).text =
                "${getString(StringIds.admin_fees)} $upFrontFees ${getString(StringIds.egp)}"
        } else {
            // Both sections start hidden here, but the valUBillData and loanNumber blocks below
            // can show them again.
            findViewCached<LinearLayout>(ViewIds.selectedInstallmentLayout).visibility = View.GONE
            findViewCached<CardView>(ViewIds.loanNumberContainer).visibility = View.GONE
        }
        // Runs after the branch chain and overrides it, showing the instalment layout and
        // rewriting duration, amount and interest texts even if a branch above filled them.
        data.valUBillData?.let {
            findViewCached<TextView>(ViewIds.tvPayBefore).visibility = View.GONE
            findViewCached<LinearLayout>(ViewIds.selectedInstallmentLayout).visibility =
                View.VISIBLE
            findViewCached<TextView>(ViewIds.tvDuration).text =
                "${it.tenure ?: 0} ${getString(StringIds.months)}"
            findViewCached<TextView>(ViewIds.tvAmount).text =
                "${String.format(Locale.ENGLISH, "%.2f", it.emi ?: 0.0)} ${
                    getString(StringIds.egp_month)
                }"
            findViewCached<TextView>(ViewIds.tvInterest).text =
                "${getString(StringIds.admin_fees)} ${it.adminFees ?: 0.0} EGP"

            findViewCached<TextView>(ViewIds.tvUpfrontFees).visibility = View.GONE

            // The down-payment and financed-amount rows appear only for a positive down payment.
            // For example, 500 shows "-500 EGP".
            it.downPayment?.let { dp ->
                if (dp > 0) {
                    findViewCached<TextView>(ViewIds.tvDownPayment).text = "-$dp EGP"
                    findViewCached<TextView>(ViewIds.tvTotalFinancedAmount).text =
                        "${it.financedAmount} EGP"
                    findViewCached<LinearLayout>(ViewIds.down_payment_container).visibility =
                        View.VISIBLE
                    findViewCached<LinearLayout>(ViewIds.total_financed_amnt_container).visibility =
                        View.VISIBLE
                }
            }

        }

        // Payload-level fields are applied last, so they overwrite texts set by the valU block,
        // such as the financed amount.
        data.totalFinancedAmount?.let {
            findViewCached<TextView>(ViewIds.tvTotalFinancedAmount).text =
                "${data.totalFinancedAmount} EGP"
            findViewCached<LinearLayout>(ViewIds.total_financed_amnt_container).visibility =
                View.VISIBLE
        }
        data.downPayment?.let {
            findViewCached<TextView>(ViewIds.tvDownPayment).text = "-${data.downPayment} EGP"
            findViewCached<LinearLayout>(ViewIds.down_payment_container).visibility = View.VISIBLE
        }
        data.loanNumber?.let {
            findViewCached<TextView>(ViewIds.loanNumberValue).text = data.loanNumber
            findViewCached<CardView>(ViewIds.loanNumberContainer).visibility = View.VISIBLE
        }
        data.adminFees?.let {
            findViewCached<TextView>(ViewIds.tvAdminFees).text = "${data.adminFees} EGP"
            findViewCached<LinearLayout>(ViewIds.admin_fees_container).visibility = View.VISIBLE
        }
        data.interestRate?.let {
            findViewCached<TextView>(ViewIds.tvInterestRate).text =
                "${data.interestRate} %"
            findViewCached<LinearLayout>(ViewIds.interestRateContainer).visibility =
                View.VISIBLE
        }

        // Repeats the interest check so the row also appears when no generic plan was selected.
        data.interestAmount?.let {
            if (it > 0) {
                findViewCached<TextView>(ViewIds.interestValue).text =
                    "${data.interestAmount} EGP"
                findViewCached<LinearLayout>(ViewIds.interestContainer).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * The warning is silenced because onBackPressed is deprecated in newer platform and AndroidX
     * versions.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The result is set before finish so the caller receives RESULT_OK with this activity's
        // intent.
        setResult(RESULT_OK, intent)
        // The current data, including any fields parsed from the payload, is sent back as JSON.
        val callbackString = Gson().toJson(data)

        if (isSuccess) {
            // The success path needs ZaltevexSdk.callback to be set, because the !! throws when it
            // is null. The failure path uses a safe call and skips the report in that case.
            ZaltevexSdk.callback!!.onSuccess(
                getString(StringIds.success),
                callbackString
            )
        } else {
            ZaltevexSdk.callback?.onFailure(
                callbackString
            )
        }

        finish()
        super.onBackPressed()
    }
}
