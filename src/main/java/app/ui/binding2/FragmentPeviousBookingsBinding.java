/*
 * Holds the previous-bookings screen's root, its top app bar binding and the rvValleRen list. All
 * are passed to the constructor already resolved, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.include.TopAppBarBinding;

/** View binding of res/layout/fragment_pevious_bookings.xml (ValleRenFragment binds it). */
public final class FragmentPeviousBookingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This is a nested binding, so the app bar's children are reached through it rather than
     * through this class.
     */
    @NonNull
    public final TopAppBarBinding appbarLayout;
    @NonNull
    public final RecyclerView rvValleRen;

    public FragmentPeviousBookingsBinding(@NonNull ConstraintLayout rootView, @NonNull TopAppBarBinding appbarLayout, @NonNull RecyclerView rvValleRen) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.rvValleRen = rvValleRen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
