/*
 * Holds final references to a ConstraintLayout root, an ExtendedFloatingActionButton, the
 * RecyclerView rvProviders and a second ConstraintLayout, searchNotFountContainer. The class does
 * no lookups or inflation. It stores what its constructor receives and returns the root from
 * getRoot, so callers configure the list and the container directly.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton extendedFab;

  @NonNull
  public final RecyclerView rvProviders;

  /**
   * A ConstraintLayout distinct from rootView. Because both share a type, swapping the first and
   * fifth constructor arguments would still compile.
   */
  @NonNull
  public final ConstraintLayout searchNotFountContainer;

  /**
   * imageView13, tvDetals1 and tvDetails4 are accepted but not kept as fields. Only the root, extendedFab,
   * rvProviders and searchNotFountContainer are reachable.
   */
  public FabRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton extendedFab, @NonNull AppCompatImageView imageView13,
      @NonNull RecyclerView rvProviders, @NonNull ConstraintLayout searchNotFountContainer,
      @NonNull AppCompatTextView tvDetals1, @NonNull AppCompatTextView tvDetails4) {
    this.rootView = rootView;
    this.extendedFab = extendedFab;
    this.rvProviders = rvProviders;
    this.searchNotFountContainer = searchNotFountContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
