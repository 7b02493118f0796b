/*
 * Gives typed access to the views of an inflated doctor-list layout: the root, a content
 * container, the list, a loading shimmer and two included sub-layouts. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each required child by ID in a fixed
 * order and wraps the included app-bar and search views in their own bindings. The constructor
 * only stores references. All checking happens in bind, which fails on the first absent view
 * rather than returning a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.include.SearchFilterBinding;
import app.ui.include.TopAppBarBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvonex.se7etak.R;

/** View binding of res/layout/fragment_doctor_list.xml (DoctorListFragment inflates it). */
public final class FragmentDoctorListBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout contentDoctor;
    @NonNull
    public final TopAppBarBinding layoutAppBar;
    @NonNull
    public final SearchFilterBinding layoutSearch;
    @NonNull
    public final RecyclerView rvDoctors;
    @NonNull
    public final ShimmerFrameLayout shimmerDoctor;

    public FragmentDoctorListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentDoctor, @NonNull TopAppBarBinding layoutAppBar, @NonNull SearchFilterBinding layoutSearch, @NonNull RecyclerView rvDoctors, @NonNull ShimmerFrameLayout shimmerDoctor) {
        this.rootView = rootView;
        this.contentDoctor = contentDoctor;
        this.layoutAppBar = layoutAppBar;
        this.layoutSearch = layoutSearch;
        this.rvDoctors = rvDoctors;
        this.shimmerDoctor = shimmerDoctor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDoctorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the root is added afterwards when asked. That way the result
        // is the inflated view itself rather than the parent, which is what bind needs. parent
        // still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_doctor_list, parent, false);
        // Attaching needs a non-null parent; parent is only optional when attachToParent is false.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentDoctorListBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it still names the view that was not
        // found.
        int id;
        // Every failed lookup breaks out of this labelled block. Only a complete set of views
        // reaches the return inside it, and leaving the block always ends in the exception below.
        missingId: {
            id = R.id.content_doctor;
            LinearLayout contentDoctor = ViewBindings.findChildViewById(rootView, id);
            if (contentDoctor == null) {
                break missingId;
            }
            id = R.id.layout_app_bar;
            View layoutAppBarView = ViewBindings.findChildViewById(rootView, id);
            if (layoutAppBarView == null) {
                break missingId;
            }
            // The found include root is wrapped in its own binding before the next lookup runs.
            TopAppBarBinding layoutAppBar = TopAppBarBinding.bind(layoutAppBarView);
            id = R.id.layout_search;
            View layoutSearchView = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearchView == null) {
                break missingId;
            }
            SearchFilterBinding layoutSearch = SearchFilterBinding.bind(layoutSearchView);
            id = R.id.rv_doctors;
            RecyclerView rvDoctors = ViewBindings.findChildViewById(rootView, id);
            if (rvDoctors == null) {
                break missingId;
            }
            id = R.id.shimmer_doctor;
            ShimmerFrameLayout shimmerDoctor = ViewBindings.findChildViewById(rootView, id);
            if (shimmerDoctor == null) {
                break missingId;
            }
            return new FragmentDoctorListBinding((ConstraintLayout) rootView, contentDoctor, layoutAppBar, layoutSearch, rvDoctors, shimmerDoctor);
        }
        // Turns the failing numeric ID into its resource name for the message, e.g. a missing list
        // reports its rv_doctors entry in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
