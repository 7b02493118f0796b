/*
 * Holds the views of a screen under a ConstraintLayout root: a NestedScrollView, an included
 * header, an included search bar, two RecyclerViews and a bar of buttons. Included layouts come in
 * as their own bindings, and each kept reference is stored in a final field exactly as passed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.SearchBarBinding;
import app.ui.include.TopAppBarBinding;

public final class ScrollListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TopAppBarBinding includedHeader;

  /**
   * The explicit import makes SearchBarBinding here the one from app.ui.include, not the class of
   * the same name in this package, since a single-type import wins over same-package types.
   */
  @NonNull
  public final SearchBarBinding includedList;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  /**
   * buttonBar is typed as the AppCompat LinearLayoutCompat, not the framework LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat buttonBar;

  public ScrollListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollContainer, @NonNull TopAppBarBinding includedHeader,
      @NonNull SearchBarBinding includedList, @NonNull LinearLayout rootFrame,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull LinearLayoutCompat buttonBar) {
    this.rootView = rootView;
    this.scrollContainer = scrollContainer;
    this.includedHeader = includedHeader;
    this.includedList = includedList;
    this.firstList = firstList;
    this.secondList = secondList;
    this.buttonBar = buttonBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
