/*
 * Holds an image and a close ImageButton inside a ConstraintLayout root. The caller finds these
 * references in the inflated layout and passes them to the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton closeButton;

  public ImageActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView image,
      @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.image = image;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer ConstraintLayout, the view a host adds or removes to show or hide this
    // layout as a whole.
    return rootView;
  }

}
