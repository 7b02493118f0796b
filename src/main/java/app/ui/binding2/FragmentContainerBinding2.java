/*
 * Gives typed access to a ConstraintLayout screen with an included title bar, an included
 * search-filter footer and a RecyclerView. Included layouts are kept as their own bindings, and
 * the object holds only references passed to its constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.SearchFilterBinding;
import app.ui.include.TopAppBarBinding;

public final class FragmentContainerBinding2 implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopAppBarBinding includedTitle;

  @NonNull
  public final SearchFilterBinding includedFooter;

  @NonNull
  public final RecyclerView itemList;

  public FragmentContainerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull TopAppBarBinding includedTitle, @NonNull SearchFilterBinding includedFooter,
      @NonNull LinearLayout rootFrame, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.includedTitle = includedTitle;
    this.includedFooter = includedFooter;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot hands back the ConstraintLayout, the outermost view of the layout, the same object
    // the rootView field holds.
    return rootView;
  }

}
