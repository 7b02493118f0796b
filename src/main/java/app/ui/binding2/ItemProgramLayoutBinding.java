/*
 * Holds the views of one program card, passed in already found: the card root, its picture and
 * four text views. getRoot returns the card with its MaterialCardView type, so callers can set
 * card properties without a cast.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_program_layout: an available program card (picture, title, product, description and end date).
 */
public final class ItemProgramLayoutBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ImageView ivProgram;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The TextView parameters come in alphabetical order, not screen order: description, expire
   * date, product name, title. Callers must match this order, since a swap still compiles.
   */
  public ItemProgramLayoutBinding(@NonNull MaterialCardView root,
      @NonNull ImageView ivProgram,
      @NonNull TextView tvDescription,
      @NonNull TextView tvExpireDate,
      @NonNull TextView tvProductName,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.ivProgram = ivProgram;
    this.tvDescription = tvDescription;
    this.tvExpireDate = tvExpireDate;
    this.tvProductName = tvProductName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }
}
