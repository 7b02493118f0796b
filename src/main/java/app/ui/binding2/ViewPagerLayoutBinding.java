/*
 * Holds the views of a ConstraintLayout paged screen: a ViewPager2, a FrameLayout container, and
 * three included bindings for the top app bar, a search bar and a step indicator. The constructor
 * stores each argument as a final field without doing any lookups, and getRoot returns the outer
 * layout for attaching.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.include.SearchBarBinding;
import app.ui.include.StepIndicatorBinding;
import app.ui.include.TopAppBarBinding;

@SuppressWarnings("ALL")
public final class ViewPagerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopAppBarBinding headerBinding;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SearchBarBinding toolbarBinding;

  @NonNull
  public final StepIndicatorBinding bottomBarBinding;

  /**
   * viewPager is the ViewPager2 itself, and callers set its adapter and page callbacks through
   * this field.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ViewPagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopAppBarBinding headerBinding, @NonNull FrameLayout container,
      @NonNull SearchBarBinding toolbarBinding, @NonNull StepIndicatorBinding bottomBarBinding,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.container = container;
    this.toolbarBinding = toolbarBinding;
    this.bottomBarBinding = bottomBarBinding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
