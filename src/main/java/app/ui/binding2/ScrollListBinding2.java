/*
 * Holds the views of a screen whose root is a NestedScrollView: add and cancel buttons, left and
 * right ConstraintLayout containers, two RecyclerViews and a nested ActionBarBinding. The
 * constructor assigns the fields straight from its arguments. getRoot returns the scroll view, so
 * the whole screen scrolls as one unit when attached.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.ActionBarBinding;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("ALL")
public final class ScrollListBinding2 implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ConstraintLayout rightContainer;

  /**
   * searchBinding is an ActionBarBinding, so the included bar's own views are reached through it
   * rather than through fields here.
   */
  @NonNull
  public final ActionBarBinding searchBinding;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  public ScrollListBinding2(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton addButton, @NonNull MaterialButton cancelButton,
      @NonNull ConstraintLayout leftContainer, @NonNull ConstraintLayout rightContainer,
      @NonNull ActionBarBinding searchBinding, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.searchBinding = searchBinding;
    this.firstList = firstList;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
