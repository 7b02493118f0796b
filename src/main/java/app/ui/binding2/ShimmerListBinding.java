/*
 * Exposes a ConstraintLayout list screen whose RecyclerView sits beside a ShimmerFrameLayout, with
 * a nested toolbar and a nested SearchFilterBinding held as emptyState. The itemView LinearLayout
 * passed in is kept in no field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.SearchFilterBinding;
import app.ui.include.TopAppBarBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TopAppBarBinding toolbar;

  /**
   * A nested SearchFilterBinding, not a view; its root comes from its own getRoot.
   */
  @NonNull
  public final SearchFilterBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The shimmerFrameLayout argument is stored as shimmerLayout, so callers read it under that
   * field name.
   */
  public ShimmerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull TopAppBarBinding toolbar,
      @NonNull SearchFilterBinding emptyState, @NonNull LinearLayout itemView,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.toolbar = toolbar;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
