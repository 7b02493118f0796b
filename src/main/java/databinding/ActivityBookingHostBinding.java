/*
 * Holds the booking host screen's root ConstraintLayout and the FragmentContainerView named
 * navHostFragmentBooking. The constructor only stores the two references, and getRoot hands back
 * the root.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/activity_booking_host.xml (BookingHostActivity binds it). */
public final class ActivityBookingHostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FragmentContainerView navHostFragmentBooking;

    public ActivityBookingHostBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostFragmentBooking) {
        this.rootView = rootView;
        this.navHostFragmentBooking = navHostFragmentBooking;
    }

    /**
     * The return type is narrowed from View to ConstraintLayout, so callers get the layout type
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
