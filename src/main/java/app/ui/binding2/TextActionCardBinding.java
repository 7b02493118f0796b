/*
 * Holds a card with one TextView and one Button, both given to the constructor. The card is the
 * root that getRoot returns.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class TextActionCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView text;

  /**
   * Arguments are stored by reference; the constructor neither checks nor changes the views.
   */
  public TextActionCardBinding(@NonNull MaterialCardView rootView, @NonNull Button button,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
