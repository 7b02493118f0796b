/*
 * Holds the views of a speciality screen: a ConstraintLayout root, a scrolling content area,
 * app-bar and search-bar includes, an app-bar row, two speciality lists and a placeholder
 * container. The public constructor stores the caller's references unchanged, and getRoot returns
 * the root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.SearchBarBinding;
import app.ui.include.TopAppBarBinding;

/** View binding of res/layout/fragment_speciality.xml (SpecialityFragment binds it). */
public final class FragmentSpecialityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final NestedScrollView contentSpeciality;
    @NonNull
    public final TopAppBarBinding layoutAppBar;
    @NonNull
    public final SearchBarBinding layoutSearch;
    /**
     * A plain LinearLayout, separate from the layoutAppBar binding.
     */
    @NonNull
    public final LinearLayout llAppBar;
    @NonNull
    public final RecyclerView rvFeaturedSpecialities;
    @NonNull
    public final RecyclerView rvSpecialities;
    /**
     * Typed as a LinearLayoutCompat rather than a shimmer view, so callers get only plain layout
     * methods on it.
     */
    @NonNull
    public final LinearLayoutCompat shimmerSpeciality;

    public FragmentSpecialityBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView contentSpeciality,
            @NonNull TopAppBarBinding layoutAppBar, @NonNull SearchBarBinding layoutSearch, @NonNull LinearLayout llAppBar,
            @NonNull RecyclerView rvFeaturedSpecialities, @NonNull RecyclerView rvSpecialities,
            @NonNull LinearLayoutCompat shimmerSpeciality) {
        this.rootView = rootView;
        this.contentSpeciality = contentSpeciality;
        // Both includes arrive already wrapped in their own bindings.
        this.layoutAppBar = layoutAppBar;
        this.layoutSearch = layoutSearch;
        this.llAppBar = llAppBar;
        this.rvFeaturedSpecialities = rvFeaturedSpecialities;
        this.rvSpecialities = rvSpecialities;
        this.shimmerSpeciality = shimmerSpeciality;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
