/*
 * Carries the subscription-renewal screen's views as final fields. The constructor stores the
 * views it is given, already found, with the top app bar arriving as its own nested binding.
 * getRoot returns the ConstraintLayout root that contains them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of res/layout/fragment_subscription_renewal.xml (the LCA plans, the code summary
 * and the renew button), built by SubscriptionRenewalFragment.inflateBinding.
 */
public final class FragmentSubscriptionRenewalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnRenewNow;
    /**
     * A plain View, so only generic properties such as visibility can be set through this field.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView doYouHavePromoCode;
    @NonNull
    public final ImageView imageInsurance;
    @NonNull
    public final TopAppBarBinding layoutAppBar;
    @NonNull
    public final RecyclerView lcaSubscriptionsRv;
    /**
     * Typed as AppCompatTextView rather than TextView, so AppCompat text features are usable
     * without a cast.
     */
    @NonNull
    public final AppCompatTextView lcaSubscriptionsText;
    @NonNull
    public final ConstraintLayout promoCard;
    @NonNull
    public final MaterialCardView promoCardview;
    @NonNull
    public final AppCompatTextView textLimitlessCareMsg;
    /**
     * The fee and total rows are plain TextViews; this class holds no amounts, so every figure
     * they show is text set by the caller.
     */
    @NonNull
    public final TextView tvFees;
    @NonNull
    public final TextView tvPromoCodeDiscount;
    @NonNull
    public final TextView tvPromoCodeDiscountFees;
    @NonNull
    public final TextView tvServiceSummary;
    @NonNull
    public final TextView tvTestsFees;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotalFees;
    @NonNull
    public final TextView tvWriteYourCode;

    /**
     * Takes nineteen views in a fixed order and assigns each unchanged. Many share the TextView
     * type, so swapping two fee arguments compiles but shows values in the wrong rows.
     */
    public FragmentSubscriptionRenewalBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnRenewNow, @NonNull View divider,
            @NonNull TextView doYouHavePromoCode, @NonNull ImageView imageInsurance,
            @NonNull TopAppBarBinding layoutAppBar, @NonNull RecyclerView lcaSubscriptionsRv,
            @NonNull AppCompatTextView lcaSubscriptionsText, @NonNull ConstraintLayout promoCard,
            @NonNull MaterialCardView promoCardview, @NonNull AppCompatTextView textLimitlessCareMsg,
            @NonNull TextView tvFees, @NonNull TextView tvPromoCodeDiscount,
            @NonNull TextView tvPromoCodeDiscountFees, @NonNull TextView tvServiceSummary,
            @NonNull TextView tvTestsFees, @NonNull TextView tvTotal, @NonNull TextView tvTotalFees,
            @NonNull TextView tvWriteYourCode) {
        this.rootView = rootView;
        this.btnRenewNow = btnRenewNow;
        this.divider = divider;
        this.doYouHavePromoCode = doYouHavePromoCode;
        this.imageInsurance = imageInsurance;
        this.layoutAppBar = layoutAppBar;
        this.lcaSubscriptionsRv = lcaSubscriptionsRv;
        this.lcaSubscriptionsText = lcaSubscriptionsText;
        this.promoCard = promoCard;
        this.promoCardview = promoCardview;
        this.textLimitlessCareMsg = textLimitlessCareMsg;
        this.tvFees = tvFees;
        this.tvPromoCodeDiscount = tvPromoCodeDiscount;
        this.tvPromoCodeDiscountFees = tvPromoCodeDiscountFees;
        this.tvServiceSummary = tvServiceSummary;
        this.tvTestsFees = tvTestsFees;
        this.tvTotal = tvTotal;
        this.tvTotalFees = tvTotalFees;
        this.tvWriteYourCode = tvWriteYourCode;
    }

    /**
     * Returns the root passed in, not promoCard, even though both are ConstraintLayouts.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
