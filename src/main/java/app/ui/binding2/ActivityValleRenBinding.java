/*
 * Holds a screen binding whose root is a ConstraintLayout with one FragmentContainerView. It has
 * no inflate or bind method, so the caller must find both views itself and pass them in.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** View binding of res/layout/activity_previous_bookings.xml (ValleRenActivity binds it). */
public final class ActivityValleRenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FragmentContainerView fcvValleRen;

    /**
     * Both views are stored unchecked. A null argument fails only when the field is later used.
     */
    public ActivityValleRenBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fcvValleRen) {
        this.rootView = rootView;
        this.fcvValleRen = fcvValleRen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
