/*
 * Holds the views of a screen with a floating add button and two RecyclerViews under a
 * ConstraintLayout, storing the references handed to its constructor and returning the layout as
 * the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  /**
   * Every argument is marked non-null, and the fields are final, so the set of views is fixed for
   * the life of the object.
   */
  public FabListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.firstList = firstList;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
