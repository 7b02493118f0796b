/*
 * Holds typed references for a pull-to-refresh list screen whose root is a SwipeRefreshLayout. It
 * covers a RecyclerView, a progress bar, an empty container, an add button, and four nested
 * bindings for the app bar, toolbar, chart-controls header and content-state footer. Every view
 * and binding comes in through the constructor, which stores each one. getRoot returns rootView,
 * which a caller may also pass as root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RefreshListBinding3 implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final FloatingActionButton addButton;

  /**
   * headerSection holds a ChartControlsBinding and footerSection a ContentStateBinding, and code
   * reaches their children through that binding's own fields.
   */
  @NonNull
  public final ChartControlsBinding headerSection;

  @NonNull
  public final ContentStateBinding footerSection;

  @NonNull
  public final TopAppBarBinding appBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout root;

  public RefreshListBinding3(@NonNull SwipeRefreshLayout rootView,
      @NonNull ToolbarSectionBinding toolbarSection, @NonNull LinearLayout emptyContainer,
      @NonNull FloatingActionButton addButton, @NonNull ChartControlsBinding headerSection,
      @NonNull ContentStateBinding footerSection, @NonNull TopAppBarBinding appBar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout root) {
    this.rootView = rootView;
    this.toolbarSection = toolbarSection;
    this.emptyContainer = emptyContainer;
    this.addButton = addButton;
    this.headerSection = headerSection;
    this.footerSection = footerSection;
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
