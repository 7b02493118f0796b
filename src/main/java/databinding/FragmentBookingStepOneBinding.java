/*
 * Holds the views of booking step one: a CoordinatorLayout root, a floating action button, a
 * calendar, a card, a title and two nested bindings, all passed to the constructor and kept in
 * final fields.
 */
package databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of res/layout/fragment_booking_step_one.xml (BookingStepOneFragment binds it). */
public final class FragmentBookingStepOneBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final MaterialCardView card;
    /**
     * toolbarLayout holds a LayoutDrFeesBinding and emptyLayout a LayoutDrTitleBinding; each is
     * built by the caller before this object.
     */
    @NonNull
    public final LayoutDrFeesBinding toolbarLayout;
    @NonNull
    public final LayoutDrTitleBinding emptyLayout;
    @NonNull
    public final TextView title;

    /**
     * Only stores its arguments: nothing here finds views or checks them for null, so the caller
     * supplies every one.
     */
    public FragmentBookingStepOneBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab, @NonNull CalendarView calendarView, @NonNull MaterialCardView card, @NonNull LayoutDrFeesBinding toolbarLayout, @NonNull LayoutDrTitleBinding emptyLayout, @NonNull TextView title) {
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
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
