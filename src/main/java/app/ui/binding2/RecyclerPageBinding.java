/*
 * Holds the views of a list page: an add MaterialButton, a nested AppBarBinding, two RecyclerViews
 * rvFeatureChips and rvFeaturedItems, an AppCompatTextView tvNoSpecialItemsMessage and a
 * ConstraintLayout va, all set once by the constructor. getRoot returns the outer ConstraintLayout
 * root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class RecyclerPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final AppBarBinding includeAppBar;

  /**
   * The two RecyclerView fields share a type, so their constructor order alone decides which list
   * each refers to. Each needs its own adapter and layout manager supplied by the caller before it
   * shows items.
   */
  @NonNull
  public final RecyclerView rvFeatureChips;

  @NonNull
  public final RecyclerView rvFeaturedItems;

  @NonNull
  public final AppCompatTextView tvNoSpecialItemsMessage;

  @NonNull
  public final ConstraintLayout va;

  public RecyclerPageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAdd,
      @NonNull AppCompatImageView sectionHeader, @NonNull AppBarBinding includeAppBar,
      @NonNull RecyclerView rvFeatureChips, @NonNull RecyclerView rvFeaturedItems,
      @NonNull AppCompatTextView tvNoSpecialItems,
      @NonNull AppCompatTextView tvNoSpecialItemsMessage, @NonNull ConstraintLayout va) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.includeAppBar = includeAppBar;
    this.rvFeatureChips = rvFeatureChips;
    this.rvFeaturedItems = rvFeaturedItems;
    this.tvNoSpecialItemsMessage = tvNoSpecialItemsMessage;
    this.va = va;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
