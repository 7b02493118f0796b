/*
 * Holds direct references to the bookings screen's views so code can reach them without repeated
 * lookups. The constructor receives each view already found and stores it in a final field, and
 * getRoot hands back the swipe-refresh container. The class does no lookup or validation itself,
 * so whatever creates it decides which view fills each slot.
 */
package app.ui.binding2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/** View binding of res/layout/fragment_bookings.xml (BookingsFragment binds it). */
public final class FragmentBookingsBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;
    @NonNull
    public final Button btnBookNow;
    @NonNull
    public final MaterialCardView cvPreviousOrCanceledBookings;
    @NonNull
    public final ImageView ivEmptyState;
    @NonNull
    public final LinearLayout llEmptyState;
    @NonNull
    public final LinearLayout llValleRen;
    @NonNull
    public final LinearLayout llStartingSoon;
    @NonNull
    public final LinearLayout llUpcomingBookings;
    @NonNull
    public final RecyclerView rvStartingSoon;
    @NonNull
    public final RecyclerView rvUpcomingBookings;
    /**
     * This is a separate slot from rootView even though both are SwipeRefreshLayout; the
     * constructor takes them as two arguments, so a caller may pass the same instance for both.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvEmptyStateSubtitle;
    @NonNull
    public final TextView tvEmptyStateTitle;
    @NonNull
    public final TextView tvValleRen;

    public FragmentBookingsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnBookNow, @NonNull MaterialCardView cvPreviousOrCanceledBookings, @NonNull ImageView ivEmptyState, @NonNull LinearLayout llEmptyState, @NonNull LinearLayout llValleRen, @NonNull LinearLayout llStartingSoon, @NonNull LinearLayout llUpcomingBookings, @NonNull RecyclerView rvStartingSoon, @NonNull RecyclerView rvUpcomingBookings, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout, @NonNull TextView tvEmptyStateSubtitle, @NonNull TextView tvEmptyStateTitle, @NonNull TextView tvValleRen) {
        this.rootView = rootView;
        this.btnBookNow = btnBookNow;
        this.cvPreviousOrCanceledBookings = cvPreviousOrCanceledBookings;
        this.ivEmptyState = ivEmptyState;
        this.llEmptyState = llEmptyState;
        this.llValleRen = llValleRen;
        this.llStartingSoon = llStartingSoon;
        this.llUpcomingBookings = llUpcomingBookings;
        this.rvStartingSoon = rvStartingSoon;
        this.rvUpcomingBookings = rvUpcomingBookings;
        this.swipeRefresh = swipeRefresh;
        this.tabLayout = tabLayout;
        this.tvEmptyStateSubtitle = tvEmptyStateSubtitle;
        this.tvEmptyStateTitle = tvEmptyStateTitle;
        this.tvValleRen = tvValleRen;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, the single view a caller attaches to a
     * window or parent.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
