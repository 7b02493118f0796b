/*
 * Keeps final references to a MaterialCardView root, a MaterialButton btn and an ImageButton
 * ivTop, all supplied by the constructor. getRoot returns the card itself, which is the view a
 * caller adds to a parent or returns as content.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardImageButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageButton ivTop;

  public CardImageButtonBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btn,
      @NonNull ImageButton ivTop) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivTop = ivTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
