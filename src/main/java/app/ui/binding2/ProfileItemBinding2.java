/*
 * Holds the views of a row: an inner content layout, a divider, a menu button, a circular image
 * and four text views for name, specialty, status and date. Every reference is final and set once
 * in the constructor, and the card view argument is kept in no field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView specialtyText;

  /**
   * statusChip is an AppCompatTextView, not a Chip, so it is filled and styled like any other text
   * view.
   */
  @NonNull
  public final AppCompatTextView statusChip;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * The four AppCompatTextView parameters are positional, so swapping two of them still compiles
   * but puts text in the wrong view.
   */
  public ProfileItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialCardView cardView,
      @NonNull View divider, @NonNull AppCompatImageButton menuButton,
      @NonNull CircleImageView imageView, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView specialtyText, @NonNull AppCompatTextView statusChip,
      @NonNull AppCompatTextView dateText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.menuButton = menuButton;
    this.imageView = imageView;
    this.nameText = nameText;
    this.specialtyText = specialtyText;
    this.statusChip = statusChip;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
