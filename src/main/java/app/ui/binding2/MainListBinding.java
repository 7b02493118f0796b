/*
 * Groups a coordinator layout screen's list, an empty-state text, a floating add button and two
 * nested bindings for included sections. It is built only through the constructor, which stores
 * each argument unchanged in the field of the same name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton addButton;

    /**
     * header and footer are nested bindings, not views; each wraps an included layout of its own
     * binding type.
     */
    @NonNull
    public final SubscriptionSummaryBinding header;

    @NonNull
    public final DoctorItemBinding2 footer;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView emptyText;

    public MainListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton addButton,
            @NonNull SubscriptionSummaryBinding header,
            @NonNull DoctorItemBinding2 footer,
            @NonNull RecyclerView recycler,
            @NonNull TextView emptyText) {
        // No argument is checked here, because the NonNull annotations are only lint hints.
        this.rootView = rootView;
        this.addButton = addButton;
        this.header = header;
        this.footer = footer;
        this.recycler = recycler;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
