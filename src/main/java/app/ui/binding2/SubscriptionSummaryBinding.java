/*
 * Binds a FrameLayout-rooted layout of ConstraintLayout sections, LinearLayout rows, ImageViews
 * and TextViews to typed final fields. Callers either pass every view to the constructor or call
 * bind on an existing root. bind looks up twenty-nine child ids one at a time, in a fixed order,
 * inside a labeled block. The first id that yields no view ends the search, and its resource name
 * goes into a NullPointerException. When every lookup succeeds, the root and the found views are
 * passed by position to the constructor, which stores several of them under new names.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;

public final class SubscriptionSummaryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout promoCodeLayout;

  @NonNull
  public final ConstraintLayout subscriptionLayout;

  /**
   * bind fills this from id cl_subscription_expiration; it is a different view from
   * drSubscriptionExpirationLayout, which comes from ll_dr_subscription_expiration.
   */
  @NonNull
  public final ConstraintLayout subscriptionExpirationLayout;

  /**
   * When built by bind, this is the root itself and the same object as rootView, because bind
   * passes the cast root as flSummary instead of a looked-up child.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout drFeesLayout;

  @NonNull
  public final LinearLayout drSubscriptionExpirationLayout;

  @NonNull
  public final LinearLayout feesPromotionLayout;

  @NonNull
  public final LinearLayout subscriptionLinearLayout;

  /**
   * Comes from tv_expiration_value, not tv_expiration; bind requires both ids, and they are
   * separate views.
   */
  @NonNull
  public final TextView expirationValueText;

  @NonNull
  public final TextView feesText;

  @NonNull
  public final TextView followUpFeesText;

  @NonNull
  public final TextView remainingSessionsValueText;

  @NonNull
  public final TextView subscriptionText;

  @NonNull
  public final TextView subscriptionExpirationText;

  @NonNull
  public final TextView subscriptionExpirationDateText;

  @NonNull
  public final TextView subscriptionFeesText;

  /**
   * Parameters are positional and many share a type, including fourteen TextViews in a row. Any
   * reordering here must be mirrored in the call at the end of bind, or views land in the wrong
   * fields with no compile error. Arguments with tv and fl prefixes are stored under other names,
   * for example tvFees into feesText and flSummary into frameLayout.
   */
  public SubscriptionSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clExpiration, @NonNull ConstraintLayout clFees,
      @NonNull ConstraintLayout promoCodeLayout, @NonNull ConstraintLayout clRemainingSubscription,
      @NonNull ConstraintLayout subscriptionLayout,
      @NonNull ConstraintLayout subscriptionExpirationLayout,
      @NonNull ImageView icRemainingSubscription,
      @NonNull FrameLayout flSummary, @NonNull ImageView ivMoney,
      @NonNull ImageView ivPromoCode, @NonNull ImageView ivSubscription,
      @NonNull ImageView ivSubscriptionExpiration, @NonNull LinearLayout drFeesLayout,
      @NonNull LinearLayout drSubscriptionExpirationLayout,
      @NonNull LinearLayout feesPromotionLayout, @NonNull LinearLayout subscriptionLinearLayout,
      @NonNull TextView tvAccept, @NonNull TextView tvExpiration,
      @NonNull TextView expirationValueText, @NonNull TextView tvFees,
      @NonNull TextView tvFessTitle, @NonNull TextView tvFollowUpFees,
      @NonNull TextView tvFollowUpTitle, @NonNull TextView tvPromoCode,
      @NonNull TextView tvRemainingSessions, @NonNull TextView tvRemainingSessionsValue,
      @NonNull TextView tvSubscription, @NonNull TextView tvSubscriptionExpiration,
      @NonNull TextView tvSubscriptionExpirationDate, @NonNull TextView tvSubscriptionFees) {
    this.rootView = rootView;
    this.promoCodeLayout = promoCodeLayout;
    this.subscriptionLayout = subscriptionLayout;
    this.subscriptionExpirationLayout = subscriptionExpirationLayout;
    this.frameLayout = flSummary;
    this.drFeesLayout = drFeesLayout;
    this.drSubscriptionExpirationLayout = drSubscriptionExpirationLayout;
    this.feesPromotionLayout = feesPromotionLayout;
    this.subscriptionLinearLayout = subscriptionLinearLayout;
    this.expirationValueText = expirationValueText;
    this.feesText = tvFees;
    this.followUpFeesText = tvFollowUpFees;
    this.remainingSessionsValueText = tvRemainingSessionsValue;
    this.subscriptionText = tvSubscription;
    this.subscriptionExpirationText = tvSubscriptionExpiration;
    this.subscriptionExpirationDateText = tvSubscriptionExpirationDate;
    this.subscriptionFeesText = tvSubscriptionFees;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds a binding from an existing view tree. rootView must be a FrameLayout and must have all
   * twenty-nine ids among its descendants. ViewBindings.findChildViewById returns null for an id
   * it cannot find, and that null is what sends control to the error path.
   */
  @NonNull
  public static SubscriptionSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // break missingId jumps past the return to the code after this block, so that code runs only
    // on a failed lookup, with id still holding the id that failed. Only the first missing view is
    // reported: if both tv_accept and tv_fees are absent, the exception names tv_accept because it
    // is tried earlier.
    missingId: {
      // The six ConstraintLayout sections are looked up first. Each local's declared type must
      // match the real view class, or the assignment from the generic lookup throws
      // ClassCastException instead of the missing-view error.
      id = R.id.cl_expiration;
      ConstraintLayout clExpiration = ViewBindings.findChildViewById(rootView, id);
      if (clExpiration == null) {
        break missingId;
      }

      id = R.id.cl_fees;
      ConstraintLayout clFees = ViewBindings.findChildViewById(rootView, id);
      if (clFees == null) {
        break missingId;
      }

      id = R.id.cl_promo_code;
      ConstraintLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.cl_remaining_subscription;
      ConstraintLayout clRemainingSubscription = ViewBindings.findChildViewById(rootView, id);
      if (clRemainingSubscription == null) {
        break missingId;
      }

      id = R.id.cl_subscription;
      ConstraintLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.cl_subscription_expiration;
      ConstraintLayout clSubscriptionExpiration = ViewBindings.findChildViewById(rootView, id);
      if (clSubscriptionExpiration == null) {
        break missingId;
      }

      id = R.id.ic_remaining_subscription;
      ImageView icRemainingSubscription = ViewBindings.findChildViewById(rootView, id);
      if (icRemainingSubscription == null) {
        break missingId;
      }

      // flSummary needs no lookup because it is the root itself. This cast throws
      // ClassCastException if rootView is not a FrameLayout, but only after the seven lookups
      // above succeed; a missing cl_fees, say, is reported first as a missing view.
      FrameLayout flSummary = (FrameLayout) rootView;

      // Four ImageViews follow, handled the same way as the layouts: a null result breaks out with
      // id pointing at that image.
      id = R.id.iv_money;
      ImageView ivMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.iv_promo_code;
      ImageView ivPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoCode == null) {
        break missingId;
      }

      id = R.id.iv_subscription;
      ImageView ivSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscription == null) {
        break missingId;
      }

      id = R.id.iv_subscription_expiration;
      ImageView ivSubscriptionExpiration = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionExpiration == null) {
        break missingId;
      }

      // These are the four LinearLayout rows. ll_dr_fees and ll_dr_subscription_expiration are
      // separate ids from the similarly named ConstraintLayout sections above.
      id = R.id.ll_dr_fees;
      LinearLayout drFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (drFeesLayout == null) {
        break missingId;
      }

      id = R.id.ll_dr_subscription_expiration;
      LinearLayout drSubscriptionExpirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (drSubscriptionExpirationLayout == null) {
        break missingId;
      }

      id = R.id.ll_fees_promotion;
      LinearLayout feesPromotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (feesPromotionLayout == null) {
        break missingId;
      }

      id = R.id.ll_subscription;
      LinearLayout subscriptionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLinearLayout == null) {
        break missingId;
      }

      // The fourteen TextViews come last, so a layout missing only text views passes every layout
      // and image check before failing here.
      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_expiration;
      TextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tv_expiration_value;
      TextView expirationValueText = ViewBindings.findChildViewById(rootView, id);
      if (expirationValueText == null) {
        break missingId;
      }

      id = R.id.tv_fees;
      TextView tvFees = ViewBindings.findChildViewById(rootView, id);
      if (tvFees == null) {
        break missingId;
      }

      id = R.id.tv_fess_title;
      TextView tvFessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFessTitle == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_fees;
      TextView tvFollowUpFees = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpFees == null) {
        break missingId;
      }

      id = R.id.tv_follow_up_title;
      TextView tvFollowUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpTitle == null) {
        break missingId;
      }

      id = R.id.tv_promo_code;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tv_remaining_sessions;
      TextView tvRemainingSessions = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingSessions == null) {
        break missingId;
      }

      id = R.id.tv_remaining_sessions_value;
      TextView tvRemainingSessionsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingSessionsValue == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_subscription_expiration;
      TextView tvSubscriptionExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionExpiration == null) {
        break missingId;
      }

      id = R.id.tv_subscription_expiration_date;
      TextView tvSubscriptionExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionExpirationDate == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all twenty-nine ids resolved to views of
      // their declared types.
      id = R.id.tv_subscription_fees;
      TextView tvSubscriptionFees = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionFees == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The same FrameLayout is
      // passed twice, once as the root and once as flSummary.
      return new SubscriptionSummaryBinding((FrameLayout) rootView, clExpiration, clFees,
          promoCodeLayout, clRemainingSubscription, subscriptionLayout, clSubscriptionExpiration,
          icRemainingSubscription, flSummary, ivMoney, ivPromoCode, ivSubscription,
          ivSubscriptionExpiration, drFeesLayout, drSubscriptionExpirationLayout,
          feesPromotionLayout, subscriptionLinearLayout, tvAccept, tvExpiration,
          expirationValueText, tvFees, tvFessTitle, tvFollowUpFees, tvFollowUpTitle, tvPromoCode,
          tvRemainingSessions, tvRemainingSessionsValue, tvSubscription, tvSubscriptionExpiration,
          tvSubscriptionExpirationDate, tvSubscriptionFees);
    }
    // The message is the fixed prefix followed by the full resource name, for example a name
    // ending in id/tv_fees when tv_fees is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
