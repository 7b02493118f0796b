/*
 * Binds a list screen whose root is a SwipeRefreshLayout. It holds a RecyclerView, an add
 * FloatingActionButton, a refresh layout reference, and the top app bar and a no-result block as
 * nested bindings.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.include.TopAppBarBinding;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final NoResultBinding emptyState;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final TopAppBarBinding appBar;

  @NonNull
  public final RecyclerView list;

  /** The same list under the name the medical tests screen uses. */
  @NonNull
  public final RecyclerView recyclerMedicalTest;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public ListScreenBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull NoResultBinding emptyState, @NonNull FloatingActionButton addButton,
      @NonNull TopAppBarBinding appBar, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.addButton = addButton;
    this.appBar = appBar;
    this.list = list;
    // Both fields hold one reference, so setting an adapter or scroll position through either name
    // changes the same view.
    this.recyclerMedicalTest = list;
    // refreshLayout comes from its own argument and is distinct from rootView unless the caller
    // passes the same SwipeRefreshLayout for both.
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
