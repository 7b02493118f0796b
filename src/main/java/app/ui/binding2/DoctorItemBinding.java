package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding representing an XML layout file.
 * <p>
 * Generated from:
 * layout/item_doctor.xml
 */
public final class DoctorItemBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Built from the layout_booking_item view inside this card; its getRoot is that inner view, not
   * the card.
   */
  @NonNull
  public final BookingItemBinding bookingItem;

  @NonNull
  public final SubscriptionSummaryBinding drFees;

  @NonNull
  public final DoctorItemBinding2 drTitle;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final LinearLayout prescriptionLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View feesDivider;

  @NonNull
  public final View titleDivider;

  /**
   * When created through bind, rootLayout and rootView are the same object, since both come from
   * casting the one root.
   */
  public DoctorItemBinding(@NonNull MaterialCardView rootView,
      @NonNull BookingItemBinding bookingItem, @NonNull SubscriptionSummaryBinding drFees,
      @NonNull DoctorItemBinding2 drTitle, @NonNull LinearLayout actionsLayout,
      @NonNull LinearLayout chatLayout, @NonNull LinearLayout prescriptionLayout,
      @NonNull MaterialCardView rootLayout, @NonNull View divider, @NonNull View feesDivider,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.bookingItem = bookingItem;
    this.drFees = drFees;
    this.drTitle = drTitle;
    this.actionsLayout = actionsLayout;
    this.chatLayout = chatLayout;
    this.prescriptionLayout = prescriptionLayout;
    this.divider = divider;
    this.feesDivider = feesDivider;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it, attaching it to the parent if requested.
   *
   * @param inflater The LayoutInflater used to inflate the XML layout.
   * @param parent Optional view to be the parent of the generated hierarchy (if {@code attachToParent} is true)
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter.
   * @return The new instance of {@link DoctorItemBinding} for the inflated XML file.
   */
  @NonNull
  public static DoctorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent still supplies layout params, then adds the view
    // explicitly. parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided root view.
   *
   * @param rootView The {@link View} that represents the root of the XML layout.
   * @return The new instance of {@link DoctorItemBinding} for the provided view.
   */
  @NonNull
  public static DoctorItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup, so after a break it names the first required view
    // that was not found.
    int id;
    // Any miss leaves this block; only a full set of views reaches the return, otherwise control
    // falls to the throw below.
    missingId: {
      id = R.id.layout_booking_item;
      View layoutBookingItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookingItem == null) {
        break missingId;
      }
      // The nested bind can throw on its own for a view missing inside the included layout, naming
      // that inner id instead.
      BookingItemBinding bookingItemBinding = BookingItemBinding.bind(layoutBookingItem);

      id = R.id.layout_dr_fees;
      View layoutDrFees = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrFees == null) {
        break missingId;
      }
      SubscriptionSummaryBinding subscriptionSummaryBinding = SubscriptionSummaryBinding.bind(layoutDrFees);

      id = R.id.layout_dr_title;
      View layoutDrTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrTitle == null) {
        break missingId;
      }
      DoctorItemBinding2 doctorItemBinding2 = DoctorItemBinding2.bind(layoutDrTitle);

      id = R.id.ll_appointment_actions;
      // Assigning the generic result to LinearLayout inserts a cast, so a view with this id but
      // another type throws ClassCastException instead of reaching the null check.
      LinearLayout llAppointmentActions = ViewBindings.findChildViewById(rootView, id);
      if (llAppointmentActions == null) {
        break missingId;
      }

      id = R.id.ll_chat_history;
      LinearLayout llChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (llChatHistory == null) {
        break missingId;
      }

      id = R.id.ll_prescription;
      LinearLayout llPrescription = ViewBindings.findChildViewById(rootView, id);
      if (llPrescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView. This runs before the
      // divider lookups, so a wrong root type is reported ahead of a missing divider.
      MaterialCardView rootView2 = (MaterialCardView) rootView;

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_fees_divider;
      View vFeesDivider = ViewBindings.findChildViewById(rootView, id);
      if (vFeesDivider == null) {
        break missingId;
      }

      id = R.id.v_title_divider;
      View vTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTitleDivider == null) {
        break missingId;
      }

      return new DoctorItemBinding((MaterialCardView) rootView, bookingItemBinding,
          subscriptionSummaryBinding, doctorItemBinding2, llAppointmentActions, llChatHistory,
          llPrescription, rootView2, vDivider, vFeesDivider, vTitleDivider);
    }
    // Resolves the full resource name, in the form package:id/v_divider, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: <package>:id/ll_prescription".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
