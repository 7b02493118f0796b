/*
 * Wraps a booking row whose root is a FrameLayout and gives typed access to its book button,
 * availability layout and date, availability, no-appointment and payment texts. bind is the entry
 * point: it looks up each required child by resource id below the given root and passes them to
 * the constructor. The constructor stores them in final fields, which callers and getRoot then
 * read. Every field refers to a view inside the tree that was passed to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the view tree
 * it was built from.
 */
public final class BookingItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton bookButton;

  @NonNull
  public final ConstraintLayout availableLayout;

  /**
   * This is the same object as rootView, because bind passes the root cast to FrameLayout for both
   * constructor arguments.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView availableText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView noAppointmentText;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView paymentStatusText;

  public BookingItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton bookButton,
      @NonNull ConstraintLayout availableLayout, @NonNull FrameLayout rootLayout,
      @NonNull LinearLayout endSection, @NonNull TextView availableText, @NonNull TextView dateText,
      @NonNull TextView noAppointmentText, @NonNull TextView paymentText,
      @NonNull TextView paymentStatusText) {
    this.rootView = rootView;
    this.bookButton = bookButton;
    this.availableLayout = availableLayout;
    this.contentFrame = rootLayout;
    this.availableText = availableText;
    this.dateText = dateText;
    this.noAppointmentText = noAppointmentText;
    this.paymentText = paymentText;
    this.paymentStatusText = paymentStatusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // A lookup that returns null leaves this block early and falls through to the exception below;
    // the binding is returned only when every lookup succeeds.
    missingId: {
      id = R.id.btn_book_appointment;
      MaterialButton bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.cl_available_appointment;
      ConstraintLayout availableLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableLayout == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException and the remaining
      // lookups never run.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // ll_end_section is required as well: if it is missing, bind throws even when every other
      // view is present.
      id = R.id.ll_end_section;
      LinearLayout endSection = ViewBindings.findChildViewById(rootView, id);
      if (endSection == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView availableText = ViewBindings.findChildViewById(rootView, id);
      if (availableText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_no_available_appointment;
      TextView noAvailableAppointment = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableAppointment == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_payment_status;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      return new BookingItemBinding((FrameLayout) rootView, bookButton, availableLayout, rootLayout,
          endSection, availableText, dateText, noAvailableAppointment, tvPayment, tvPaymentStatus);
    }
    // For example, if tv_date is absent, id still holds R.id.tv_date, so the message is "Missing
    // required view with ID: " followed by that id's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
