/*
 * Wraps a ConstraintLayout root and one AppCompatImageButton, enlargeButton, in final fields.
 * Callers use enlargeButton directly and use getRoot to place the ConstraintLayout in a parent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton enlargeButton;

  public ImageButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton enlargeButton) {
    this.rootView = rootView;
    this.enlargeButton = enlargeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
