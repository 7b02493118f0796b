/*
 * Binds a list screen under a LinearLayout root. It holds an included top app bar, left and right
 * image buttons, a DropdownFieldBinding section, a RecyclerView, an empty-state LinearLayout,
 * title and count texts, and primary and secondary buttons. The constructor stores all of these
 * but not headerView, footerView or hintView, which stay reachable only through rootView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;

public final class ListScreenBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TopAppBarBinding includedBinding;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final DropdownFieldBinding sectionBinding;

  /**
   * emptyContainer and recyclerView are independent views, and nothing in this class switches
   * their visibility.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView countView;

  public ListScreenBinding4(@NonNull LinearLayout rootView, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull TopAppBarBinding includedBinding,
      @NonNull ImageButton leftButton, @NonNull ImageButton rightButton,
      @NonNull DropdownFieldBinding sectionBinding, @NonNull LinearLayout emptyContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
      @NonNull TextView headerView, @NonNull TextView footerView, @NonNull TextView hintView,
      @NonNull TextView countView) {
    // Assignment order has no effect, since each field is final and set exactly once.
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.includedBinding = includedBinding;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.sectionBinding = sectionBinding;
    this.emptyContainer = emptyContainer;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
