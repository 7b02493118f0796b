package app.ui.include;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The app bar layout is the root itself, so appBarLayout and getRoot return the same view.
 */
public final class TopAppBarBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialToolbar topAppBar;

    /** The same toolbar as topAppBar, under the name most screens use. */
    @NonNull
    public final MaterialToolbar toolbar;

    public TopAppBarBinding(@NonNull AppBarLayout appBarLayout,
            @NonNull AppBarLayout rootView, @NonNull MaterialToolbar topAppBar) {
        this.appBarLayout = appBarLayout;
        this.topAppBar = topAppBar;
        this.toolbar = topAppBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return appBarLayout;
    }

    /**
     * Binds an already inflated view.
     *
     * @param view The raw inflated view to bind directly.
     * @return The new instance of this {@link TopAppBarBinding}.
     * @throws NullPointerException If the view is missing required inner views.
     */
    @NonNull
    public static TopAppBarBinding bind(@NonNull View view) {
        // The cast comes before any child lookup, so a root of another type fails with
        // ClassCastException even when the toolbar exists.
        AppBarLayout rootView = (AppBarLayout) view;
        int id;
        missingId: {
            id = R.id.topAppBar;
            MaterialToolbar topAppBar = ViewBindings.findChildViewById(view, id);
            if (topAppBar == null) {
                break missingId;
            }

            // The same view goes in twice, as appBarLayout and as rootView, and the constructor
            // does not store rootView.
            return new TopAppBarBinding((AppBarLayout) view, rootView, topAppBar);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
