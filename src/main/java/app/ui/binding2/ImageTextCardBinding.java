/*
 * Typed holder for a card with one image and one text view under a MaterialCardView root, filled
 * through the constructor with views already found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ImageTextCardBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final MaterialCardView rootView;

  @androidx.annotation.NonNull
  public final ImageView imageView;

  @androidx.annotation.NonNull
  public final TextView textView;

  public ImageTextCardBinding(@androidx.annotation.NonNull MaterialCardView rootView,
      @androidx.annotation.NonNull MaterialCardView cardRoot,
      @androidx.annotation.NonNull LinearLayout contentLayout,
      @androidx.annotation.NonNull ImageView imageView, @androidx.annotation.NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    // Returns the MaterialCardView passed as rootView, which is also what callers attach to a
    // parent.
    return rootView;
  }
}
