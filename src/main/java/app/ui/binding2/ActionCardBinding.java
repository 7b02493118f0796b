/*
 * Holds typed references to the views of a card layout: a root MaterialCardView, a plain Button
 * and a MaterialButton, all supplied by the caller and kept in final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActionCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MaterialButton actionButton;

  public ActionCardBinding(@NonNull MaterialCardView rootView, @NonNull Button button,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.button = button;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the card itself, so callers receive the outermost view of this layout when they
    // attach or display it.
    return rootView;
  }

}
