/*
 * Holds typed references to the TPA home screen's views: the app bar, a shimmer placeholder, the
 * scrolling content with its carousel, the services list, three action cards, the recent providers
 * list, and an emergency button. inflate always inflates with no parent and passes the result to
 * bind. bind finds each view in a fixed order inside one labeled block and binds the included
 * layouts through their own binding classes. On the first missing view it leaves the block and
 * throws a NullPointerException naming that view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.AppBarBinding;
import app.ui.binding2.CardItemBinding;
import app.ui.binding2.CarouselCardBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvonex.se7etak.R;

/** View binding of res/layout/fragment_tpa_home.xml (HomeTpaFragment). */
public final class FragmentTpaHomeBinding implements ViewBinding {
    /** The emergency button's frame and the button in it. */
    public static final class FabEmergency {
        @NonNull
        public final FrameLayout root;
        @NonNull
        public final FloatingActionButton secondaryFab;

        /**
         * Holds the emergency FrameLayout and the button inside it; bind fills it after finding
         * secondary_fab under that frame.
         */
        public FabEmergency(@NonNull FrameLayout root, @NonNull FloatingActionButton secondaryFab) {
            this.root = root;
            this.secondaryFab = secondaryFab;
        }
    }

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppBarBinding layoutAppBar;
    @NonNull
    public final ShimmerFrameLayout shimmerHome;
    @NonNull
    public final NestedScrollView lcaHomeContent;
    @NonNull
    public final CarouselCardBinding carouselLayout;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final RecyclerView listTpaServices;
    @NonNull
    public final CardItemBinding cardRequestApproval;
    @NonNull
    public final CardItemBinding cardRequestReimbursment;
    @NonNull
    public final CardItemBinding cardNetwork;
    @NonNull
    public final TextView tvRecentProvider;
    @NonNull
    public final RecyclerView rvRecentlyProvider;
    @NonNull
    public final FabEmergency fabEmergency;

    private FragmentTpaHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding layoutAppBar,
            @NonNull ShimmerFrameLayout shimmerHome, @NonNull NestedScrollView lcaHomeContent,
            @NonNull CarouselCardBinding carouselLayout, @NonNull TextView tvService,
            @NonNull RecyclerView listTpaServices, @NonNull CardItemBinding cardRequestApproval,
            @NonNull CardItemBinding cardRequestReimbursment, @NonNull CardItemBinding cardNetwork,
            @NonNull TextView tvRecentProvider, @NonNull RecyclerView rvRecentlyProvider,
            @NonNull FabEmergency fabEmergency) {
        this.rootView = rootView;
        this.layoutAppBar = layoutAppBar;
        this.shimmerHome = shimmerHome;
        this.lcaHomeContent = lcaHomeContent;
        this.carouselLayout = carouselLayout;
        this.tvService = tvService;
        this.listTpaServices = listTpaServices;
        this.cardRequestApproval = cardRequestApproval;
        this.cardRequestReimbursment = cardRequestReimbursment;
        this.cardNetwork = cardNetwork;
        this.tvRecentProvider = tvRecentProvider;
        this.rvRecentlyProvider = rvRecentlyProvider;
        this.fabEmergency = fabEmergency;
    }

    /**
     * Returns the ConstraintLayout that bind was given as the layout's root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTpaHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so layout parameters from a parent are not generated and the
        // returned root is not attached anywhere.
        return bind(inflater.inflate(R.layout.fragment_tpa_home, null, false));
    }

    @NonNull
    public static FragmentTpaHomeBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; each step sets it before the lookup, so after a break it
        // still names the view that was not found.
        int id;
        // Any break leaves this block and reaches the throw below; only a full run with every view
        // present reaches the return.
        missingId: {
            id = R.id.layout_app_bar;
            // Kept as a plain View because only AppBarBinding.bind, called on it at the end, needs
            // its children; the same holds for the carousel and the three cards.
            View layoutAppBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAppBar == null) break missingId;
            id = R.id.shimmer_home;
            ShimmerFrameLayout shimmerHome = ViewBindings.findChildViewById(rootView, id);
            if (shimmerHome == null) break missingId;
            id = R.id.lca_home_content;
            NestedScrollView lcaHomeContent = ViewBindings.findChildViewById(rootView, id);
            if (lcaHomeContent == null) break missingId;
            id = R.id.carousel_layout;
            View carouselLayout = ViewBindings.findChildViewById(rootView, id);
            if (carouselLayout == null) break missingId;
            id = R.id.tv_service;
            TextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) break missingId;
            id = R.id.list_tpa_services;
            RecyclerView listTpaServices = ViewBindings.findChildViewById(rootView, id);
            if (listTpaServices == null) break missingId;
            id = R.id.card_request_approval;
            View cardRequestApproval = ViewBindings.findChildViewById(rootView, id);
            if (cardRequestApproval == null) break missingId;
            id = R.id.card_request_reimbursment;
            View cardRequestReimbursment = ViewBindings.findChildViewById(rootView, id);
            if (cardRequestReimbursment == null) break missingId;
            id = R.id.card_network;
            View cardNetwork = ViewBindings.findChildViewById(rootView, id);
            if (cardNetwork == null) break missingId;
            id = R.id.tv_recent_provider;
            TextView tvRecentProvider = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentProvider == null) break missingId;
            id = R.id.rv_recently_provider;
            RecyclerView rvRecentlyProvider = ViewBindings.findChildViewById(rootView, id);
            if (rvRecentlyProvider == null) break missingId;
            id = R.id.fab_emergency;
            FrameLayout fabEmergency = ViewBindings.findChildViewById(rootView, id);
            if (fabEmergency == null) break missingId;
            // Looked up under fabEmergency rather than rootView, so this ID must sit inside the
            // emergency frame.
            id = R.id.secondary_fab;
            FloatingActionButton secondaryFab = ViewBindings.findChildViewById(fabEmergency, id);
            if (secondaryFab == null) break missingId;
            // The cast assumes the layout's root is a ConstraintLayout; the included bindings' own
            // bind calls run here, and any of them can throw in turn if their children are
            // missing.
            return new FragmentTpaHomeBinding((ConstraintLayout) rootView, AppBarBinding.bind(layoutAppBar),
                    shimmerHome, lcaHomeContent, CarouselCardBinding.bind(carouselLayout), tvService,
                    listTpaServices, CardItemBinding.bind(cardRequestApproval),
                    CardItemBinding.bind(cardRequestReimbursment), CardItemBinding.bind(cardNetwork),
                    tvRecentProvider, rvRecentlyProvider, new FabEmergency(fabEmergency, secondaryFab));
        }
        // Turns the last tried int ID into its resource name, a name of the form
        // package:id/tv_service when that TextView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
