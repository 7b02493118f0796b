/*
 * Holds the views of booking step two, a floating add button, a list, a text and two nested
 * bindings, under a CoordinatorLayout root, all set once through the constructor; getRoot returns
 * the root.
 */
package databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of res/layout/fragment_booking_step_two.xml (BookingStepTwoFragment binds it). */
public final class FragmentBookingStepTwoBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final LayoutDrFeesBinding header;
    @NonNull
    public final LayoutDrTitleBinding footer;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView emptyText;

    /**
     * Stores only; the caller builds header and footer as nested bindings and finds the other
     * views, so a null passed in stays null.
     */
    public FragmentBookingStepTwoBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton addButton, @NonNull LayoutDrFeesBinding header, @NonNull LayoutDrTitleBinding footer, @NonNull RecyclerView recycler, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.header = header;
        this.footer = footer;
        this.recycler = recycler;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
