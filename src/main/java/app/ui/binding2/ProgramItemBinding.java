/*
 * Holds the views of one current-program card. Nothing is inflated or looked up here, so whoever
 * creates it passes in views already taken from the card's layout, and getRoot returns that card.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_current_program_layout: a current program card (picture, name, description and subscription type).
 */
public final class ProgramItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ImageView ivProgram;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * The three TextView parameters share a type, so passing them in any order other than
   * description, name, type compiles but fills the wrong views.
   */
  public ProgramItemBinding(@NonNull MaterialCardView root,
      @NonNull ImageView ivProgram,
      @NonNull MaterialCardView mcvImg,
      @NonNull MaterialCardView mcvType,
      @NonNull TextView tvDescription,
      @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.root = root;
    this.ivProgram = ivProgram;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }
}
