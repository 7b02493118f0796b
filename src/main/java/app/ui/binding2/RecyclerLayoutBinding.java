/*
 * Holds a ConstraintLayout screen made of an included title bar and one RecyclerView, keeping each
 * reference given to the constructor in a final field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

public final class RecyclerLayoutBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The title bar is an included layout, so it arrives as its own binding and its inner views are
   * reached through it.
   */
  @NonNull
  public final TopAppBarBinding includedTitle;

  @NonNull
  public final RecyclerView recyclerList;

  public RecyclerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopAppBarBinding includedTitle, @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.includedTitle = includedTitle;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
