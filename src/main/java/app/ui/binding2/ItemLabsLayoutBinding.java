/*
 * Holds the views of one lab row, all passed in already found and assigned once. An adapter can
 * then set the name, price and home-visit fee text and the image without new lookups. getRoot
 * returns rootView, widened to View.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_labs_layout (one lab row of LabsAdapter): the card is both the root and the
 * card slot.
 */
public final class ItemLabsLayoutBinding implements ViewBinding {
  /**
   * rootView and root are separate parameters that the layout's single card is expected to fill;
   * getRoot only ever reads rootView.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView homeVisitFees;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView textLabName;

  public ItemLabsLayoutBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView root,
      @NonNull TextView homeVisitFees, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView price, @NonNull TextView textLabName) {
    this.rootView = rootView;
    this.root = root;
    this.homeVisitFees = homeVisitFees;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.price = price;
    this.textLabName = textLabName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
