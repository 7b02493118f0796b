/*
 * Holds the views of a calendar screen under a CoordinatorLayout: a floating action button, a
 * CalendarView in a card, a title, and two nested bindings for the toolbar and the empty-state
 * layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CalendarBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final MaterialCardView card;

  /**
   * A nested binding; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final SubscriptionSummaryBinding toolbarLayout;

  @NonNull
  public final DoctorItemBinding2 emptyLayout;

  @NonNull
  public final TextView title;

  /**
   * Only stores the references given; it does no lookups or checks, so the caller must supply
   * views already found.
   */
  public CalendarBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull CalendarView calendarView, @NonNull MaterialCardView card,
      @NonNull SubscriptionSummaryBinding toolbarLayout, @NonNull DoctorItemBinding2 emptyLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.fab = fab;
    this.calendarView = calendarView;
    this.card = card;
    this.toolbarLayout = toolbarLayout;
    this.emptyLayout = emptyLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
