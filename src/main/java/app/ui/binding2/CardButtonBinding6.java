/*
 * Pairs a MaterialCardView root with a single MaterialButton, so a caller can show the card
 * through getRoot and attach click handling through actionButton.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding representing an XML layout file.
 */
public final class CardButtonBinding6 implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * This field is final and set once in the constructor, so it cannot be swapped for another
   * button later.
   */
  @NonNull
  public final MaterialButton actionButton;

  public CardButtonBinding6(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
