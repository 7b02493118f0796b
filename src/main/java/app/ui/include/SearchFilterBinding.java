/*
 * Binds a search bar layout rooted at a ConstraintLayout: a filter card, a filter image button and
 * an AndroidX SearchView. The static bind looks up four child IDs in a fixed order, builds the
 * binding only when every one is found, and otherwise throws a NullPointerException naming the
 * first missing ID.
 */
package app.ui.include;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

public final class SearchFilterBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialCardView filterCard;

	@NonNull
	public final ImageButton filterButton;

	@NonNull
	public final SearchView searchView;

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

	public SearchFilterBinding(@NonNull ConstraintLayout root, @NonNull MaterialCardView filterCard, @NonNull MaterialCardView searchCard, @NonNull ImageButton filterButton, @NonNull SearchView searchView) {
		this.root = root;
		this.filterCard = filterCard;
		this.filterButton = filterButton;
		this.searchView = searchView;
	}

	@NonNull
	public static SearchFilterBinding bind(@NonNull View rootView) {
		int id;
		// Each failed lookup breaks out of this block to the shared error path below, so the
		// constructor is never reached with a null view.
		missingId: {
			// Order of lookups is cv_filter, cv_search, ib_filter, search_view; when several are
			// missing, only the first in this order is reported.
			id = R.id.cv_filter;
			MaterialCardView filterCard = ViewBindings.findChildViewById(rootView, R.id.cv_filter);
			if (filterCard == null) {
				break missingId;
			}

			id = R.id.cv_search;
			MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, R.id.cv_search);
			if (searchCard == null) {
				break missingId;
			}

			id = R.id.ib_filter;
			ImageButton filterButton = ViewBindings.findChildViewById(rootView, R.id.ib_filter);
			if (filterButton == null) {
				break missingId;
			}

			id = R.id.search_view;
			// The result is cast to androidx.appcompat.widget.SearchView, so a layout using the
			// platform android.widget.SearchView under this ID fails with ClassCastException.
			SearchView searchView = ViewBindings.findChildViewById(rootView, R.id.search_view);
			if (searchView == null) {
				break missingId;
			}

			// The cast requires rootView to be a ConstraintLayout; any other type fails here with
			// ClassCastException.
			return new SearchFilterBinding((ConstraintLayout) rootView, filterCard, searchCard, filterButton, searchView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
