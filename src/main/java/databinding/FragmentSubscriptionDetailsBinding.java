/*
 * Holds the views of a bookings screen. It has an action-bar include, a booking card with booking,
 * doctor and payment includes, starting-soon and upcoming sections each with a container and list,
 * a card for previous or canceled bookings, and a labelled container. The public constructor
 * stores every reference as given, and getRoot returns the root refresh layout.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.BookingItemBinding;
import app.ui.binding2.DoctorItemBinding;
import app.ui.binding2.ZaltevexReferenceBinding;
import app.ui.include.ActionBarBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of res/layout/fragment_subscription_details.xml; the root SwipeRefreshLayout is
 * also the swipeRefreshLayout.
 */
public final class FragmentSubscriptionDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialCardView cvPreviousOrCanceledBookings;

  @NonNull
  public final ActionBarBinding layoutAppBar;

  /**
   * Included layouts arrive already wrapped in their own bindings.
   */
  @NonNull
  public final BookingItemBinding layoutBooking;

  @NonNull
  public final DoctorItemBinding layoutItemDoctor;

  @NonNull
  public final ZaltevexReferenceBinding layoutPayment;

  @NonNull
  public final LinearLayout llValleRen;

  @NonNull
  public final LinearLayout llStartingSoon;

  @NonNull
  public final LinearLayout llUpcomingBookings;

  @NonNull
  public final MaterialCardView mcvBooking;

  @NonNull
  public final RecyclerView rvStartingSoon;

  @NonNull
  public final RecyclerView rvUpcomingBookings;

  /**
   * A separate argument from rootView; nothing here checks that the two are the same object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvValleRen;

  /**
   * Takes fourteen references and stores them unchanged; no view is looked up, cast or checked for
   * null.
   */
  public FragmentSubscriptionDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialCardView cvPreviousOrCanceledBookings,
      @NonNull ActionBarBinding layoutAppBar, @NonNull BookingItemBinding layoutBooking,
      @NonNull DoctorItemBinding layoutItemDoctor, @NonNull ZaltevexReferenceBinding layoutPayment,
      @NonNull LinearLayout llValleRen, @NonNull LinearLayout llStartingSoon,
      @NonNull LinearLayout llUpcomingBookings, @NonNull MaterialCardView mcvBooking,
      @NonNull RecyclerView rvStartingSoon, @NonNull RecyclerView rvUpcomingBookings,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvValleRen) {
    this.rootView = rootView;
    this.cvPreviousOrCanceledBookings = cvPreviousOrCanceledBookings;
    this.layoutAppBar = layoutAppBar;
    this.layoutBooking = layoutBooking;
    this.layoutItemDoctor = layoutItemDoctor;
    this.layoutPayment = layoutPayment;
    this.llValleRen = llValleRen;
    this.llStartingSoon = llStartingSoon;
    this.llUpcomingBookings = llUpcomingBookings;
    this.mcvBooking = mcvBooking;
    this.rvStartingSoon = rvStartingSoon;
    this.rvUpcomingBookings = rvUpcomingBookings;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvValleRen = tvValleRen;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
