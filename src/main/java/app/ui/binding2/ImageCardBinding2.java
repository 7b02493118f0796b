/*
 * Gives direct access to the card, image and text views of a ConstraintLayout-rooted layout. The
 * constructor stores the four views as received, so each field points at the same view for the
 * binding's lifetime. getRoot returns the outer ConstraintLayout rather than the card, so
 * attaching it adds the whole layout with the card included.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("ALL")
public final class ImageCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ImageCardBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.card = card;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
