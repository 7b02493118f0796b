/*
 * Holds typed references for a list screen in a ConstraintLayout: a toolbar section and an
 * empty-state section as nested bindings, plus the RecyclerView. The constructor takes every piece
 * from the caller. rootView and root are separate fields, and when a caller passes the same layout
 * for both, getRoot and root return one object.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarSection;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ConstraintLayout root;

  public RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding content,
      @NonNull ToolbarBinding toolbarSection, @NonNull RecyclerView itemList,
      @NonNull EmptyStateBinding emptyState, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.toolbarSection = toolbarSection;
    this.itemList = itemList;
    this.emptyState = emptyState;
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
