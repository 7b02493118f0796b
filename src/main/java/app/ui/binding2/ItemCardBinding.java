/*
 * Holds references to a ConstraintLayout card screen: a chevron button, a divider, a nested
 * toolbar binding and several title and value text views. The constructor receives 23 views but
 * keeps only the 10 that have fields, so the rest are reachable only through the view tree under
 * rootView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.include.TopAppBarBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnChevron;

  @NonNull
  public final View divider0;

  /**
   * A nested binding for an included top bar; its views and root come from its own fields and
   * getRoot, not from this class.
   */
  @NonNull
  public final TopAppBarBinding toolbar;

  /**
   * The numbered title and value fields are distinct views whose suffixes do not follow the
   * constructor's parameter order (tvCardTitle2 comes after tvCardTitle3 and tvCardTitle4), so
   * pass and read them by name, not by position.
   */
  @NonNull
  public final AppCompatTextView tvCardTitle;

  @NonNull
  public final AppCompatTextView tvCardTitle2;

  @NonNull
  public final TextView tvItemPrimaryValue;

  @NonNull
  public final TextView tvItemPrimaryValue2;

  @NonNull
  public final TextView tvItemPrimaryValue4;

  @NonNull
  public final TextView tvItemSupportValue;

  public ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout clTopHeader, @NonNull MaterialButton btnChevron,
      @NonNull View divider0, @NonNull ImageView ivCatIcon, @NonNull TextView tvCatLabel,
      @NonNull TopAppBarBinding toolbar, @NonNull ConstraintLayout clItemContent,
      @NonNull MaterialCardView cvItemIcon, @NonNull ConstraintLayout clItemTextContainer,
      @NonNull MaterialCardView mtrlCardView, @NonNull AppCompatTextView tvCardTitle,
      @NonNull AppCompatTextView tvCardTitle3, @NonNull AppCompatTextView tvCardTitle4,
      @NonNull AppCompatTextView tvCardTitle2, @NonNull TextView tvItemPrimaryValue3,
      @NonNull TextView tvItemPrimaryValue, @NonNull TextView tvItemPrimaryValue2,
      @NonNull TextView tvItemPrimaryValue5, @NonNull TextView tvItemPrimaryValue4,
      @NonNull TextView tvItemPrimaryValue6, @NonNull TextView tvItemSupportValue) {
    this.rootView = rootView;
    this.btnChevron = btnChevron;
    this.divider0 = divider0;
    this.toolbar = toolbar;
    this.tvCardTitle = tvCardTitle;
    this.tvCardTitle2 = tvCardTitle2;
    this.tvItemPrimaryValue = tvItemPrimaryValue;
    this.tvItemPrimaryValue2 = tvItemPrimaryValue2;
    this.tvItemPrimaryValue4 = tvItemPrimaryValue4;
    this.tvItemSupportValue = tvItemSupportValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
