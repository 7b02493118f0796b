/*
 * Holds a LinearLayout's three parts: a bar given as a nested binding, an ExpandableLayout, and a
 * RecyclerView for the list items.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandableListBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableLayout expandableLayout;

  /**
   * A nested binding of type DoctorItemBinding; the bar's views are reached through its fields.
   */
  @NonNull
  public final DoctorItemBinding includedBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the references as given, with no lookups.
   */
  public ExpandableListBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableLayout expandableLayout, @NonNull DoctorItemBinding includedBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.includedBar = includedBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
