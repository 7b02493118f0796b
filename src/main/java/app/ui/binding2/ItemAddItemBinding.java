/*
 * Holds the add-attachment tile's root and its image, both passed in already found; getRoot
 * returns the ConstraintLayout root, also public as root.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of item_add_item: the tile that adds another attachment.
 */
public final class ItemAddItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageFirstChosenPhoto;

  /**
   * Stores both views unchanged; nothing checks that the image sits inside the root.
   */
  public ItemAddItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageFirstChosenPhoto) {
    this.root = root;
    this.imageFirstChosenPhoto = imageFirstChosenPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
