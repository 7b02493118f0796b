/*
 * Bundles a screen rooted in a SwipeRefreshLayout. It holds a card, three LinearLayout sections,
 * two RecyclerView lists, an inner SwipeRefreshLayout and a title text. It also holds four nested
 * bindings, for a header, a booking item, a doctor item and an empty state. The constructor copies
 * its arguments into final fields of the same name, and getRoot returns the outer refresh layout.
 * Through bookingItemInclude and doctorItemInclude, callers reach views already bound by
 * BookingItemBinding and DoctorItemBinding, which hold their own nested bindings in turn.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.google.android.material.card.MaterialCardView;

public final class RefreshListBinding2 implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ActionBarBinding headerInclude;

  /**
   * This is a BookingItemBinding, whose bind throws NullPointerException naming the first missing
   * child id if the included row lacks any required view.
   */
  @NonNull
  public final BookingItemBinding bookingItemInclude;

  @NonNull
  public final DoctorItemBinding doctorItemInclude;

  @NonNull
  public final ZaltevexReferenceBinding emptyStateInclude;

  @NonNull
  public final LinearLayout sectionFirst;

  @NonNull
  public final LinearLayout sectionSecond;

  @NonNull
  public final LinearLayout sectionThird;

  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final RecyclerView listSecond;

  /**
   * refreshSecond is a SwipeRefreshLayout separate from rootView; the constructor takes it after
   * the two lists, so refresh state on each can be controlled independently.
   */
  @NonNull
  public final SwipeRefreshLayout refreshSecond;

  @NonNull
  public final TextView titleText;

  public RefreshListBinding2(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialCardView card, @NonNull ActionBarBinding headerInclude,
      @NonNull BookingItemBinding bookingItemInclude, @NonNull DoctorItemBinding doctorItemInclude,
      @NonNull ZaltevexReferenceBinding emptyStateInclude, @NonNull LinearLayout sectionFirst,
      @NonNull LinearLayout sectionSecond, @NonNull LinearLayout sectionThird,
      @NonNull MaterialCardView secondCard, @NonNull RecyclerView listFirst,
      @NonNull RecyclerView listSecond, @NonNull SwipeRefreshLayout refreshSecond,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.card = card;
    this.headerInclude = headerInclude;
    this.bookingItemInclude = bookingItemInclude;
    this.doctorItemInclude = doctorItemInclude;
    this.emptyStateInclude = emptyStateInclude;
    this.sectionFirst = sectionFirst;
    this.sectionSecond = sectionSecond;
    this.sectionThird = sectionThird;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.refreshSecond = refreshSecond;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
