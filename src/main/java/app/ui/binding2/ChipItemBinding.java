/*
 * Wraps a list item layout whose root is a single Chip.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.R;
import com.google.android.material.chip.Chip;

public final class ChipItemBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  /**
   * Same object as rootView, since the layout's root is the chip itself.
   */
  @NonNull
  public final Chip chipAlias;

  public ChipItemBinding(@NonNull Chip rootView, @NonNull Chip chipAlias) {
    this.rootView = rootView;
    this.chipAlias = chipAlias;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the view to parent only when attachToParent is true, so
   * parent must be non-null in that case; a layout root that is not a Chip throws
   * ClassCastException at the cast.
   */
  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    Chip chipAlias = (Chip) root;

    return new ChipItemBinding((Chip) root, chipAlias);
  }
}
