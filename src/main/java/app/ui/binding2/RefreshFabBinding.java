/*
 * Exposes a screen whose root is a SwipeRefreshLayout, holding a floating add button, a
 * RecyclerView, a second inner SwipeRefreshLayout, and two nested bindings for an empty-state view
 * and a toolbar. The constructor stores each argument in the matching final field, and getRoot
 * returns the outer refresh layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RefreshFabBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final NoResultBinding emptyStateInclude;

  @NonNull
  public final TopAppBarBinding toolbarInclude;

  @NonNull
  public final RecyclerView itemList;

  /**
   * This SwipeRefreshLayout reference is separate from rootView, so refresh state can be set on
   * either one independently.
   */
  @NonNull
  public final SwipeRefreshLayout innerRefresh;

  public RefreshFabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull NoResultBinding emptyStateInclude,
      @NonNull TopAppBarBinding toolbarInclude, @NonNull RecyclerView itemList,
      @NonNull SwipeRefreshLayout innerRefresh) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.emptyStateInclude = emptyStateInclude;
    this.toolbarInclude = toolbarInclude;
    this.itemList = itemList;
    this.innerRefresh = innerRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
