/*
 * Holds a ConstraintLayout root with a header, reached through its nested TopAppBarBinding, and a
 * RecyclerView list; callers fill both through these fields and display the screen through
 * getRoot.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

public final class ListWithHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding, so the header's own children are accessed through its fields.
   */
  @NonNull
  public final TopAppBarBinding headerInclude;

  @NonNull
  public final RecyclerView itemList;

  public ListWithHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopAppBarBinding headerInclude, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
