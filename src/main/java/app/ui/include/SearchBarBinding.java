/*
 * Binds the search bar layout: a ConstraintLayout root holding a MaterialCardView and a
 * SearchView. bind finds the card and then the search view by ID. A missing one raises a
 * NullPointerException carrying that ID's resource name.
 */
package app.ui.include;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

public final class SearchBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SearchView searchView;

    /**
     * The card must exist for bind to succeed, but callers reach only root and searchView.
     */
    public SearchBarBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialCardView cvSearch, @NonNull SearchView searchView) {
        this.root = root;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Binds an already inflated view.
     *
     * @param view The raw inflated view to bind directly.
     * @return The new instance of this {@link SearchBarBinding}.
     * @throws NullPointerException If the view is missing required inner views.
     */
    @NonNull
    public static SearchBarBinding bind(@NonNull View view) {
        int id;
        // The card is checked before the search view, so if both are missing the error names
        // cv_search.
        missingId: {
            id = R.id.cv_search;
            MaterialCardView cvSearch = ViewBindings.findChildViewById(view, id);
            if (cvSearch == null) {
                break missingId;
            }

            id = R.id.search_speciality;
            SearchView searchView = ViewBindings.findChildViewById(view, id);
            if (searchView == null) {
                break missingId;
            }

            return new SearchBarBinding((ConstraintLayout) view, cvSearch, searchView);
        }
        // getResourceName gives the full package:type/entry name of the ID for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
